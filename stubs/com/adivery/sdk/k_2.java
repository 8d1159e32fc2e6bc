// Stand-in for the Adivery ad SDK: an ad request; keeps the result it was handed.
package com.adivery.sdk;

public class k_2 {
    public Object value;
}
