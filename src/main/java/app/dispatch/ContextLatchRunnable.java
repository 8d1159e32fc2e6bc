/*
 * Runnable that hands a Context and a CountDownLatch to W0_2.a for kind 0, or to Y0.a for any
 * other kind. The latch is the same object its creator holds.
 */
package app.dispatch;

import android.content.Context;

import com.adivery.sdk.W0_2;
import com.adivery.sdk.Y0;

import java.util.concurrent.CountDownLatch;

public final class ContextLatchRunnable
implements Runnable {
    public final int kind;
    public final Context context;
    public final CountDownLatch latch;

    public ContextLatchRunnable(Context context, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                W0_2.a(this.context, this.latch);
                return;
            }
        }
        Y0.a(this.context, this.latch);
    }
}
