// Stand-in for vendor.common.util.version.VersionUtils, an outside version helper whose library is not in the project.
package vendor.common.util.version;

import android.os.Build;

public final class VersionUtils {
    /** True from Android 8.0 (Oreo, API 26) on, where notification channels exist. */
    public static boolean isOreoPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
