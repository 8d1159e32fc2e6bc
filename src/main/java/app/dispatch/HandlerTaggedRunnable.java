/*
 * Runnable that passes its w0 and the tag fixed at construction to w0.a for kind 0, or to w0.b for
 * any other kind.
 */
package app.dispatch;

import com.adivery.sdk.w0;

public final class HandlerTaggedRunnable
implements Runnable {
    public final int kind;
    public final w0 handler;
    public final String tag;

    public HandlerTaggedRunnable(w0 stateHandler, String tag, int kind) {
        this.kind = kind;
        this.handler = stateHandler;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                w0.a(this.handler, this.tag);
                return;
            }
        }
        w0.b(this.handler, this.tag);
    }
}
