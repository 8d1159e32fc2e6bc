// Stand-in for the Adivery ad SDK: an ad callback; keeps the last value the SDK handed it.
package com.adivery.sdk;

public class AdiveryCallback {
    public Object value;
}
