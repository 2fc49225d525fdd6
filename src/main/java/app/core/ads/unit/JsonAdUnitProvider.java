package app.core.ads.unit;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

import app.remoteconfig.RemoteConfigManager;

/**
 * Provides ad unit IDs from a JSON configuration source.
 * <p>
 * Retrieves configuration values based on ad type
 * (native, banner, interstitial) and falls back to the first key
 * if the requested key is not found.
 */
public class JsonAdUnitProvider implements AdUnitProvider {
    // Config store supplying the ad unit JSON per ad type
    public final RemoteConfigManager jsonStore = new RemoteConfigManager();

    /**
     * Gets native ad unit ID for the given key.
     *
     * @param adKey Key identifying the ad unit entry.
     * @return Native ad unit ID or null.
     */
    @Override
    public String getNativeAdUnitId(String adKey) {
        return lookupUnit("native", adKey);
    }

    /**
     * Gets banner ad unit ID for the given key.
     *
     * @param adKey Key identifying the ad unit entry.
     * @return Banner ad unit ID or null.
     */
    @Override
    public String getBannerAdUnitId(String adKey) {
        return lookupUnit("banner", adKey);
    }

    /**
     * Gets interstitial ad unit ID for the given key.
     *
     * @param adKey Key identifying the ad unit entry.
     * @return Interstitial ad unit ID or null.
     */
    @Override
    public String getInterstitialAdUnitId(String adKey) {
        return lookupUnit("interstitial", adKey);
    }

    /**
     * Internal helper to lookup a unit ID given its type and key.
     *
     * @param unitType Type of ad unit ("native", "banner", "interstitial").
     * @param adKey    Key identifying the specific entry.
     * @return Unit ID string or null.
     */
    public String lookupUnit(String unitType, String adKey) {
        // The config key is the literal type name, and its value is a JSON object mapping ad keys
        // to unit IDs, such as {"home":"id1","detail":"id2"}.
        String metadata = jsonStore.getString(unitType);
        return parseUnit(metadata, adKey);
    }

    /**
     * Parses JSON metadata to find a unit ID by ad key.
     * <p>
     * If not found, falls back to the first key in the JSON.
     *
     * @param metadata JSON string containing unit IDs.
     * @param adKey    Key identifying the requested unit.
     * @return Unit ID string or null on failure.
     */
    public String parseUnit(String metadata, String adKey) {
        // A missing or empty config value yields null, which callers treat as no ad unit.
        if (TextUtils.isEmpty(metadata)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(metadata);

            if (json.has(adKey)) {
                // Return requested unit ID if exists
                return json.optString(adKey, null);
            } else {
                // Fallback to first key's unit ID
                Iterator<String> keys = json.keys();
                // For an empty object {}, next() throws NoSuchElementException, which the generic
                // catch turns into null.
                return json.optString(keys.next(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
