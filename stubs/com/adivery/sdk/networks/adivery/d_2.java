// Stand-in for the Adivery ad SDK: an Adivery network task (a_2) that keeps whether it was reached.
package com.adivery.sdk.networks.adivery;

public class d_2 {
    public static class a_2 {
        public String reached;

        public static void a(a_2 task) { task.reached = "a"; }
    }
}
