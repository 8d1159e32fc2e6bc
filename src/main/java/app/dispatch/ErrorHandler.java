/*
 * Implements h0_2 by casting the incoming object to a Throwable and passing it with the loader to
 * H0_2.b for kind 0, or to H0_2.a for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.H0_2;
import com.adivery.sdk.h0_2;

public final class ErrorHandler
implements h0_2 {
    public final int kind;
    public final H0_2 loader;

    public ErrorHandler(H0_2 loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final Object a_5(Object object) {
        // A non-Throwable argument throws ClassCastException here.
        Throwable throwable = (Throwable)object;
        switch (this.kind) {
            default: {
                return H0_2.a(this.loader, throwable);
            }
            case 0: 
        }
        return H0_2.b(this.loader, throwable);
    }
}
