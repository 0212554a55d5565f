// Stand-in for the Google Mobile Ads SDK's MobileAds (an ad service is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** With no ad server behind it, the configuration changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Initialises the SDK; with nothing to fetch it is done at once. */
    public static void initialize(Context context) {
    }
}
