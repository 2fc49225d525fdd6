// Stand-in for the base settings class of Simple Mobile Tools commons (obfuscated name e.e.b.n.b; library not served on Maven Central).
package e.e.b.n;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Settings stored in the app's default SharedPreferences file. The list colours default to the
 * theme's primary text colour and window background, so unset colours stay readable.
 */
public class b {
    private final Context context;
    private final SharedPreferences prefs;

    public b(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final Context f() {
        return context;
    }

    public final SharedPreferences q() {
        return prefs;
    }

    public final int getTextColor() {
        return prefs.getInt("text_color", themeColor(android.R.attr.textColorPrimary, Color.BLACK));
    }

    public final int getBackgroundColor() {
        return prefs.getInt("background_color", themeColor(android.R.attr.colorBackground, Color.WHITE));
    }

    private int themeColor(int attr, int fallback) {
        TypedArray values = context.obtainStyledAttributes(new int[] { attr });
        int color = values.getColor(0, fallback);
        values.recycle();
        return color;
    }
}
