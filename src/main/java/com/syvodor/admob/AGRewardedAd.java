/*
 * Wraps a Google Mobile Ads rewarded ad so native code can load and show it. Each SDK event is
 * forwarded to a static native method, along with the opaque callback address given at
 * construction. LoadAd and Show both run their work on the activity's UI thread. Loading replaces
 * the RewardedAd instance, caches its reward type and amount, and sets the loaded flag; closing a
 * shown ad clears that flag. Show does not check the flag, so it shows whatever instance the
 * latest LoadAd created.
 */
package com.syvodor.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AGRewardedAd {

    private Activity mActivity;
    /**
     * Passed unchanged to every native callback so the native side can identify its receiver; Java
     * code never interprets it.
     */
    private long mCallbackAddr;
    private String mAdUnitId;
    private RewardedAd mRewardedAd;
    /**
     * Cleared when a load starts or a shown ad closes, and set only in the loaded callback; the
     * getters use it to hide stale reward data.
     */
    private boolean mIsLoaded = false;
    private String mRewardType = "";
    private int mRewardAmount = 0;

    public boolean IsLoaded() {
        return mIsLoaded;
    }

    public int GetRewardAmount() {
        // Returns 0 after a close, even though mRewardAmount still holds the previous value.
        return mIsLoaded ? mRewardAmount : 0;
    }

    public String GetRewardType() {
        return mIsLoaded ? mRewardType : "";
    }

    public AGRewardedAd(Activity activity, String adUnitId, long callbackAddr) {
        mActivity = activity;
        mCallbackAddr = callbackAddr;
        mAdUnitId = adUnitId;
        // LoadAd replaces this instance, so the one created here is never loaded itself.
        mRewardedAd = new RewardedAd(mActivity, adUnitId);
    }

    //region Native Methods
    public static native void onAdLoadedCallback(long callbackAddr);
    public static native void onUserEarnedRewardCallback(long callbackAddr, String rewardType, int rewardAmount);
    public static native void onAdFailedToLoadCallback(long callbackAddr, int errorCode, String message);
    public static native void onAdFailedToShowCallback(long callbackAddr, int errorCode, String message);
    public static native void onAdOpenedCallback(long callbackAddr);
    public static native void onAdClosedCallback(long callbackAddr);
    //endregion

    public void LoadAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIsLoaded = false;
                // A fresh instance per load means later callbacks and Show refer to the most
                // recent request.
                mRewardedAd = new RewardedAd(mActivity, mAdUnitId);
                AdRequest adRequest = AGAdSubsystem.getDefaultAdRequest();
                mRewardedAd.loadAd(adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdFailedToLoad(int errorCode) {
                        // The raw error code is passed alongside this readable message.
                        String message = String.format("Rewarded Ad failed to load. Error: %s", AGUtils.getErrorReason(errorCode));
                        onAdFailedToLoadCallback(mCallbackAddr, errorCode, message);
                    }

                    @Override
                    public void onRewardedAdLoaded() {
                        mIsLoaded = true;
                        RewardItem rewardItem = mRewardedAd.getRewardItem();
                        // A null reward item yields an empty type and zero amount.
                        mRewardType = rewardItem != null ? rewardItem.getType() : "";
                        mRewardAmount = rewardItem != null ? rewardItem.getAmount() : 0;
                        onAdLoadedCallback(mCallbackAddr);
                    }
                });
            }
        });
    }

    public void Show() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedAd.show(mActivity, new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdClosed() {
                        // From here the getters return "" and 0 until the next successful load.
                        mIsLoaded = false;
                        onAdClosedCallback(mCallbackAddr);
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        String message = String.format("Rewarded Ad failed to show. Error: %s", AGUtils.getErrorReason(errorCode));
                        onAdFailedToShowCallback(mCallbackAddr, errorCode, message);
                    }

                    @Override
                    public void onRewardedAdOpened() {
                        onAdOpenedCallback(mCallbackAddr);
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Reports the item given to this callback rather than the values cached at
                        // load time.
                        String type = rewardItem != null ? rewardItem.getType() : "";
                        int amount = rewardItem != null ? rewardItem.getAmount() : 0;
                        onUserEarnedRewardCallback(mCallbackAddr, type, amount);
                    }
                });
            }
        });
    }
}
