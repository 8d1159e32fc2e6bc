// Stand-in for the Adivery ad SDK: banner loads of the Adivery network adapter; a load hands its callback the ad.
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.BannerSize;

public class AdiveryAdapter$b {
    public static Object a(Context context, AdiveryAdapter adapter, BannerSize size, AdiveryBannerCallback callback,
            Long timeout, a_2 ad) {
        callback.value = ad;
        return ad;
    }

    public static void a(Context context, AdiveryAdapter adapter, BannerSize size, a_2 ad,
            AdiveryBannerCallback callback, Long timeout) {
        callback.value = ad;
    }
}
