// Stand-in for the Adivery ad SDK: keeps the last value it was handed.
package com.adivery.sdk;

public class O {
    public static String value;

    public static void a(String given) { value = given; }
}
