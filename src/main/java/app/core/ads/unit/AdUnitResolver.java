package app.core.ads.unit;

import app.core.AppHelper;

/**
 * AdUnitResolver provides a unified way to resolve ad unit IDs for different ad types
 * (banner, interstitial, native) based on application settings (e.g., debug mode).
 *
 * It delegates to underlying implementations
 * (JSON-based provider for production, test provider for debug).
 */
public class AdUnitResolver implements AdUnitProvider {
    // Implementation for providing ad units from JSON configuration
    public final JsonAdUnitProvider jsonProvider = new JsonAdUnitProvider();

    // Implementation for providing test ad units (used in debug mode)
    public final TestAdUnitProvider testProvider = new TestAdUnitProvider();

    /**
     * Gets the native ad unit ID based on app settings.
     *
     * @param adKey The ad unit key.
     * @return The ad unit ID.
     */
    @Override
    public String getNativeAdUnitId(String adKey) {
        // The provider is chosen again on every lookup, so it always follows the current debug
        // flag.
        AdUnitProvider provider = currentProvider();
        return provider.getNativeAdUnitId(adKey);
    }

    /**
     * Gets the banner ad unit ID.
     *
     * @param adKey The ad unit key.
     * @return The ad unit ID.
     */
    @Override
    public String getBannerAdUnitId(String adKey) {
        AdUnitProvider provider = currentProvider();
        return provider.getBannerAdUnitId(adKey);
    }

    /**
     * Gets the interstitial ad unit ID.
     *
     * @param adKey The ad unit key.
     * @return The ad unit ID.
     */
    @Override
    public String getInterstitialAdUnitId(String adKey) {
        AdUnitProvider provider = currentProvider();
        return provider.getInterstitialAdUnitId(adKey);
    }

    /**
     * Returns the currently active AdUnitProvider based on app settings.
     *
     * @return testProvider if debug mode is enabled, otherwise jsonProvider.
     */
    public AdUnitProvider currentProvider() {
        // Reads AppHelper.settings on each call, so calling it before initialize() throws a
        // NullPointerException; in debug every key gets a test ID.
        return AppHelper.settings.isDebug() ? testProvider : jsonProvider;
    }
}
