// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (an ad service is not rebuilt here).
package com.google.android.gms.ads;

import java.util.List;

/** With no ad server behind it, the test device ids change nothing. */
public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
