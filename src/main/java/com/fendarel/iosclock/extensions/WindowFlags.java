/*
 * Static helpers that set or clear window flags on an activity so it keeps the screen on or
 * appears over the lock screen.
 */
package com.fendarel.iosclock.extensions;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class WindowFlags {

    public static final void keepScreenOn(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Undoes only the keep-screen-on flag; the lock-screen flags added by wakeAndShowOverLock stay
     * set.
     */
    public static final void allowScreenOff(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static final void wakeAndShowOverLock(Activity activity) {
        Window window = activity.getWindow();
        // Keep screen on, dismiss keyguard, show when locked and turn the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
}
