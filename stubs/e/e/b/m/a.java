// Stand-in for the dialog helper of Simple Mobile Tools commons (obfuscated name e.e.b.m.a; library not served on Maven Central).
package e.e.b.m;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a {
    /**
     * Puts view into the dialog, titles it from titleId (0 = none) or else titleText ("" = none),
     * and shows it; callback, if any, runs once the dialog is showing.
     */
    public static void c(Activity activity, View view, AlertDialog dialog, int titleId, String titleText, Function0<Unit> callback) {
        dialog.setView(view);
        if (titleId != 0) {
            dialog.setTitle(titleId);
        } else if (titleText != null && titleText.length() > 0) {
            dialog.setTitle(titleText);
        }
        dialog.show();
        if (callback != null) {
            callback.invoke();
        }
    }
}
