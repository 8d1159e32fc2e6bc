// Stand-in for the Adivery ad SDK: a banner view handler; keeps the member last reached and the view it was handed.
package com.adivery.sdk;

import android.view.View;

public class Z0_2 {
    public String reached;
    public Object value;

    public static void a(Z0_2 handler, View view) { handler.reached = "a"; handler.value = view; }

    public static void b(Z0_2 handler, View view) { handler.reached = "b"; handler.value = view; }

    public static void c(Z0_2 handler, View view) { handler.reached = "c"; handler.value = view; }

    public static void f(Z0_2 handler) { handler.reached = "f"; }

    public static void g(Z0_2 handler) { handler.reached = "g"; }
}
