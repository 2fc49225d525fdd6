// Stand-in for the MoPub mediation adapter com.mopub.mobileads.dfp.adapters.MoPubAdapter and its BundleBuilder (not served on Maven Central).
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {
    public static class BundleBuilder {
        private int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            this.privacyIconSize = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt("privacy_icon_size_dp", privacyIconSize);
            return extras;
        }
    }
}
