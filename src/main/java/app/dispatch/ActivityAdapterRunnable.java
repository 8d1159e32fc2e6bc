/*
 * Runnable that defers one of two static calls until run, chosen by kind. Both Object fields are
 * cast to that call's parameter types only when run executes, so a mismatched pair fails there
 * with ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.adivery.sdk.networks.adivery.AdActivity;
import com.adivery.sdk.w0;

public final class ActivityAdapterRunnable
implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityAdapterRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                w0.a((w0)this.first, (com.adivery.sdk.A_2)this.second);
                return;
            }
        }
        // Every kind other than 0 ends here, so first must hold the AdActivity a_2 instance and
        // second a Context.
        AdActivity.a_2.a((com.adivery.sdk.networks.adivery.a_2)this.first, (Context)this.second);
    }
}
