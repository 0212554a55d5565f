// Stand-in for the Google Mobile Ads SDK's LoadAdError (an ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
