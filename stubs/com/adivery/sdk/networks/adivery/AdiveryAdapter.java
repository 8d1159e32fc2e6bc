// Stand-in for the Adivery ad SDK: the Adivery network adapter; a load hands its callback the ad.
package com.adivery.sdk.networks.adivery;

import android.app.Activity;
import android.content.Context;

import com.adivery.sdk.L_2;

public class AdiveryAdapter {
    public static void a(Context context, AdiveryAdapter adapter, Activity activity, a_2 ad, L_2 callback, Long timeout) {
        callback.value = ad;
    }
}
