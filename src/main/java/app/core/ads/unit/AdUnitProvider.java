package app.core.ads.unit;

/**
 * Implementations must provide ad unit IDs for each ad format.
 */
public interface AdUnitProvider {
    /**
     * Retrieves the native ad unit ID.
     *
     * @param key A unique key to identify the native ad unit in the configuration.
     * @return The native ad unit ID, or null if not found.
     */
    public String getNativeAdUnitId(String key);

    /**
     * Retrieves the banner ad unit ID.
     *
     * @param key A unique key to identify the banner ad unit in the configuration.
     * @return The banner ad unit ID, or null if not found.
     */
    public String getBannerAdUnitId(String key);

    /**
     * Retrieves the interstitial ad unit ID.
     *
     * @param key A unique key to identify the interstitial ad unit in the configuration.
     * @return The interstitial ad unit ID, or null if not found.
     */
    public String getInterstitialAdUnitId(String key);
}
