/*
 * Runnable that passes its s0_2 and the message fixed at construction to s0_2.a for kind 0, or to
 * s0_2.b for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.s0_2;

public final class ServiceMessageRunnable
implements Runnable {
    public final int kind;
    public final s0_2 service;
    public final String message;

    public ServiceMessageRunnable(s0_2 adService, String message, int kind) {
        this.kind = kind;
        this.service = adService;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                s0_2.a(this.service, this.message);
                return;
            }
        }
        s0_2.b(this.service, this.message);
    }
}
