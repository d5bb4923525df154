// Mobile Ads SDK stand-in.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public class RewardedAd {

    // Served ad units and their rewards.
    public static final Map<String, RewardItem> UNITS = new HashMap<>();

    private final String mAdUnitId;
    private RewardItem mRewardItem;
    private boolean mShown;

    public RewardedAd(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Calls back synchronously, unlike the real SDK, which loads over the network and reports
     * later.
     */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        mRewardItem = mShown ? null : UNITS.get(mAdUnitId);
        if (mRewardItem != null) {
            callback.onRewardedAdLoaded();
        } else {
            callback.onRewardedAdFailedToLoad(3);
        }
    }

    public RewardItem getRewardItem() {
        return mRewardItem;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (mRewardItem == null) {
            callback.onRewardedAdFailedToShow(0);
            return;
        }
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(mRewardItem);
        callback.onRewardedAdClosed();
        mShown = true;
    }
}
