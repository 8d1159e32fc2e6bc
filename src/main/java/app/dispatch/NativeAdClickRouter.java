package app.dispatch;

import android.view.View;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

/**
 * Click listener that forwards its AdiveryNativeAd and the clicked View to
 * AdiveryNativeAdViewBase.a for kind 0, or to AdiveryNativeAdViewBase.b for any other kind.
 */
public final class NativeAdClickRouter
implements View.OnClickListener {
    public final int kind;
    public final AdiveryNativeAd ad;

    public NativeAdClickRouter(AdiveryNativeAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AdiveryNativeAdViewBase.a(this.ad, view);
                return;
            }
        }
        AdiveryNativeAdViewBase.b(this.ad, view);
    }
}
