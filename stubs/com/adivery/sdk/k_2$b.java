// Stand-in for the Adivery ad SDK: an ad loader; a load keeps its placement and yields an empty response.
package com.adivery.sdk;

import android.content.Context;

import app.dispatch.AdPipelineMapper;

public class k_2$b extends H0_2 {
    public static Object a(k_2$b loader, Context context, AdiveryCallback callback, B0 settings, String placement) {
        loader.reached = "a";
        loader.value = placement;
        return new h_2.b_2();
    }

    public static Object a(Long key, k_2 target, long elapsed, h_2.b_2 result) {
        target.value = result;
        return result;
    }

    public static void b(AdPipelineMapper mapper, Object value) { mapper.apply(value); }
}
