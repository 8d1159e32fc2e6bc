// Stand-in for the Adivery ad SDK: an HTTP request; get() sends nothing, it keeps the request as the last one.
package com.adivery.sdk;

import org.json.JSONObject;

public class J_2 {
    public static J_2 last;
    public final String url;
    public final JSONObject body;

    public J_2(String url, JSONObject body) {
        this.url = url;
        this.body = body;
    }

    public Object get() {
        last = this;
        return null;
    }
}
