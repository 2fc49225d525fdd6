/*
 * Robolectric tests drive the world clock tab through simulated taps on the main activity and on
 * the picker dialog, then check the rows shown and the selection saved in the app preferences.
 * Helpers share one order of steps: open the tab, open the picker, tick rows, press a dialog
 * button, read the rows back, with TestApp.idle between steps. The last test binds a single
 * adapter row directly and checks its date and hour offset against an expected string built by the
 * same date formatter.
 */
package com.fendarel.iosclock;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.adapters.WorldClockAdapter;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.MyTimeZone;
import com.fendarel.iosclock.settings.TimeFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The world clock tab, its picker, and the rows' date and offset. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {
    /**
     * Captured when each test instance is built, before any test changes the default zone, so
     * restoreZone can put it back after a test switches the default to UTC.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** A user's tap: press, then release inside the view. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Both events land at the view's centre, so ACTION_UP stays inside the view and the pair
        // counts as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle(500);
    }

    private static MainActivity openWorldTab() {
        MainActivity main = TestApp.launch();
        main.findViewById(R.id.world_ios).performClick();
        TestApp.idle(500);
        return main;
    }

    /** Opens the picker with + and returns its list, the defaults ticked. */
    private static RecyclerView openPicker(MainActivity main) {
        TestApp.idle(1300);
        tap(main.findViewById(R.id.add_world));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.select_time_zones_list);
    }

    private static void tick(RecyclerView list, int position) {
        // Scroll first: findViewHolderForAdapterPosition gives no holder for a position that has
        // not been laid out.
        list.scrollToPosition(position);
        TestApp.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add_time_zone_holder).performClick();
        TestApp.idle(100);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestApp.idle(1000);
    }

    /** The listed rows as "city time". */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_world);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows below the visible area are missing; the tall
        // h1000dp screen in the first test leaves room for five rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.address)).getText() + " " + ((TextView) row.findViewById(R.id.time_world)).getText());
        }
        return rows;
    }

    private static String now(String zone) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(System.currentTimeMillis());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void pickerAddsAndRemovesCities() {
        MainActivity main = openWorldTab();
        // The three defaults, stored as ids 14, 29 and 75.
        assertEquals(3, rows(main).size());

        RecyclerView list = openPicker(main);
        // The picker offers every zone that TimeFormat knows, not only the unselected ones.
        assertEquals(TimeFormat.getTimeZones().size(), list.getAdapter().getItemCount());
        tick(list, 1);   // Accra, id 2
        tick(list, 4);   // Cairo, id 5
        press(AlertDialog.BUTTON_POSITIVE);
        // The positive button saves the ticked zones, defaults included, as id strings.
        assertEquals(new HashSet<>(Arrays.asList("14", "29", "75", "2", "5")),
                ContextExtensions.getAppPreferences(main).getSelectedTimeZones());
        List<String> shown = rows(main);
        assertTrue(shown.toString(), shown.contains("Accra " + now("Africa/Accra")) && shown.contains("Cairo " + now("Africa/Cairo")));

        // Ticking Accra's row a second time unticks it, so the next save drops it and five rows
        // become four.
        tick(openPicker(main), 1);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, rows(main).size());
        assertFalse(rows(main).contains("Accra " + now("Africa/Accra")));
    }

    @Test
    public void cancelKeepsTheSetAndNoCityHidesTheList() {
        MainActivity main = openWorldTab();
        tick(openPicker(main), 1);
        // The negative button discards the tick, so the saved set keeps only the defaults.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(new HashSet<>(Arrays.asList("14", "29", "75")),
                ContextExtensions.getAppPreferences(main).getSelectedTimeZones());

        RecyclerView list = openPicker(main);
        // Each position is one less than its id, so positions 13, 28 and 74 untick the ticked
        // defaults 14, 29 and 75 and leave nothing selected.
        tick(list, 13);
        tick(list, 28);
        tick(list, 74);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, main.findViewById(R.id.rv_world).getVisibility());
    }

    /** The row's "Today"-or-date and the hour offset, as the device clock sees it now. */
    private static String expectedDate(Context context, String zone) {
        long now = System.currentTimeMillis();
        TimeZone tz = TimeZone.getTimeZone(zone);
        // Integer division truncates toward zero: London in summer against UTC gives 3600000 /
        // 3600000 = 1, and a +5:30 zone would give 5.
        int hours = (tz.getOffset(now) - TimeZone.getDefault().getOffset(now)) / 3600000;
        String date = ContextExtensions.getFormattedDate(context, Calendar.getInstance(tz));
        // The row says Today only when the zone's formatted date equals the device zone's
        // formatted date.
        String day = date.equals(ContextExtensions.getFormattedDate(context, Calendar.getInstance())) ? "Today" : date;
        // Negative numbers carry their own minus sign, so only zero and above get a plus, as in
        // "+0HRS" or "+1HRS".
        return day + ", " + (hours < 0 ? "" : "+") + hours + "HRS";
    }

    @Test
    public void rowShowsTodayOrDateAndOffsetWithDaylightSaving() {
        // On UTC: Abidjan is always today, +0; London or Sydney, one of them, keeps summer time.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Context context = TestApp.context();
        for (String zone : new String[] {"Africa/Abidjan", "Europe/London", "Australia/Sydney"}) {
            MyTimeZone city = null;
            // A later entry with the same zone name replaces an earlier one, so the last match is
            // used.
            for (MyTimeZone z : TimeFormat.getTimeZones()) {
                if (z.getZoneName().equals(zone)) city = z;
            }
            // A one-item list and a plain FrameLayout parent let the row be created and bound
            // without the activity.
            WorldClockAdapter adapter = new WorldClockAdapter(context, new ArrayList<>(Arrays.asList(city)), null);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(zone, expectedDate(context, zone), ((TextView) holder.itemView.findViewById(R.id.date)).getText().toString());
        }
        // Abidjan's offset equals UTC's, so the difference is 0 and the dates match, whatever the
        // date.
        assertEquals("Today, +0HRS", expectedDate(context, "Africa/Abidjan"));
    }
}
