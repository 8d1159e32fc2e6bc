// Stand-in for the Adivery ad SDK: an ad handler; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

public class v0 {
    public String reached;
    public Object value;

    public static void a(v0 handler) { handler.reached = "a"; }

    public static void b(v0 handler) { handler.reached = "b"; }

    public static void a(v0 handler, String message) { handler.reached = "a"; handler.value = message; }

    public static void b(v0 handler, String message) { handler.reached = "b"; handler.value = message; }

    public static void a(v0 handler, NativeAd ad) { handler.reached = "a"; handler.value = ad; }
}
