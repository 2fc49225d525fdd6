// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.RequestConfiguration (SDK not served on Maven Central).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    RequestConfiguration() {
    }

    public static class Builder {
        /**
         * The stand-in serves no ads, so there is no device to mark as a test device.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
