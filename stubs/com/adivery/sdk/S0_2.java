// Stand-in for the Adivery ad SDK: a network adapter; a load hands its callback what it loads.
package com.adivery.sdk;

import android.content.Context;

import org.json.JSONObject;

public class S0_2 extends O0 {
    public static Object a(S0_2 adapter, Context context, JSONObject params, Long timeout, AdiveryNativeCallback callback, d_2 input) {
        callback.value = input;
        return input;
    }
}
