// Stand-in for the Adivery ad SDK: the device info; with no ad id service it gives the all-zero id.
package com.adivery.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Z_2 {
    public Z_2(Context context) {
    }

    public JSONObject a() throws JSONException {
        JSONObject device = new JSONObject().put("advertising_id", "00000000-0000-0000-0000-000000000000");
        return new JSONObject().put("device", device);
    }
}
