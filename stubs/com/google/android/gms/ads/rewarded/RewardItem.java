// Stand-in for Google Mobile Ads: a reward a user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
