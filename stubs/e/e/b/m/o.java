// Stand-in for the Resources helper of Simple Mobile Tools commons (obfuscated name e.e.b.m.o; library not served on Maven Central).
package e.e.b.m;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class o {
    /** Draws the drawable (vector or bitmap) at its own size into a new bitmap, tinted with color. */
    public static Bitmap a(Resources resources, int drawableId, int color) {
        Drawable drawable = resources.getDrawable(drawableId, null).mutate();
        drawable.setTint(color);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
