/*
 * Runnable that calls v0.a with its stored v0 for kind 0, and v0.b for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.v0;

public final class HandlerActionRunnable
implements Runnable {
    public final int kind;
    public final v0 handler;

    public HandlerActionRunnable(v0 adHandler, int kind) {
        this.kind = kind;
        this.handler = adHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                v0.a(this.handler);
                return;
            }
        }
        v0.b(this.handler);
    }
}
