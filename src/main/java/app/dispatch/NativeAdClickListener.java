/*
 * Click listener whose view field is cast according to kind. For kind 0 it must be an
 * AdiveryNativeAdViewBase and goes to that class's a; otherwise it must be a z0_2 and goes to
 * z0_2.a, each time with the clicked View.
 */
package app.dispatch;

import android.view.View;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.z0_2;

public final class NativeAdClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object view;

    public NativeAdClickListener(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AdiveryNativeAdViewBase.a((AdiveryNativeAdViewBase)this.view, view);
                return;
            }
        }
        z0_2.a((z0_2)this.view, view);
    }
}
