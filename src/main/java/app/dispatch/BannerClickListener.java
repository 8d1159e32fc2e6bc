/*
 * Click listener that forwards each click and its View to one of three static Z0_2 methods chosen
 * by kind: a for 0, b for 1, and c for every other value.
 */
package app.dispatch;

import android.view.View;

import com.adivery.sdk.Z0_2;

public final class BannerClickListener
implements View.OnClickListener {
    public final int kind;
    public final Z0_2 listener;

    public BannerClickListener(Z0_2 viewHandler, int kind) {
        this.kind = kind;
        this.listener = viewHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Z0_2.a(this.listener, view);
                return;
            }
            case 1: {
                Z0_2.b(this.listener, view);
                return;
            }
        }
        Z0_2.c(this.listener, view);
    }
}
