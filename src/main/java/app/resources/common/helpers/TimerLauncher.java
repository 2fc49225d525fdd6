package app.resources.common.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimerLauncher {
    private TimerLauncher() {
    }

    /**
     * Counts the seconds down on the main thread, then tells onFinish whether the activity has
     * gone meanwhile (true) or is still showing (false). The three flags and the last argument
     * are the callers' options that this countdown does not need.
     */
    public static void startCountdown(Activity activity, int seconds, boolean flagA, boolean flagB, boolean flagC,
                                      Function1<Boolean, Unit> onFinish, Object extra) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> onFinish.invoke(activity.isFinishing() || activity.isDestroyed()), seconds * 1000L);
    }
}
