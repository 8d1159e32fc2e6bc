// Stand-in for the Adivery ad SDK: a future-like result; its value, listeners (a_2) and waiters (h_2) fields are swapped by CAS.
package com.adivery.sdk;

public class S_2 {
    public volatile Object value;
    public volatile a_2 listeners;
    public volatile h_2 waiters;

    public static class a_2 {
    }

    public static class h_2 {
        public volatile h_2 next;
    }
}
