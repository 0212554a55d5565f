// Stand-in for the Google Mobile Ads SDK's MobileAds (an ad service is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Initialises the SDK; with nothing to fetch it is done at once. */
    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
