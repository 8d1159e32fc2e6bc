// Stand-in for the Adivery ad SDK: a network adapter; a load hands its callback what it loads.
package com.adivery.sdk;

import android.content.Context;

import org.json.JSONObject;

public class T0_2 extends O0 {
    public static Object a(T0_2 adapter, Context context, JSONObject params, Long timeout, F_2 callback, d_2 input) {
        callback.value = input;
        return input;
    }
}
