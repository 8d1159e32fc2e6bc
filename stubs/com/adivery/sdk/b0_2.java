// Stand-in for the Adivery ad SDK: keeps the value it was handed.
package com.adivery.sdk;

public class b0_2 {
    public Object value;

    public static void a(String value, b0_2 target) { target.value = value; }
}
