/*
 * Step that finishes an adapter load when its input arrives, dispatching by kind to one of six
 * static a methods. The first constructor takes an O0 adapter with a JSON size for kinds 0 to 4.
 * The second fixes kind 5 with an AdiveryAdapter and a BannerSize. Every branch casts the broadly
 * typed fields back; the input is a d_2 for kinds 0 to 4 and a networks.adivery a_2 for kind 5.
 */
package app.dispatch;

import android.content.Context;

import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.O0;
import com.adivery.sdk.P0;
import com.adivery.sdk.Q0_2;
import com.adivery.sdk.R0_2;
import com.adivery.sdk.S0_2;
import com.adivery.sdk.T0_2;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.AdiveryAdapter$b;

import org.json.JSONObject;

import scan.Step;

public final class AdapterLoadMapper implements Step {
  public final int kind;
  public final Object adapter;
  public final Context context;
  public final Object size;
  public final Long timeout;
  public final AdiveryCallback callback;

  /**
   * The kind must be 0 to 4 and the adapter the matching P0, Q0_2, R0_2, S0_2 or T0_2. Any other
   * kind reaches the default branch and fails casting the JSONObject to BannerSize.
   */
  public AdapterLoadMapper(O0 adapter, Context ctx, JSONObject sz, Long delay, AdiveryCallback cb, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.context = ctx;
    this.size = sz;
    this.timeout = delay;
    this.callback = cb;
  }

  /**
   * Always sets kind 5, which has no case label and so reaches default. Note that this constructor
   * takes the context first, unlike the other one.
   */
  public AdapterLoadMapper(Context ctx, AdiveryAdapter adapter, BannerSize sz, AdiveryBannerCallback cb, Long delay) {
    this.kind = 5;
    this.context = ctx;
    this.adapter = adapter;
    this.size = sz;
    this.callback = cb;
    this.timeout = delay;
  }

  @Override
  public final Object apply(Object input) {
    // The callback is cast per branch: kind 0 needs an L_2, kind 1 an AdiveryBannerCallback, kind
    // 2 a y_2, kind 3 an AdiveryNativeCallback and kind 4 an F_2. A callback of the wrong subtype
    // for its kind throws ClassCastException here.
    switch (this.kind) {
      case 0:
        return P0.a((P0)this.adapter, this.context, (JSONObject)this.size, this.timeout, (com.adivery.sdk.L_2)this.callback, (com.adivery.sdk.d_2)input);
      case 1:
        return Q0_2.a((Q0_2)this.adapter, this.context, (JSONObject)this.size, this.timeout, (AdiveryBannerCallback)this.callback, (com.adivery.sdk.d_2)input);
      case 2:
        return R0_2.a((R0_2)this.adapter, this.context, (JSONObject)this.size, this.timeout, (com.adivery.sdk.y_2)this.callback, (com.adivery.sdk.d_2)input);
      case 3:
        return S0_2.a((S0_2)this.adapter, this.context, (JSONObject)this.size, this.timeout, (AdiveryNativeCallback)this.callback, (com.adivery.sdk.d_2)input);
      case 4:
        return T0_2.a((T0_2)this.adapter, this.context, (JSONObject)this.size, this.timeout, (com.adivery.sdk.F_2)this.callback, (com.adivery.sdk.d_2)input);
      default:
        // This branch also reorders the arguments, passing the context before the adapter and the
        // timeout after the callback.
        return AdiveryAdapter$b.a(this.context, (AdiveryAdapter)this.adapter, (BannerSize)this.size, (AdiveryBannerCallback)this.callback, this.timeout, (com.adivery.sdk.networks.adivery.a_2)input);
    }
  }
}
