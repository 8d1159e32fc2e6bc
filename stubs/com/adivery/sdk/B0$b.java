// Stand-in for the Adivery ad SDK: a load stage; it hands the callback what the stage is given.
package com.adivery.sdk;

import android.content.Context;

import app.dispatch.AdEventMapper;
import scan.Task;
import util.Guard;

public class B0$b {
    public static Object a(Guard guard, B0 settings, h_2.a_2 listener, Task task, Context context,
            AdiveryCallback callback, B0$b stage, String placement, h_2.b_2 result) {
        callback.value = result;
        return result;
    }

    public static void a(d_2 input, h_2.a_2 listener, AdiveryCallback callback, B0 settings, B0$b stage,
            String placement) {
        callback.value = input;
    }

    public static void b(AdEventMapper mapper, Object event) { mapper.apply(event); }
}
