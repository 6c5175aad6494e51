// Stand-in for the Google Mobile Ads mediation API (com.google.android.gms.ads.mediation), not the
// real SDK: the shapes a custom-event adapter implements and is called with. No SDK here calls an
// adapter; a caller that does drives it as the real SDK would.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError error);

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoStart();

}
