/*
 * Drives the alarm tab under Robolectric through real taps. After each action it checks three
 * places: the rows of the list, the alarms in AlarmDatabase, and the shadow AlarmManager and
 * NotificationManager. The static helpers read those places and replay screen gestures, and the
 * tests chain them: launch, often switch to 24-hour display, add or open a row, then assert. The
 * tests rely on launch leaving two alarms, so positions 0 and 1 are those and a newly added alarm
 * lands at position 2.
 */
package com.fendarel.iosclock;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.reciiver.AlarmReceivers;
import com.fendarel.iosclock.settings.AlarmDatabase;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5-J9: the alarm list, add, edit, delete and the on/off switch, with their scheduling rules. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

    /**
     * Asks AlarmDatabase afresh on each call instead of holding a list, so it reflects whatever
     * the screens wrote since the last read.
     */
    static List<Alarm> stored() {
        return AlarmDatabase.getOrCreate(TestApp.context()).getAlarms();
    }

    /**
     * The assertions treat the end of getAlarms() as where a saved add or edit goes; on an empty
     * store the index is -1 and get throws.
     */
    static Alarm last() {
        return stored().get(stored().size() - 1);
    }

    /**
     * Pending alarms as recorded by Robolectric's AlarmManager shadow; an alarm that was cancelled
     * is expected to be gone from this list.
     */
    static List<ScheduledAlarm> scheduled() {
        return shadowOf((AlarmManager) TestApp.context().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Recovers which alarm a scheduled entry belongs to from the "alarm_id" extra of the intent
     * inside its PendingIntent; -1 means the extra is absent.
     */
    static int alarmId(ScheduledAlarm entry) {
        return shadowOf(entry.operation).getSavedIntent().getIntExtra("alarm_id", -1);
    }

    /**
     * Item view of the bound holder at that adapter position; the row must already be laid out,
     * since a position without a holder gives null here.
     */
    static View row(MainActivity main, int position) {
        return ((RecyclerView) main.findViewById(R.id.alarms_list_ios)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items rather than visible children, so rows scrolled out of view still count.
     */
    static int rows(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.alarms_list_ios)).getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the id from the decor view, so it finds views anywhere in the activity's tree, not
     * only in one row.
     */
    static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Forces 24-hour display after launch so pickers take 0-23 and row text reads, for example,
     * "06:45" for 6:45.
     */
    static MainActivity launch24h() {
        MainActivity main = TestApp.launch();
        ContextExtensions.getAppPreferences(main).set24HourFormat(true);
        return main;
    }

    static void tap(MainActivity main, int id, long idle) {
        main.findViewById(id).performClick();
        TestApp.idle(idle);
    }

    /** + on the list, the 24-hour pickers, Save. */
    static void addAlarm(MainActivity main, int hour, int minute) {
        // The add button is driven by a touch rather than performClick; the idle lets the edit
        // screen appear before its pickers are looked up.
        TestApp.touch(main.findViewById(R.id.add));
        TestApp.idle(1000);
        ((NumberPicker) main.findViewById(R.id.nbp_hours)).setValue(hour);
        ((NumberPicker) main.findViewById(R.id.nbp_minutes)).setValue(minute);
        save(main);
    }

    static void save(MainActivity main) {
        TestApp.touch(main.findViewById(R.id.save_alarm));
        TestApp.idle(3000);
    }

    /** Edit, then a tap on the row. */
    static void openRow(MainActivity main, int position) {
        // Rows open for editing only in edit mode, so Edit is tapped first; the click goes to the
        // row's inner frame.
        tap(main, R.id.edit, 500);
        row(main, position).findViewById(R.id.alarm_frame_ios).performClick();
        TestApp.idle(1000);
    }

    @Test
    public void listShowsSeededAlarmsAndEditMode() {
        MainActivity main = TestApp.launch();
        // Seeded state: exactly two alarms, weekend 07:00 and weekdays 13:30, shown in 12-hour
        // form when the format is not forced.
        assertEquals(2, rows(main));
        View first = row(main, 0), second = row(main, 1);
        assertEquals("07:00 AM Sat Sun", text(first, R.id.alarm_time_ios) + " " + text(first, R.id.tv_am) + " " + text(first, R.id.tv_day_ios));
        assertEquals("01:30 PM Mon Tue Wed Thu Fri", text(second, R.id.alarm_time_ios) + " " + text(second, R.id.tv_am) + " " + text(second, R.id.tv_day_ios));

        // Edit mode relabels the button Done and swaps each row's switch for an edit icon; a
        // second tap brings the switch back.
        tap(main, R.id.edit, 500);
        assertEquals("Done", text(main, R.id.edit));
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.img_edit).getVisibility());
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.alarm_switch_ios).getVisibility());
        tap(main, R.id.edit, 500);
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.alarm_switch_ios).getVisibility());
    }

    @Test
    public void addSavesListsSchedulesAndNotifies() {
        MainActivity main = launch24h();
        // Opening add and cancelling must leave the store at two alarms.
        TestApp.touch(main.findViewById(R.id.add));
        TestApp.idle(1000);
        TestApp.touch(main.findViewById(R.id.cancel_alarm));
        TestApp.idle(1000);
        assertEquals(2, stored().size());

        addAlarm(main, 6, 45);
        assertEquals(1, ShadowToast.shownToastCount()); // one Save, one "Alarm set" after the Cancel
        Alarm alarm = last();
        // 6:45 is stored as minutes from midnight: 6 * 60 + 45 = 405.
        assertEquals(6 * 60 + 45, alarm.getTimeInMinutes());
        assertTrue(alarm.isEnabled());
        assertEquals(3, rows(main));
        assertEquals(R.id.alarm_ios, destination(main));
        // Only the new enabled alarm is scheduled. Its trigger time must equal getNextAlarmTime
        // from now, and its PendingIntent must target AlarmReceivers with this alarm's id.
        assertEquals(1, scheduled().size());
        ScheduledAlarm entry = scheduled().get(0);
        assertEquals(ContextExtensions.getNextAlarmTime(alarm, Calendar.getInstance()), entry.getTriggerAtMs());
        assertEquals(AlarmReceivers.class.getName(), shadowOf(entry.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(alarm.getId(), alarmId(entry));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The next-alarm notification carries the 24-hour time of the only enabled alarm.
        assertEquals("[Next alarm] 06:45", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }

    @Test
    public void editChangesTheRowAndItsSchedule() {
        MainActivity main = launch24h();
        addAlarm(main, 6, 45);
        // Saving an edit stores the alarm under a new id. The count stays at three, the new id
        // sits at the end with 8 * 60 + 45 = 525 minutes, and only that id is scheduled.
        int oldId = last().getId();
        openRow(main, 2);
        assertEquals(6, ((NumberPicker) main.findViewById(R.id.nbp_hours)).getValue());
        ((NumberPicker) main.findViewById(R.id.nbp_hours)).setValue(8);
        save(main);

        assertEquals(3, stored().size());
        assertEquals(8 * 60 + 45, last().getTimeInMinutes());
        assertEquals("08:45", text(row(main, 2), R.id.alarm_time_ios));
        assertEquals(1, scheduled().size());
        assertEquals(last().getId(), alarmId(scheduled().get(0)));
        assertNotEquals(oldId, last().getId());
    }

    @Test
    public void swipeAndDeleteRowRemoveAlarms() {
        MainActivity main = launch24h();
        addAlarm(main, 6, 45);
        // A left swipe deletes the row without edit mode; removing the only enabled alarm cancels
        // its schedule and leaves no notification.
        swipeLeft(row(main, 2));
        TestApp.idle(2000);
        assertEquals(2, stored().size());
        assertEquals(2, rows(main));
        assertTrue(scheduled().isEmpty());
        assertEquals(0, shadowOf(main.getSystemService(NotificationManager.class)).size()); // no "next alarm" notice

        // Second path: delete from the edit screen, which must then return to the list tab.
        addAlarm(main, 7, 15);
        openRow(main, 2);
        tap(main, R.id.rl_delete, 2000);
        assertEquals(2, stored().size());
        assertEquals(2, rows(main));
        assertTrue(scheduled().isEmpty());
        assertEquals(0, shadowOf(main.getSystemService(NotificationManager.class)).size()); // no "next alarm" notice
        assertEquals(R.id.alarm_ios, destination(main));
    }

    /**
     * Synthesises a left fling across the whole list: down 10 px inside the right edge at the
     * row's vertical middle, then ten moves of a tenth of the width each, 10 ms apart. The up
     * comes at 120 ms, one full width left of the start. With a 1000 px list: down at 990, moves
     * to 890, 790 … -10, up at -10. Events go to the list, not the row, so the RecyclerView's own
     * touch handling sees the gesture.
     */
    static void swipeLeft(View row) {
        View list = (View) row.getParent();
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - list.getWidth(), y, 0));
    }

    @Test
    public void switchStoresSchedulesAndCancels() {
        MainActivity main = TestApp.launch();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning the weekday alarm on stores it enabled and schedules it at its computed next
        // time. It also posts a notification whose id is the alarm id.
        TestApp.touch(row(main, 1).findViewById(R.id.alarm_switch_ios));
        TestApp.idle(1000);
        Alarm weekdays = stored().get(1);
        assertTrue(weekdays.isEnabled());
        assertEquals(weekdays.getId(), alarmId(scheduled().get(0)));
        assertEquals(ContextExtensions.getNextAlarmTime(weekdays, Calendar.getInstance()), scheduled().get(0).getTriggerAtMs());
        assertEquals(weekdays.getId(), notifications.getActiveNotifications()[0].getId());

        // Turning row 0 on and then row 1 off must leave row 0's alarm as the single scheduled
        // entry, so switching off cancels only its own alarm.
        TestApp.touch(row(main, 0).findViewById(R.id.alarm_switch_ios));
        TestApp.idle(1000);
        TestApp.touch(row(main, 1).findViewById(R.id.alarm_switch_ios));
        TestApp.idle(1000);
        assertFalse(stored().get(1).isEnabled());
        assertEquals(1, scheduled().size());
        assertEquals(stored().get(0).getId(), alarmId(scheduled().get(0)));
    }

    @Test
    public void twelveHourRowsShowMidnightAndNoonAsTwelve() {
        MainActivity main = TestApp.launch();
        AlarmDatabase db = AlarmDatabase.getOrCreate(main);
        // createAlarm takes minutes from midnight and a day mask: 30 is 00:30 and 12 * 60 + 30 =
        // 750 is 12:30. Inserted straight into the database, they show only after the list is
        // rebuilt by leaving the tab and coming back.
        db.insertAlarm(ContextExtensions.createAlarm(main, 30, 0), db.getWritableDatabase());
        db.insertAlarm(ContextExtensions.createAlarm(main, 12 * 60 + 30, 0), db.getWritableDatabase());
        tap(main, R.id.world_ios, 500);
        tap(main, R.id.alarm_ios, 500);
        // In 12-hour form hour 0 and hour 12 both display as 12, told apart only by the AM/PM
        // label.
        assertEquals("12:30 AM", text(row(main, 2), R.id.alarm_time_ios) + " " + text(row(main, 2), R.id.tv_am));
        assertEquals("12:30 PM", text(row(main, 3), R.id.alarm_time_ios) + " " + text(row(main, 3), R.id.tv_am));
    }

    @Test
    public void nextTriggerFollowsTheDayMaskAcrossTheWeek() {
        // A fixed Sunday at 23:00:00 makes results independent of when the test runs; milliseconds
        // are zeroed because Calendar.getInstance keeps the current ones.
        Calendar sundayNight = Calendar.getInstance();
        sundayNight.set(2026, Calendar.DECEMBER, 20, 23, 0, 0);
        sundayNight.set(Calendar.MILLISECOND, 0);
        long now = sundayNight.getTimeInMillis(), hour = 3600_000L;
        Context context = TestApp.context();
        // Traced from the Sunday 23:00 start: mask 1 at 07:00 lands 8 hours on, Monday 07:00. Mask
        // 64 at 22:00 lands 167 hours on, the following Sunday at 22:00. Mask 0 at exactly 23:00
        // is not taken as due now and lands 24 hours on.
        assertEquals(now + 8 * hour, ContextExtensions.getNextAlarmTime(ContextExtensions.createAlarm(context, 7 * 60, 1), sundayNight));
        assertEquals(now + 167 * hour, ContextExtensions.getNextAlarmTime(ContextExtensions.createAlarm(context, 22 * 60, 64), sundayNight));
        assertEquals(now + 24 * hour, ContextExtensions.getNextAlarmTime(ContextExtensions.createAlarm(context, 23 * 60, 0), sundayNight));
    }

    @Test
    public void addAfterLeavingAnEditWithBackAddsAndTheLimitHolds() {
        MainActivity main = launch24h();
        // Opening a row for editing and leaving with Back must restore the bottom bar and leave
        // that row unchanged. An add afterwards makes a third alarm, and the first stays at 07:00.
        openRow(main, 0);
        main.onBackPressed();
        TestApp.idle(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_view).getVisibility());
        addAlarm(main, 5, 0);
        assertEquals(3, stored().size());
        assertEquals(7 * 60, stored().get(0).getTimeInMinutes());

        AlarmDatabase db = AlarmDatabase.getOrCreate(main);
        // Inserts alarms at minutes 3 through 30 with mask 0, 28 of them, taking the store from 3
        // to 31.
        for (int i = 3; i < 31; i++) {
            db.insertAlarm(ContextExtensions.createAlarm(main, i, 0), db.getWritableDatabase());
        }
        // Leaves edit mode before tapping Add; at this count Add must stay on the list and show
        // the limit toast.
        tap(main, R.id.edit, 500);
        TestApp.touch(main.findViewById(R.id.add));
        TestApp.idle(1000);
        assertEquals(R.id.alarm_ios, destination(main));
        assertEquals("You have 30 alarms, delete them to add new", ShadowToast.getTextOfLatestToast());
    }
}
