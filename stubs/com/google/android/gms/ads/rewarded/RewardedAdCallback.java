// Mobile Ads SDK stand-in.
package com.google.android.gms.ads.rewarded;

public interface RewardedAdCallback {
    void onRewardedAdOpened();
    void onRewardedAdClosed();
    void onUserEarnedReward(RewardItem rewardItem);
    void onRewardedAdFailedToShow(int errorCode);
}
