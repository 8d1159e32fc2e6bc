/*
 * Runnable that holds six untyped arguments and a kind, and on run casts them to the parameter
 * types of one of three static calls. What each field holds depends on kind: for kind 0, source is
 * a d_2 and placementId a String, while for the other kinds source is a Context and placementId a
 * Long.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;

import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.B0;
import com.adivery.sdk.B0$b;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.AdiveryAdapter$b;

public final class AdapterLoadRunnable
implements Runnable {
    public final int kind;
    public final Object source;
    public final Object owner;
    public final Object size;
    public final Object listener;
    public final Object callback;
    public final Object placementId;

    public AdapterLoadRunnable(Object source, Object owner, Object size, Object listener, Object callback, Object placementId, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.size = size;
        this.listener = listener;
        this.callback = callback;
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        // Kind 0 returns from its own case, and every kind other than 0 and 1 returns through
        // default. Case 1 has no body, so kind 1 leaves the switch and reaches the
        // AdiveryAdapter.a call below.
        switch (this.kind) {
            default: {
                AdiveryAdapter$b.a((Context)this.source, (AdiveryAdapter)this.owner, (BannerSize)this.size, (com.adivery.sdk.networks.adivery.a_2)this.listener, (AdiveryBannerCallback)this.callback, (Long)this.placementId);
                return;
            }
            case 0: {
                B0$b.a((com.adivery.sdk.d_2)this.source, (com.adivery.sdk.h_2.a_2)this.owner, (AdiveryCallback)this.size, (B0)this.listener, (B0$b)this.callback, (String)this.placementId);
                return;
            }
            case 1: 
        }
        // Only kind 1 gets here, so size must be an Activity and callback an L_2.
        AdiveryAdapter.a((Context)this.source, (AdiveryAdapter)this.owner, (Activity)this.size, (com.adivery.sdk.networks.adivery.a_2)this.listener, (com.adivery.sdk.L_2)this.callback, (Long)this.placementId);
    }
}
