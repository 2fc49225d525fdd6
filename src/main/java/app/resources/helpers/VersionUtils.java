package app.resources.helpers;

import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    /** True from Android 6.0 (API 23), where getSystemService(Class) is available. */
    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
