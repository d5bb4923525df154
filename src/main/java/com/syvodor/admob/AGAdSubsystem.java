/*
 * Builds an ad request with default settings, adding nothing to the builder.
 */
package com.syvodor.admob;

import com.google.android.gms.ads.AdRequest;

public class AGAdSubsystem {

    public static AdRequest getDefaultAdRequest() {
        return new AdRequest.Builder().build();
    }
}
