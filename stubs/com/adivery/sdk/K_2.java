// Stand-in for the Adivery ad SDK: ad requests; sends nothing and answers with the request's parameters.
package com.adivery.sdk;

import android.content.Context;

import app.dispatch.AdRequestMapper;

import java.util.Map;

public class K_2 {
    public static String event;

    public static Object a(Context context, String network, String size, v_2 config, int timeout, Map params,
            Void none) {
        return params;
    }

    public static void a(Context context, String name) { event = name; }

    public static Object a(AdRequestMapper mapper, Object value) { return mapper.apply(value); }
}
