// Stand-in for the Adivery ad SDK: the settings a load runs with.
package com.adivery.sdk;

public class B0 {
}
