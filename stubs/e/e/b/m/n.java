// Stand-in for the RemoteViews helpers of Simple Mobile Tools commons (obfuscated name e.e.b.m.n; library not served on Maven Central).
package e.e.b.m;

import android.view.View;
import android.widget.RemoteViews;

public final class n {
    /** Tints the ImageView id with color through its setColorFilter(int). */
    public static void a(RemoteViews views, int id, int color) {
        views.setInt(id, "setColorFilter", color);
    }

    public static void b(RemoteViews views, int id, CharSequence text) {
        views.setTextViewText(id, text);
    }

    /** VISIBLE when visible is true, else GONE. */
    public static void c(RemoteViews views, int id, boolean visible) {
        views.setViewVisibility(id, visible ? View.VISIBLE : View.GONE);
    }
}
