// Stand-in for the Adivery ad SDK: the native ad view; a click hands the clicked view to the view or the ad.
package com.adivery.sdk;

import android.view.View;

import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

public class AdiveryNativeAdViewBase {
    public Object value;

    public static void a(AdiveryNativeAdViewBase adView, View view) { adView.value = view; }

    public static void a(AdiveryNativeAd ad, View view) { ad.reached = "a"; ad.value = view; }

    public static void b(AdiveryNativeAd ad, View view) { ad.reached = "b"; ad.value = view; }
}
