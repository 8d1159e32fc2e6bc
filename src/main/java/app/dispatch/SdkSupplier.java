/*
 * Task whose call returns m_2.a of config for kind 0, and x_2.h of config for any other kind.
 */
package app.dispatch;

import com.adivery.sdk.B0;

import scan.Task;

public final class SdkSupplier implements Task {
  public final int kind;
  public final B0 config;

  public SdkSupplier(B0 cfg, int kind) {
    this.kind = kind;
    this.config = cfg;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        return com.adivery.sdk.m_2.a(this.config);
      default:
        return com.adivery.sdk.x_2.h(this.config);
    }
  }
}
