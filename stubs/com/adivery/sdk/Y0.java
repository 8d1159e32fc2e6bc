// Stand-in for the Adivery ad SDK: start-up work; counts the latch down when done.
package com.adivery.sdk;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public class Y0 {
    public static void a(Context context, CountDownLatch latch) { latch.countDown(); }
}
