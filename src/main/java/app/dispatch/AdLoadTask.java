/*
 * Task whose call forwards its stored loader, context, callback, settings and placement to one of
 * two static a methods and returns that method's result. Kind 0 selects the k_2$b form and any
 * other kind selects l_2$a.
 */
package app.dispatch;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.B0;
import com.adivery.sdk.H0_2;
import com.adivery.sdk.k_2$b;
import com.adivery.sdk.l_2$a;

import scan.Task;

public final class AdLoadTask implements Task {
  public final int kind;
  public final H0_2 loader;
  public final Context context;
  public final AdiveryCallback callback;
  public final B0 settings;
  public final String placement;

  public AdLoadTask(H0_2 owner, Context ctx, AdiveryCallback cb, B0 cfg, String placementId, int kind) {
    this.kind = kind;
    this.loader = owner;
    this.context = ctx;
    this.callback = cb;
    this.settings = cfg;
    this.placement = placementId;
  }

  @Override
  public final Object call() {
    // The loader field is typed H0_2 but each branch casts it to its own class, so kind must match
    // the object given as owner or the cast throws ClassCastException.
    switch (this.kind) {
      case 0:
        return k_2$b.a((k_2$b)this.loader, this.context, this.callback, this.settings, this.placement);
      default:
        return l_2$a.a((l_2$a)this.loader, this.context, this.callback, this.settings, this.placement);
    }
  }
}
