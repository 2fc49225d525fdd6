package app.resources.extensions;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Shows the view when the condition holds, else removes it from the layout. */
    public static void setVisibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
