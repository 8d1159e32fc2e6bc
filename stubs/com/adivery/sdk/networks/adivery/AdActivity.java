// Stand-in for the Adivery ad SDK: the ad activity; showing an ad hands it the context.
package com.adivery.sdk.networks.adivery;

import android.app.Activity;
import android.content.Context;

public class AdActivity extends Activity {
    public static class a_2 {
        public static void a(com.adivery.sdk.networks.adivery.a_2 ad, Context context) { ad.value = context; }
    }
}
