// Stand-in for the Adivery ad SDK: keeps whether it was reached.
package com.adivery.sdk;

public class o_2 {
    public String reached;

    public static void a(o_2 target) { target.reached = "a"; }
}
