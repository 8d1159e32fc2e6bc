// Stand-in for the Adivery ad SDK: a native ad of the Adivery network.
package com.adivery.sdk.networks.adivery;

import com.adivery.sdk.NativeAd;

public class AdiveryNativeAd extends NativeAd {
}
