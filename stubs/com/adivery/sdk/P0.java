// Stand-in for the Adivery ad SDK: a network adapter; a load hands its callback what it loads.
package com.adivery.sdk;

import android.content.Context;

import org.json.JSONObject;

public class P0 extends O0 {
    public static Object a(P0 adapter, Context context, JSONObject params, Long timeout, L_2 callback, d_2 input) {
        callback.value = input;
        return input;
    }
}
