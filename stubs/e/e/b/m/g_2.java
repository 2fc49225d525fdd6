// Stand-in for the Context helpers of Simple Mobile Tools commons (obfuscated name e.e.b.m.g_2; library not served on Maven Central).
package e.e.b.m;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

public final class g_2 {
    /** Shows the string resource as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void E(Context context, int stringId, int length) {
        Toast.makeText(context, stringId, length).show();
    }

    /** The theme's accent colour. */
    public static int g(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[] { android.R.attr.colorAccent });
        int color = values.getColor(0, Color.BLUE);
        values.recycle();
        return color;
    }

    /** The display name the content provider gives for uri, or "" when it gives none. */
    public static String m(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return "";
    }

    /** The launcher intent of this app's own package, or null if it has none. */
    public static Intent p(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
