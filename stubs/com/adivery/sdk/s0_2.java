// Stand-in for the Adivery ad SDK: an ad service; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

public class s0_2 {
    public String reached;
    public Object value;

    public static void a(s0_2 service) { service.reached = "a"; }

    public static void b(s0_2 service) { service.reached = "b"; }

    public static void c(s0_2 service) { service.reached = "c"; }

    public static void a(s0_2 service, String message) { service.reached = "a"; service.value = message; }

    public static void b(s0_2 service, String message) { service.reached = "b"; service.value = message; }

    public static void a(s0_2 service, A_2 ad) { service.reached = "a"; service.value = ad; }
}
