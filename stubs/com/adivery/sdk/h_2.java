// Stand-in for the Adivery ad SDK: an ad response, its listener (a_2) and its result (b_2).
package com.adivery.sdk;

public class h_2 {
    public static class a_2 {
    }

    public static class b_2 {
    }
}
