// Stand-in for the Adivery ad SDK: a network adapter.
package com.adivery.sdk;

public class O0 {
}
