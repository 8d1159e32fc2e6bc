/*
 * Task built by one of two constructors, each fixing kind. Because kind is final, a kind-0
 * instance always runs E_2.a and a kind-1 instance always runs p_2.a, both with the same config.
 */
package app.dispatch;

import com.adivery.sdk.B0;
import com.adivery.sdk.E_2;
import com.adivery.sdk.w0;

import scan.Step;
import scan.Task;

public final class AdSupplier implements Task {
  public final int kind;
  public final B0 config;
  public final Object state;
  public final Object mapper;

  /**
   * Sets kind 0, and call then casts state to w0 and mapper to E_2.
   */
  public AdSupplier(w0 stateHandler, B0 config, E_2 adPipeline) {
    this.kind = 0;
    this.state = stateHandler;
    this.config = config;
    this.mapper = adPipeline;
  }

  /**
   * Sets kind 1, and call then casts state to p_2 and mapper to Step.
   */
  public AdSupplier(B0 cfg, com.adivery.sdk.p_2 tracker, Step mapping) {
    this.kind = 1;
    this.config = cfg;
    this.state = tracker;
    this.mapper = mapping;
  }

  @Override
  public final Object call() {
    if (this.kind != 0) {
      return com.adivery.sdk.p_2.a(this.config, (com.adivery.sdk.p_2)this.state, (Step)this.mapper);
    }
    return E_2.a((w0)this.state, this.config, (E_2)this.mapper);
  }
}
