/*
 * Runnable that calls one of three static u0_2 methods on its stored u0_2 in reverse letter order:
 * e for kind 0, d for kind 1, and c for every other kind.
 */
package app.dispatch;

import com.adivery.sdk.u0_2;

public final class ServiceCallbackRunnable
implements Runnable {
    public final int kind;
    public final u0_2 service;

    public ServiceCallbackRunnable(u0_2 callbackAdService, int kind) {
        this.kind = kind;
        this.service = callbackAdService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                u0_2.e(this.service);
                return;
            }
            case 1: {
                u0_2.d(this.service);
                return;
            }
        }
        u0_2.c(this.service);
    }
}
