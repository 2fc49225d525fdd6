// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest (SDK not served on Maven Central).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /**
         * No mediation adapter runs behind the stand-in, so the extras are accepted and not kept.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
