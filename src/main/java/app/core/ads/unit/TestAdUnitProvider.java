package app.core.ads.unit;

/**
 * Provides test Ad Unit IDs for development/debugging,
 * always returning the same test Ad Unit ID for each ad type (native, banner, interstitial).
 */
public class TestAdUnitProvider implements AdUnitProvider {
    /**
     * Test unit ID for native ads.
     */
    private static final String TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Test unit ID for banner ads.
     */
    private static final String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Test unit ID for interstitial ads.
     */
    private static final String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Returns the test Ad Unit ID for native ads.
     *
     * @param adKey (Ignored) The requested ad key (parameter retained for interface consistency).
     * @return The test native ad unit ID.
     */
    @Override
    public String getNativeAdUnitId(String adKey) {
        // The key is ignored, so in debug every native placement shares this one unit and the JSON
        // fallback never applies.
        return TEST_NATIVE;
    }

    /**
     * Returns the test Ad Unit ID for banner ads.
     *
     * @param adKey (Ignored) The requested ad key (parameter retained for interface consistency).
     * @return The test banner ad unit ID.
     */
    @Override
    public String getBannerAdUnitId(String adKey) {
        // Never null, so in debug createAdView always returns a view, whatever key is requested.
        return TEST_BANNER;
    }

    /**
     * Returns the test Ad Unit ID for interstitial ads.
     *
     * @param adKey (Ignored) The requested ad key (parameter retained for interface consistency).
     * @return The test interstitial ad unit ID.
     */
    @Override
    public String getInterstitialAdUnitId(String adKey) {
        // Never null, so in debug InterstitialAdManager always issues a load request.
        return TEST_INTERSTITIAL;
    }
}
