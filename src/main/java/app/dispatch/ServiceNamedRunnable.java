/*
 * Runnable that passes its t0_2 and name to t0_2.b for kind 0, or to t0_2.a for any other kind;
 * note that b comes first.
 */
package app.dispatch;

import com.adivery.sdk.t0_2;

public final class ServiceNamedRunnable
implements Runnable {
    public final int kind;
    public final t0_2 service;
    public final String name;

    public ServiceNamedRunnable(t0_2 namedAdService, String name, int kind) {
        this.kind = kind;
        this.service = namedAdService;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                t0_2.b(this.service, this.name);
                return;
            }
        }
        t0_2.a(this.service, this.name);
    }
}
