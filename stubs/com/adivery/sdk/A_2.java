// Stand-in for the Adivery ad SDK: an ad handed to its services.
package com.adivery.sdk;

public class A_2 {
}
