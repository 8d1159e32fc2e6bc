// Stand-in for the Adivery ad SDK: an ad service with callbacks; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

public class u0_2 {
    public String reached;
    public Object value;

    public static void c(u0_2 service) { service.reached = "c"; }

    public static void d(u0_2 service) { service.reached = "d"; }

    public static void e(u0_2 service) { service.reached = "e"; }

    public static void a(u0_2 service, String tag) { service.reached = "a"; service.value = tag; }

    public static void b(u0_2 service, String tag) { service.reached = "b"; service.value = tag; }

    public static void a(u0_2 service, A_2 ad) { service.reached = "a"; service.value = ad; }
}
