// Stand-in for the Adivery ad SDK: an ad loader; keeps the member last reached and the value it was handed.
package com.adivery.sdk;

import hooks.AdHook;

public class H0_2 {
    public String reached;
    public Object value;

    public static Object a(H0_2 loader, Throwable error) {
        loader.reached = "a";
        loader.value = error;
        return null;
    }

    public static Object b(H0_2 loader, Throwable error) {
        loader.reached = "b";
        loader.value = error;
        return null;
    }

    public static Object a(Void none) { return none; }

    public static void c(H0_2 loader) { loader.reached = "c"; }

    public static void a(AdHook hook, Object value) { hook.a(value); }
}
