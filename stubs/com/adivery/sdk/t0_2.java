// Stand-in for the Adivery ad SDK: a named ad service; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

import android.view.View;

public class t0_2 {
    public String reached;
    public Object value;

    public static void a(t0_2 service) { service.reached = "a"; }

    public static void a(t0_2 service, String name) { service.reached = "a"; service.value = name; }

    public static void b(t0_2 service, String name) { service.reached = "b"; service.value = name; }

    public static void a(t0_2 service, View view) { service.reached = "a"; service.value = view; }
}
