/*
 * Implements OnUserEarnedRewardListener with an empty body, so it can be passed wherever such a
 * listener is required.
 */
package app.dispatch;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener
implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The earned reward is ignored.
    }
}
