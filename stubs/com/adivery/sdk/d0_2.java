// Stand-in for the Adivery ad SDK: keeps the work in the holder and runs it.
package com.adivery.sdk;

import lang.ValueHolder;

public class d0_2 {
    public static void a(ValueHolder holder, Runnable work) {
        holder.value = work;
        work.run();
    }
}
