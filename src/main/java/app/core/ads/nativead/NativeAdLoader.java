package app.core.ads.nativead;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.core.ads.MediationExtras;
import app.core.ads.unit.AdUnitProvider;
import app.core.ads.unit.AdUnitResolver;

/**
 * Helper class to simplify loading and handling of native ads.
 * <p>
 * Sets up the AdLoader with necessary options, applies mediation extras,
 * and dispatches loaded native ads to the provided listener.
 */
public class NativeAdLoader {

    /**
     * May be null when no unit resolves; load() passes it to AdLoader.Builder as given.
     */
    public final String adUnitId;

    public static final AdUnitProvider provider = new AdUnitResolver();

    public NativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Factory method to create a NativeAdLoader instance for the given ad unit tag.
     */
    public static NativeAdLoader create(String adUnitTag) {
        // Resolved here through AppHelper.settings, so initialize() must have run before create().
        return new NativeAdLoader(provider.getNativeAdUnitId(adUnitTag));
    }

    /**
     * Loads a native ad using the given activity and listeners.
     *
     * @param activity       Activity context.
     * @param nativeAdLoaded Callback invoked when the ad is loaded.
     * @param adListener     Callback for ad lifecycle events.
     * @return This NativeAdLoader instance for chaining.
     */
    public NativeAdLoader load(
            Activity activity,
            NativeAd.OnNativeAdLoadedListener nativeAdLoaded,
            AdListener adListener) {
        // Configure AdLoader with activity context and ad unit ID
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

        // Set callback for loaded native ads
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // With a null listener the ad goes through dispatchNativeAd and is neither shown
                // nor destroyed.
                dispatchNativeAd(nativeAdLoaded, ad);
            }
        });

        // Build default native ad options
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .build();

        // Set ad listener to monitor lifecycle events
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // adListener may be null, so each forwarded event is guarded; these two overrides
                // call super first.
                super.onAdClosed();

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Unlike the two other overrides, this one does not call super before forwarding.
                if (adListener != null) {
                    adListener.onAdFailedToLoad(adError);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });

        // Apply native ad options
        builder.withNativeAdOptions(nativeAdOptions);

        // Apply mediation adapter extras
        // Native requests get the same adapter extras as banners and interstitials; results arrive
        // later through the listeners above, after load() returns.
        builder.build().loadAd(new MediationExtras().build());

        return this; // Return this loader for chaining
    }

    /**
     * Dispatches a loaded NativeAd to the listener.
     * If listener is null, no action is taken, including destroying the ad.
     *
     * @param listener Callback for handling loaded native ad.
     * @param ad       The loaded NativeAd instance.
     */
    private void dispatchNativeAd(NativeAd.OnNativeAdLoadedListener listener, NativeAd ad) {
        if (listener != null) {
            listener.onNativeAdLoaded(ad);
        }
    }
}
