// Stand-in for the Adivery ad SDK: start-up work; counts the latch down when done and runs what it is given.
package com.adivery.sdk;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public class W0_2 {
    public static void a(Context context, CountDownLatch latch) { latch.countDown(); }

    public static void d(Runnable work) { work.run(); }
}
