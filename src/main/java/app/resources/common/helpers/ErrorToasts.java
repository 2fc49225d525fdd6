package app.resources.common.helpers;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToasts {
    private ErrorToasts() {
    }

    /** Tells the user what went wrong; length is Toast.LENGTH_SHORT or LENGTH_LONG. */
    public static void showError(Context context, Exception error, int length) {
        Toast.makeText(context, String.valueOf(error.getMessage()), length).show();
    }
}
