// Stand-in for the View helpers of Simple Mobile Tools commons (obfuscated name e.e.b.m.q; library not served on Maven Central).
package e.e.b.m;

import android.view.View;

public final class q {
    /** Hides the view (GONE). */
    public static void a(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void b(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** True when the view is VISIBLE. */
    public static boolean d(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
