package com.fendarel.iosclock;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fendarel.iosclock.settings.AlarmDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way the launcher does, for the tests. */
public final class TestApp {
    private TestApp() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks due within the next milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launcher intent -> splash -> the main screen it opens. */
    public static MainActivity launch() {
        // AlarmDatabase keeps its first instance in a static, which would outlive this test's app.
        AlarmDatabase.setInstance(null);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        android.app.Activity splash = Robolectric.buildActivity(com.fendarel.iosclock.ui.splash.SplashActivity.class, launch).setup().get();
        idle(5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        return main;
    }

    /** A finger pressed and lifted inside the view, as the app's press-scale touch listeners read it. */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
