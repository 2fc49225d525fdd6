package app.core.ads.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Utility methods to manage banner ad views.
 * Provides helpers for adding ads to container views.
 */
public class BannerAdViews {
    /**
     * Adds an existing {@link AdView} to the given container view.
     * If the adView is null, nothing is done.
     *
     * @param parent The container where the ad view will be added.
     * @param adView The ad view to add.
     */
    public static void addAdView(ViewGroup parent, AdView adView) {
        // Null comes from createAdView when no ad unit ID resolved; the container is then left
        // unchanged.
        if (adView != null) {
            parent.addView(adView);
        }
    }

    /**
     * Creates a banner ad from the given spec and adds it to the given container.
     * <p>
     * This method uses the context from the container to create the ad view.
     *
     * @param parent The container to add the banner to.
     * @param spec   The specification for the banner ad.
     */
    public static void attachBannerAd(ViewGroup parent, BannerAdSpec spec) {
        // The ad view is built with its container's context, and it already starts loading before
        // it is added.
        Context context = parent.getContext();
        addAdView(parent, spec.createAdView(context));
    }
}
