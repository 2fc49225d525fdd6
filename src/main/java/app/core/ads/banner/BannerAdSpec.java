package app.core.ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.core.ads.MediationExtras;
import app.core.ads.unit.AdUnitProvider;
import app.core.ads.unit.AdUnitResolver;

/**
 * Specification class for a banner ad, holding the ad size and ad unit ID.
 * Provides a method to create an {@link AdView} with appropriate configuration.
 */
public class BannerAdSpec {
    public final AdSize adSize;
    public final String adUnitId;
    /**
     * IDs are resolved once in of() through AppHelper.settings, so initialize() must run first,
     * and a later debug change leaves existing specs unchanged.
     */
    public static final AdUnitProvider adUnitProvider = new AdUnitResolver(); // provides ad unit IDs

    public BannerAdSpec(AdSize adSize, String adUnitId) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public static BannerAdSpec of(AdSize adSize, String adUnitTag) {
        String adUnitId = adUnitProvider.getBannerAdUnitId(adUnitTag);
        return new BannerAdSpec(adSize, adUnitId);
    }

    public AdView createAdView(Context context) {
        return createAdView(context, null);
    }

    public AdView createAdView(Context context, AdListener adListener) {
        // A null ID, meaning no unit resolved, yields no view; addAdView skips null, and other
        // callers must check for it.
        if (adUnitId == null) {
            return null;
        }

        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);

        if (adListener != null) {
            adView.setAdListener(adListener);
        }

        // The load starts right away, before the view is attached to any parent.
        adView.loadAd(new MediationExtras().build());

        return adView;
    }
}
