/*
 * Runnable that passes its v0 and the message fixed at construction to v0.a for kind 0, or to v0.b
 * for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.v0;

public final class HandlerMessageRunnable
implements Runnable {
    public final int kind;
    public final v0 handler;
    public final String message;

    public HandlerMessageRunnable(v0 adHandler, String message, int kind) {
        this.kind = kind;
        this.handler = adHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                v0.a(this.handler, this.message);
                return;
            }
        }
        v0.b(this.handler, this.message);
    }
}
