/*
 * Runnable that passes its u0_2 and the tag fixed at construction to u0_2.a for kind 0, or to
 * u0_2.b for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.u0_2;

public final class ServiceTaggedRunnable
implements Runnable {
    public final int kind;
    public final u0_2 service;
    public final String tag;

    public ServiceTaggedRunnable(u0_2 callbackAdService, String tag, int kind) {
        this.kind = kind;
        this.service = callbackAdService;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                u0_2.a(this.service, this.tag);
                return;
            }
        }
        u0_2.b(this.service, this.tag);
    }
}
