// Stand-in for the Adivery ad SDK: an ad state handler; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

public class w0 {
    public String reached;
    public Object value;

    public static void a(w0 handler, A_2 ad) { handler.reached = "a"; handler.value = ad; }

    public static void c(w0 handler) { handler.reached = "c"; }

    public static void d(w0 handler) { handler.reached = "d"; }

    public static void a(w0 handler, String tag) { handler.reached = "a"; handler.value = tag; }

    public static void b(w0 handler, String tag) { handler.reached = "b"; handler.value = tag; }
}
