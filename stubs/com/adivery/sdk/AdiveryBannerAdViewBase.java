// Stand-in for the Adivery ad SDK: the banner ad view; keeps the view it was handed.
package com.adivery.sdk;

import android.view.View;

public class AdiveryBannerAdViewBase {
    public Object value;

    public static void a(AdiveryBannerAdViewBase adView, View view) { adView.value = view; }
}
