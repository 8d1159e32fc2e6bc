/*
 * Runnable that passes its Z0_2 to the static g for kind 0, or to f for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.Z0_2;

public final class BannerRunnable
implements Runnable {
    public final int kind;
    public final Z0_2 service;

    public BannerRunnable(Z0_2 viewHandler, int kind) {
        this.kind = kind;
        this.service = viewHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Z0_2.g(this.service);
                return;
            }
        }
        Z0_2.f(this.service);
    }
}
