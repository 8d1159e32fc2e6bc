/*
 * Runnable that calls one of three static s0_2 methods on its stored s0_2: a for kind 0, b for
 * kind 1, and c for every other kind.
 */
package app.dispatch;

import com.adivery.sdk.s0_2;

public final class ServiceActionRunnable
implements Runnable {
    public final int kind;
    public final s0_2 service;

    public ServiceActionRunnable(s0_2 adService, int kind) {
        this.kind = kind;
        this.service = adService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                s0_2.a(this.service);
                return;
            }
            case 1: {
                s0_2.b(this.service);
                return;
            }
        }
        s0_2.c(this.service);
    }
}
