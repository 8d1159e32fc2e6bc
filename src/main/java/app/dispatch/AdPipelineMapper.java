/*
 * Step that receives an h_2.b_2 value from an earlier stage and passes it to the static B0$b.a
 * together with all eight values captured at construction, returning whatever that call produces.
 * It has no kind and takes a single path.
 */
package app.dispatch;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.B0;
import com.adivery.sdk.B0$b;

import scan.Step;
import scan.Task;
import util.Guard;

public final class AdPipelineMapper implements Step {
  public final Guard loader;
  public final B0 config;
  public final com.adivery.sdk.h_2.a_2 adListener;
  public final Task mapper;
  public final Context context;
  public final AdiveryCallback callback;
  public final B0$b stage;
  public final String name;

  public AdPipelineMapper(Guard owner, B0 cfg, com.adivery.sdk.h_2.a_2 listener, Task task, Context ctx, AdiveryCallback cb, B0$b st, String placementId) {
    this.loader = owner;
    this.config = cfg;
    this.adListener = listener;
    this.mapper = task;
    this.context = ctx;
    this.callback = cb;
    this.stage = st;
    this.name = placementId;
  }

  @Override
  public final Object apply(Object input) {
    // The stage before this one must supply a b_2 instance; any other input type throws
    // ClassCastException before the static call runs.
    com.adivery.sdk.h_2.b_2 result = (com.adivery.sdk.h_2.b_2)input;
    return B0$b.a(this.loader, this.config, this.adListener, this.mapper, this.context, this.callback, this.stage, this.name, result);
  }
}
