/*
 * Robolectric tests for AGRewardedAd that shadow its static callback methods, so that each
 * callback appends a token to one shared string, which is then compared with the expected
 * sequence. The stub RewardedAd serves a reward only for ad units listed in its UNITS map, so the
 * tests decide whether a load succeeds by filling or clearing that map.
 */
package com.syvodor.admob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AGRewardedAdTest.Engine.class)
public class AGRewardedAdTest {

    @Implements(AGRewardedAd.class)
    public static class Engine {
        /**
         * Static, so it outlives a single test; setUp resets it before each one.
         */
        static String got;

        @Implementation public static void onAdLoadedCallback(long callbackAddr) { got += "loaded " + callbackAddr + ";"; }
        @Implementation public static void onUserEarnedRewardCallback(long callbackAddr, String rewardType, int rewardAmount) { got += rewardType + rewardAmount + ";"; }
        /**
         * The code and the message are joined with no separator, giving a 3 followed directly by
         * the failure text.
         */
        @Implementation public static void onAdFailedToLoadCallback(long callbackAddr, int errorCode, String message) { got += errorCode + message + ";"; }
        @Implementation public static void onAdFailedToShowCallback(long callbackAddr, int errorCode, String message) { got += errorCode + message + ";"; }
        @Implementation public static void onAdOpenedCallback(long callbackAddr) { got += "opened;"; }
        @Implementation public static void onAdClosedCallback(long callbackAddr) { got += "closed;"; }
    }

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Before
    public void setUp() {
        Engine.got = "";
        // Makes unit a served ad unit that pays 5 coins.
        RewardedAd.UNITS.put("unit", new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 5; }
        });
    }

    @Test
    public void loadsAnAdOfAServedUnitOnly() {
        AGRewardedAd ad = new AGRewardedAd(activity, "unit", 7);
        ad.LoadAd();
        assertEquals("coins5", ad.GetRewardType() + ad.GetRewardAmount());
        // With the map cleared, the stub fails the next load with code 3, which AGUtils maps to No
        // fill.
        RewardedAd.UNITS.clear();
        ad.LoadAd();
        assertEquals("loaded 7;3Rewarded Ad failed to load. Error: No fill;false", Engine.got + ad.IsLoaded());
    }

    @Test
    public void showsALoadedAdOnly() {
        AGRewardedAd ad = new AGRewardedAd(activity, "unit", 9);
        // Showing before any load fails with code 0, reported as Internal error; the reload after
        // a show is expected to succeed, and IsLoaded is expected to be false at the end.
        ad.Show();
        ad.LoadAd();
        ad.Show();
        ad.LoadAd();
        ad.Show();
        assertEquals("0Rewarded Ad failed to show. Error: Internal error;loaded 9;opened;coins5;closed;loaded 9;opened;coins5;closed;false", Engine.got + ad.IsLoaded());
    }
}
