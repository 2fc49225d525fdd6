package app.rating.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppSettings;

/**
 * Rating bookkeeping done once per app start.
 */
public class RateDelegate {
    public static final String PREFS_NAME = "rate_delegate";
    public static final String KEY_LAUNCH_COUNT = "launch_count";

    /**
     * Counts this launch in {@link #PREFS_NAME}.
     */
    public static void launch(Context context, AppSettings settings) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
    }
}
