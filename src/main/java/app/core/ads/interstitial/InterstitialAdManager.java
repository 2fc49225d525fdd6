package app.core.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.ads.MediationExtras;
import app.core.ads.unit.AdUnitProvider;
import app.core.ads.unit.AdUnitResolver;

/**
 * Helper class to manage interstitial ad loading, display, and callbacks.
 * <p>
 * Handles ad loading and callback forwarding to simplify integration.
 */
public class InterstitialAdManager {
    /**
     * May be null when no unit resolves; load then does nothing and show always takes the no-ad
     * branch.
     */
    public final String adUnitId;
    public InterstitialAd interstitialAd;
    /**
     * Holds the last external callback, which is reused for the automatic reload after a
     * dismissal.
     */
    public InterstitialAdLoadCallback callback;

    public static final AdUnitProvider adUnitProvider = new AdUnitResolver();

    public InterstitialAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Factory to create a manager, resolving the interstitial ad unit ID for the given tag.
     */
    public static InterstitialAdManager create(String adUnitTag) {
        String adUnitId = adUnitProvider.getInterstitialAdUnitId(adUnitTag);
        return new InterstitialAdManager(adUnitId);
    }

    /**
     * Checks if an interstitial ad has been loaded.
     *
     * @return true if ad is available.
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /**
     * Loads the interstitial ad.
     *
     * @param context Activity context for ad loading.
     */
    public InterstitialAdManager load(Activity context) {
        loadWithCallback(context, null);
        return this;
    }

    /**
     * Loads the interstitial ad with optional callback, then forwards callbacks to user-provided listener.
     */
    public InterstitialAdManager loadWithCallback(Activity context, InterstitialAdLoadCallback externalCallback) {
        // Assigned before loading starts; the inner callback reads this field when a result
        // arrives, so a later call redirects an earlier in-flight result to the new listener.
        this.callback = externalCallback;

        if (adUnitId != null) {
            InterstitialAd.load(context, adUnitId, new MediationExtras().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure drops any ad from an earlier load, so isLoaded() turns false even if
                    // one was ready.
                    interstitialAd = null;
                    // Forward error to external callback if provided
                    if (callback != null) {
                        callback.onAdFailedToLoad(loadAdError);
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    // Forward ad loaded event to external callback if provided
                    if (callback != null) {
                        callback.onAdLoaded(ad);
                    }
                }
            });
        }

        return this;
    }

    /**
     * Shows the loaded interstitial ad with a full screen callback.
     * <p>
     * If no ad is loaded, the callback's onAdDismissedFullScreenContent() is called immediately
     * to ensure app flow isn't blocked.
     *
     * @param activity           Activity context.
     * @param fullScreenCallback Callback for ad full screen events.
     */
    public void show(Activity activity, FullScreenContentCallback fullScreenCallback) {
        if (adUnitId != null && interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Forwarded after the superclass call, as in the else branch, when a callback
                    // was given.
                    if (fullScreenCallback != null)
                        fullScreenCallback.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (fullScreenCallback != null)
                        fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    if (fullScreenCallback != null)
                        fullScreenCallback.onAdShowedFullScreenContent();

                    // Clear the shown ad and preload a new one
                    interstitialAd = null;
                    // The stored callback is reused, so the listener from the last
                    // loadWithCallback also hears this reload.
                    loadWithCallback(activity, callback);
                }
            });
        } else {
            // No ad loaded; immediately notify callback to avoid blocking user flow
            if (fullScreenCallback != null)
                fullScreenCallback.onAdDismissedFullScreenContent();
        }
    }

    /**
     * Shows the loaded interstitial ad and runs the given action when the ad flow ends
     * or the ad fails to show.
     *
     * @param activity Activity context.
     * @param callback Action to run afterwards.
     */
    public void showThen(Activity activity, Runnable callback) {
        // With no ad loaded, show() calls onAdDismissedFullScreenContent() at once, so the action runs
        // before showThen returns; only dismissal or a failure to show runs it.
        show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                callback.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                callback.run();
            }
        });
    }
}
