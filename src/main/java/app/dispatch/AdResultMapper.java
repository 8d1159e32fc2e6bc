/*
 * Step that pairs a stage's h_2.b_2 output with a captured Long key, target object and long value,
 * and passes them to one of two static a methods. Kind 0 selects k_2$b and any other kind selects
 * l_2$a.
 */
package app.dispatch;

import com.adivery.sdk.k_2$b;
import com.adivery.sdk.l_2$a;

import scan.Step;

public final class AdResultMapper implements Step {
  public final int kind;
  public final Long key;
  public final Object target;
  public final long timestamp;

  public AdResultMapper(Long cacheKey, Object resolved, long elapsed, int kind) {
    this.kind = kind;
    this.key = cacheKey;
    this.target = resolved;
    this.timestamp = elapsed;
  }

  @Override
  public final Object apply(Object obj) {
    // target is cast to k_2 or l_2 depending on the branch, so kind must agree with the object
    // stored.
    switch (this.kind) {
      case 0:
        return k_2$b.a(this.key, (com.adivery.sdk.k_2)this.target, this.timestamp, (com.adivery.sdk.h_2.b_2)obj);
      default:
        return l_2$a.a(this.key, (com.adivery.sdk.l_2)this.target, this.timestamp, (com.adivery.sdk.h_2.b_2)obj);
    }
  }
}
