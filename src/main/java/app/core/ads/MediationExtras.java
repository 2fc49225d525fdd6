/*
 * Builds ad requests with mediation extras already attached. The constructor adds a Facebook
 * bundle with native banner turned on and a MoPub bundle with privacy icon size 15. Callers only
 * call build(), and the banner, interstitial and native loaders create a fresh instance for each
 * request.
 */
package app.core.ads;

import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

/**
 * Ad request builder carrying extra parameters for mediation adapters.
 */
public class MediationExtras extends AdRequest.Builder {
    public MediationExtras() {
        FacebookExtras facebookExtrasBundleBuilder = new FacebookExtras();
        facebookExtrasBundleBuilder.setNativeBanner(true);
        Bundle facebookBundle = facebookExtrasBundleBuilder.build();

        MoPubAdapter.BundleBuilder bundleBuilder = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15);
        Bundle mopubBundle = bundleBuilder.build();

        addNetworkExtrasBundle(FacebookAdapter.class, facebookBundle);
        addNetworkExtrasBundle(MoPubAdapter.class, mopubBundle);
    }
}
