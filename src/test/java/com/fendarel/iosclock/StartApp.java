/*
 * Launches the app under Robolectric the way the launcher does and prints what its main screen
 * shows. It resolves the package's launch intent, builds that activity, and advances the main
 * looper five seconds so the splash can start its successor. It then builds the activity that
 * intent names and prints the titles of the visible bottom-navigation tabs and every shown,
 * non-empty text on the screen. Both activities are created from their intent's component class by
 * reflection.
 */
package com.fendarel.iosclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start (README: the start command): launches the manifest's launcher
 * activity, lets the splash run to its end, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the splash. start runs it through setup, so it is created,
        // started and resumed before the looper moves on.
        Activity splash = start(launch);
        // Five seconds of main-looper time run the delayed work the splash posted; if it had not
        // yet started its successor, the next line would get no intent to build.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        StringBuilder shown = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            // Only visible menu items are printed, so hidden tabs are left out of the "Tabs:"
            // line.
            if (tabs.getItem(i).isVisible()) shown.append(" [").append(tabs.getItem(i).getTitle()).append(']');
        }
        shown.append("\nScreen:");
        printTexts(main.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name; an intent with no
        // component fails here with a NullPointerException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view, StringBuilder out) {
        // Depth-first walk: a view that is not shown, because it or an ancestor is hidden, is
        // skipped with its whole subtree. Buttons are TextViews, so their labels are printed too;
        // empty texts add nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
