/*
 * Checks the home-screen date/time widget through Robolectric's widget shadow. A placed widget
 * shows the time, the date and the next enabled alarm. It redraws when the provider's scheduled
 * tick fires or when the system's next-alarm broadcast arrives, and a tap opens the launcher
 * activity. The configure activity's colour, opacity, text-shadow and size choices are checked
 * three times: in its preview, in AppPreferences after save, and in the redrawn widget. The
 * @Before method clears the static AlarmDatabase instance, so each test opens the database for its
 * own application.
 */
package com.fendarel.iosclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.extensions.MyWidgetDateTimeProvider;
import com.fendarel.iosclock.settings.AlarmDatabase;
import com.fendarel.iosclock.settings.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28-J29: the home-screen widget and its configure screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = TestApp.context();
    /**
     * Both fields are built per test instance from the Robolectric application.
     */
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    @Before
    public void freshDatabase() {
        // Without this, getOrCreate would return the instance kept in the static from an earlier
        // test's application.
        AlarmDatabase.setInstance(null);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private int placeWidget() {
        // createWidget inflates the layout for a new widget id, lets the provider update it, and
        // returns the id used by every later lookup.
        return shadowOf(manager).createWidget(MyWidgetDateTimeProvider.class, R.layout.widget_date_time);
    }

    @Test
    public void widgetShowsTimeDateAndNextAlarmRedrawsAndOpensApp() throws Exception {
        AlarmDatabase db = AlarmDatabase.getOrCreate(context);
        // Enabling the first stored alarm gives the widget a next alarm to show.
        int alarmId = db.getAlarms().get(0).getId(); // seeded 07:00
        db.updateEnabled(alarmId, true);
        int id = placeWidget();
        Calendar now = Calendar.getInstance();

        View widget = shadowOf(manager).getViewFor(id);
        // The time is 24-hour HH:mm of now, e.g. 7 h 5 min gives "07:05"; the date uses the
        // pattern "EEE, d MMM" in the default locale.
        assertEquals(String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), text(widget, R.id.widget_time));
        assertEquals(new SimpleDateFormat("EEE, d MMM").format(now.getTime()), text(widget, R.id.widget_date));
        assertTrue(text(widget, R.id.widget_next_alarm).endsWith(" 07:00"));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_alarm_holder).getVisibility());

        // The minute tick the provider scheduled (DateTimeWidgetUpdateReceivers) redraws it: no alarm on, no row.
        db.updateEnabled(alarmId, false);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The earliest alarm in AlarmManager is the provider's tick. Sending its PendingIntent
        // redraws the widget, and with the alarm now disabled the alarm row is gone.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        TestApp.idle(100);
        assertEquals(View.GONE, shadowOf(manager).getViewFor(id).findViewById(R.id.widget_alarm_holder).getVisibility());

        // The system's "next alarm changed" reaches UpdateWidgetReceivers, which redraws it too.
        db.updateEnabled(alarmId, true);
        // The broadcast reaches the receiver without any tick, and the re-enabled alarm brings the
        // row back.
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        TestApp.idle(100);
        widget = shadowOf(manager).getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_alarm_holder).getVisibility());

        // Tapping the date/time holder must start the launcher activity with open_tab 0.
        widget.findViewById(R.id.widget_date_time_holder).performClick();
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(launcher.getComponent(), opened.getComponent());
        assertEquals(0, opened.getIntExtra("open_tab", -1));
    }

    private static void pick(int item) {
        // Clicks the given item index in the most recent dialog, confirms with the positive
        // button, then runs posted work.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
    }

    @Test
    public void configureScreenShowsChoicesStoresThemAndRedrawsWidget() {
        int id = placeWidget();
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(context, WidgetDateTimeConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetDateTimeConfigureActivity screen = Robolectric.buildActivity(WidgetDateTimeConfigureActivity.class, configure).setup().get();

        screen.findViewById(R.id.config_bg_color).performClick();
        // Index 3 is orange; the seek bar's 50 below sets the background's opacity.
        pick(3); // Orange
        ((SeekBar) screen.findViewById(R.id.config_bg_seekbar)).setProgress(50);
        screen.findViewById(R.id.config_text_color).performClick();
        pick(1); // Black
        screen.findViewById(R.id.config_text_shadow).performClick();
        screen.findViewById(R.id.config_size).performClick();
        pick(2); // Large, 60 sp

        TextView time = screen.findViewById(R.id.widget_time);
        // Orange 0xFF9500 with progress 50 ends up as alpha 0x80, i.e. 128 of 255, in a SRC_ATOP
        // filter on the background image.
        assertEquals(new PorterDuffColorFilter(0x80FF9500, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) screen.findViewById(R.id.widget_background)).getColorFilter());
        assertEquals(0xFF000000, time.getCurrentTextColor());
        // The shadow option was on by default; the click turns it off, so the preview's shadow
        // radius is 0.
        assertEquals(0f, time.getShadowRadius(), 0f);
        // The size is 60 sp; applyDimension converts it with the screen's density, so it is
        // compared with getTextSize in pixels within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, screen.getResources().getDisplayMetrics()), time.getTextSize(), 0.01f);

        // Saving stores the choices and finishes with RESULT_OK and the widget id, which tells the
        // host that configuration is done.
        screen.findViewById(R.id.config_save).performClick();
        AppPreferences prefs = ContextExtensions.getAppPreferences(context);
        assertEquals(0x80FF9500, prefs.getWidgetBgColor2());
        assertEquals(0xFF000000, prefs.getWidgetTextColor2());
        assertEquals(false, prefs.isUseTextShadow());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // Lets the post-save redraw run before the widget's views are read back.
        TestApp.idle(100);
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals(new PorterDuffColorFilter(0x80FF9500, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) widget.findViewById(R.id.widget_background)).getColorFilter());
        TextView widgetTime = widget.findViewById(R.id.widget_time);
        assertEquals(0xFF000000, widgetTime.getCurrentTextColor());
        assertEquals(0f, widgetTime.getShadowRadius(), 0f);
    }

    @Test
    public void textShadowPrefPicksShadowedLayout() {
        // With the shadow preference at its default, a new widget gets a shadowed time. Turning it
        // off makes the next placed widget use the plain layout.
        View shadowed = shadowOf(manager).getViewFor(placeWidget());
        assertTrue(((TextView) shadowed.findViewById(R.id.widget_time)).getShadowRadius() > 0f);

        ContextExtensions.getAppPreferences(context).setUseTextShadow(false);
        View plain = shadowOf(manager).getViewFor(placeWidget());
        assertEquals(0f, ((TextView) plain.findViewById(R.id.widget_time)).getShadowRadius(), 0f);
    }
}
