package app.core.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Wrapper around InterstitialAdManager to control how often ads are shown
 * based on a frequency count (e.g. show an ad every Nth time).
 */
public class PacedInterstitial {

    public final InterstitialAdManager manager;
    public final int frequency;
    /**
     * Never capped: with frequency 3, four recordShown() calls give a remaining count of -1, and
     * isDue() stays false until show() resets the count.
     */
    public int shownCount = 0;

    /**
     * Creates a PacedInterstitial with the given manager and frequency.
     *
     * @param manager   The InterstitialAdManager instance.
     * @param frequency How often an ad should be shown (e.g. 3 = every 3rd time).
     */
    public PacedInterstitial(InterstitialAdManager manager, int frequency) {
        this.manager = manager;
        // With frequency 0, isDue() is true before any recordShown() call.
        this.frequency = frequency;
    }

    /**
     * Call when a content unit is shown; increments the internal counter.
     */
    public void recordShown() {
        shownCount++;
    }

    /**
     * Returns how many units remain before the next ad is shown.
     *
     * @return Remaining count before next ad.
     */
    public int getRemainingCount() {
        return frequency - shownCount;
    }

    /**
     * Starts preloading the interstitial ad.
     *
     * @param activity Activity context.
     */
    public void load(Activity activity) {
        // Passing null replaces any external callback already set on the shared manager.
        manager.loadWithCallback(activity, null);
    }

    /**
     * Returns true if it's time to show an ad (based on shown count and frequency).
     */
    public boolean isDue() {
        return getRemainingCount() == 0;
    }

    /**
     * Attempts to show the ad with the given callback, then resets the counter.
     *
     * @param context  Activity context.
     * @param callback Callback to listen to ad lifecycle events.
     */
    public void show(Activity context, FullScreenContentCallback callback) {
        manager.show(context, callback);
        // The count resets even when no ad was loaded, because manager.show then falls back to
        // onAdDismissedFullScreenContent() at once.
        shownCount = 0;
    }
}
