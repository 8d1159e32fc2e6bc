// Stand-in for the Adivery ad SDK: an ad loader; a load keeps its placement and yields an empty response.
package com.adivery.sdk;

import android.content.Context;

import app.dispatch.AdPipelineMapper;

public class l_2$a extends H0_2 {
    public static Object a(l_2$a loader, Context context, AdiveryCallback callback, B0 settings, String placement) {
        loader.reached = "a";
        loader.value = placement;
        return new h_2.b_2();
    }

    public static Object a(Long key, l_2 target, long elapsed, h_2.b_2 result) {
        target.value = result;
        return result;
    }

    public static void n(AdPipelineMapper mapper, Object value) { mapper.apply(value); }
}
