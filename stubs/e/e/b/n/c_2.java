// Stand-in for a constants helper of Simple Mobile Tools commons (obfuscated name e.e.b.n.c_2; library not served on Maven Central).
package e.e.b.n;

import android.os.Build;

public final class c_2 {
    /** True from Android 8.0 (Oreo, API 26) on. */
    public static boolean g() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
