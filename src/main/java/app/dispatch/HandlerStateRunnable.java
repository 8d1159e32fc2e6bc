/*
 * Runnable that calls w0.c with its stored w0 for kind 0, and w0.d for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.w0;

public final class HandlerStateRunnable
implements Runnable {
    public final int kind;
    public final w0 handler;

    public HandlerStateRunnable(w0 stateHandler, int kind) {
        this.kind = kind;
        this.handler = stateHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                w0.c(this.handler);
                return;
            }
        }
        w0.d(this.handler);
    }
}
