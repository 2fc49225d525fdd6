package app.remoteconfig;

import android.content.Context;

import app.core.AppSettings;

/**
 * Config values kept by the app itself, one string per key in the SharedPreferences file
 * {@link #PREFS_NAME}. The ad unit lookup reads "native", "banner" and "interstitial", each a JSON
 * object mapping ad tags to unit ids.
 */
public class RemoteConfigManager {
    public static final String PREFS_NAME = "remote_config";

    // Set by initialize(); every instance reads through it.
    private static Context appContext;

    /**
     * Keeps the application context. The values are local, so settings is not needed.
     */
    public static void initialize(Context context, AppSettings settings) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns the stored value, or "" when the key is not set.
     */
    public String getString(String key) {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
