/*
 * Robolectric tests that follow an alarm from storage to the lock-screen alarm activity. They
 * check what stopping, snoozing, answering and rebooting do to the sound, the screen and the
 * system alarm schedule. store saves and schedules an alarm the way the app does, and scheduled
 * picks the pending alarms whose request code equals an alarm's id. ring delivers the due
 * broadcast to AlarmReceivers and builds the activity that the receiver starts. The Before method
 * clears the shared database instance and gives the default sound playable media, so each test
 * starts from the same state.
 */
package com.fendarel.iosclock;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.fendarel.iosclock.alarmservice.ServiceSnooze;
import com.fendarel.iosclock.alarmservice.TimerService;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.reciiver.AlarmReceivers;
import com.fendarel.iosclock.reciiver.BootCompletedReceivers;
import com.fendarel.iosclock.settings.AlarmDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J19: an alarm rings, is stopped, snoozed, answered, and scheduled again after a boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFiringTest {
    /**
     * JUnit builds a new instance for each test, so these fields are fresh each time. The shadow
     * alarm manager sees every alarm the app schedules through this context.
     */
    private final Context ctx = TestApp.context();
    private final Application app = (Application) ctx;
    private final ShadowAlarmManager alarms = shadowOf(ctx.getSystemService(AlarmManager.class));

    @Before
    public void soundsPlay() {
        // Clears the held database instance, so the next lookup does not reuse one from an earlier
        // test.
        AlarmDatabase.setInstance(null);
        // The default sound gets 60000 ms of media, so an alarm using it can keep playing through
        // a test.
        Uri sound = Uri.parse(ContextExtensions.getAppPreferences(ctx).getDefaultUriSong());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** An enabled alarm at 07:00 stored and scheduled as the app does. */
    private Alarm store(int days, boolean oneTime, int math) {
        AlarmDatabase db = ContextExtensions.getAlarmDatabase(ctx);
        // 420 minutes is 07:00. days is a weekday bit mask, with 0 for none and 127 for all seven.
        Alarm alarm = ContextExtensions.createAlarm(ctx, 420, days);
        alarm.setEnabled(true);
        alarm.setRepeatOne(oneTime);
        alarm.setTimeRandom(math);
        alarm.setLabel("Wake up");
        // The id returned by the insert becomes the alarm's id. Scheduling below uses it as the
        // request code that scheduled() filters on.
        alarm.setId(db.insertAlarm(alarm, db.getWritableDatabase()));
        ContextExtensions.scheduleAlarm(ctx, alarm, false);
        return alarm;
    }

    private List<ScheduledAlarm> scheduled(int requestCode) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Keeps the shadow's scheduling order, so get(0) is the first matching entry.
            if (shadowOf(a.operation).getRequestCode() == requestCode) found.add(a);
        }
        return found;
    }

    /** The system delivers the scheduled broadcast; the receiver opens the alarm screen. */
    private ActivityController<LockSceenAlarmActivity> ring(Alarm alarm) {
        // Takes the first pending alarm for this id and hands its saved intent straight to the
        // receiver, as the system would at trigger time.
        ScheduledAlarm due = scheduled(alarm.getId()).get(0);
        new AlarmReceivers().onReceive(ctx, shadowOf(due.operation).getSavedIntent());
        // The receiver must have started the alarm activity, and its intent is then used to build
        // and set up that activity.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(LockSceenAlarmActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(LockSceenAlarmActivity.class, screen).setup();
    }

    private static boolean ringing(LockSceenAlarmActivity screen) {
        // A screen whose player has been released and set to null counts as not ringing.
        return screen.getMediaPlayer() != null && screen.getMediaPlayer().isPlaying();
    }

    @Test
    public void oneTimeAlarmRingsAndStopTurnsItOff() {
        // Mode color 3 is checked below through the background drawable bg33.
        ContextExtensions.getAppPreferences(ctx).setModeColor(3);
        // A one-time alarm with no repeat days and no math question.
        Alarm alarm = store(0, true, 0);
        LockSceenAlarmActivity screen = ring(alarm).get();

        // The notification is looked up by id 9998, and its full-screen intent must be set.
        Notification full = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(9998);
        assertNotNull(full.fullScreenIntent);
        // The service started by the receiver is built by hand and given one start command. After
        // that, its own player must be playing.
        TimerService service = Robolectric.buildService(TimerService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertTrue(service.getPlayer().isPlaying());

        assertEquals("Wake up", ((TextView) screen.findViewById(R.id.label)).getText().toString());
        assertEquals(R.drawable.bg33, shadowOf(screen.findViewById(R.id.bg00).getBackground()).getCreatedFromResId());
        assertTrue(ringing(screen));
        assertTrue(shadowOf(ctx.getSystemService(Vibrator.class)).isVibrating());
        // Ringing a one-time alarm turns it off in the database and leaves nothing scheduled under
        // its id.
        assertFalse(ContextExtensions.getAlarmDatabase(ctx).findById(alarm.getId()).isEnabled());
        assertTrue(scheduled(alarm.getId()).isEmpty());

        screen.findViewById(R.id.btn_snooze).performClick(); // the "Stop" button
        assertNull(screen.getMediaPlayer());
        assertTrue(screen.isFinishing());
        assertTrue(scheduled(alarm.getId()).isEmpty());
    }

    @Test
    public void repeatingAlarmIsRescheduledAndSnoozes() {
        Alarm alarm = store(127, false, 0);
        LockSceenAlarmActivity screen = ring(alarm).get();
        // Right after ringing, a repeating alarm is already scheduled for its next time, computed
        // from now.
        long nextDay = ContextExtensions.getNextAlarmTime(alarm, Calendar.getInstance());
        assertEquals(nextDay, scheduled(alarm.getId()).get(0).triggerAtTime);

        long before = System.currentTimeMillis();
        screen.findViewById(R.id.btn_stop).performClick(); // the "Snooze" button: 10 min, less one
        assertTrue(screen.isFinishing());
        assertNull(screen.getMediaPlayer());
        long at = scheduled(alarm.getId()).get(0).triggerAtTime;
        // The snooze lands nine minutes after the click, within a 5 s window that allows for test
        // running time.
        assertTrue(Math.abs(at - before - 9 * 60000L) < 5000);

        // The notification's Snooze action, while the service rang: ServiceSnooze snoozes the full 10 min.
        Notification posted = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(alarm.getId());
        // The first action of the notification posted under the alarm's id targets ServiceSnooze.
        Intent snooze = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(ServiceSnooze.class.getName(), snooze.getComponent().getClassName());
        Robolectric.buildService(ServiceSnooze.class, snooze).create().startCommand(0, 1);
        // ServiceSnooze works off the main thread, so every looper is idled before the schedule is
        // read.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle(); // its worker thread
        at = scheduled(alarm.getId()).get(0).triggerAtTime;
        assertTrue(Math.abs(at - before - 10 * 60000L) < 5000);
    }

    @Test
    public void snoozeWithoutAnAlarmRingsAgainAfterTheDefaultSnooze() {
        // The default snooze is set to 1 minute, which the later 60000 ms idle matches.
        ContextExtensions.getAppPreferences(ctx).setDefaultTimeSnooze(1);
        // Built with no intent, so no alarm id reaches the screen.
        LockSceenAlarmActivity screen = Robolectric.buildActivity(LockSceenAlarmActivity.class).setup().get();
        screen.findViewById(R.id.btn_stop).performClick(); // the "Snooze" button
        assertNull(screen.getMediaPlayer());
        // Advancing exactly one minute must start the sound again.
        TestApp.idle(60_000);
        assertTrue(ringing(screen));
    }

    @Test
    public void stopOnARepeatingAlarmKeepsItsNextDay() {
        Alarm alarm = store(127, false, 0);
        LockSceenAlarmActivity screen = ring(alarm).get();
        screen.findViewById(R.id.btn_snooze).performClick(); // the "Stop" button
        assertTrue(screen.isFinishing());
        assertNull(screen.getMediaPlayer());
        // Stop on a repeating alarm leaves the next-day schedule in place instead of clearing it.
        assertEquals(ContextExtensions.getNextAlarmTime(alarm, Calendar.getInstance()),
                scheduled(alarm.getId()).get(0).triggerAtTime);
    }

    @Test
    public void importantAlarmTurnsToTheSosSoundAfterItsDelay() {
        AlarmDatabase db = ContextExtensions.getAlarmDatabase(ctx);
        Alarm alarm = store(127, false, 0);
        // The flag is saved to the database before ringing, after store has already scheduled the
        // alarm.
        alarm.setPowerAlarm(true);
        db.updateAlarm(alarm);
        List<DataSource> sos = new ArrayList<>();
        // Both sos sources get 5000 ms of media so either one can play, and the test accepts
        // whichever is used.
        for (String name : new String[] {"sos", "sos2"}) {
            sos.add(DataSource.toDataSource(ctx, Uri.parse("android.resource://" + ctx.getPackageName() + "/raw/" + name)));
            ShadowMediaPlayer.addMediaInfo(sos.get(sos.size() - 1), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        LockSceenAlarmActivity screen = ring(alarm).get();
        // At first the screen plays the normal sound, not either sos source.
        assertFalse(sos.contains(shadowOf(screen.getMediaPlayer()).getDataSource()));

        // After 15 s of simulated time the player has switched to one of the sos sources and is
        // still playing.
        TestApp.idle(15_000);
        assertTrue(sos.contains(shadowOf(screen.getMediaPlayer()).getDataSource()));
        assertTrue(ringing(screen));
    }

    @Test
    public void volumeRampsUpAndLeavingTheScreenEndsTheSound() {
        // With gradual volume on, the screen starts at 0.1 and raises its volume over time.
        ContextExtensions.getAppPreferences(ctx).setIncreaseVolumeGradually(true);
        ActivityController<LockSceenAlarmActivity> controller = ring(store(127, false, 0));
        LockSceenAlarmActivity screen = controller.get();
        assertEquals(0.1f, screen.volume, 0.001f);
        TestApp.idle(10_000);
        // After 10 s the volume must be above 0.3.
        assertTrue(screen.volume > 0.3f);

        TestApp.idle(5 * 60_000); // unanswered: the screen closes itself
        assertTrue(screen.isFinishing());
        // The player is checked only after the activity has been driven through to destroy.
        controller.pause().stop().destroy();
        assertNull(screen.getMediaPlayer());
    }

    @Test
    public void mathAlarmStopsOnlyOnTheRightAnswer() {
        // A one-time alarm with math set to 1, so the screen shows a question that must be
        // answered.
        Alarm alarm = store(0, true, 1);
        LockSceenAlarmActivity screen = ring(alarm).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.question).getVisibility());
        String question = ((TextView) screen.findViewById(R.id.tv_question)).getText().toString();
        int answer = 0;
        // Each signed integer in the question is added to the answer. For example, "12+7" matches
        // 12 and +7, giving 19.
        Matcher term = Pattern.compile("[+-]?\\d+").matcher(question);
        while (term.find()) answer += Integer.parseInt(term.group());

        // A wrong answer, one more than the sum, must leave the alarm ringing and the screen open.
        type(screen, String.valueOf(answer + 1));
        screen.findViewById(R.id.btn_ok_math).performClick();
        assertTrue(ringing(screen));
        assertFalse(screen.isFinishing());

        // Clear is pressed until the result field is empty, however many digits it held.
        while (((TextView) screen.findViewById(R.id.edt_result)).length() > 0) {
            screen.findViewById(R.id.btn_clear).performClick();
        }
        type(screen, String.valueOf(answer));
        screen.findViewById(R.id.btn_ok_math).performClick();
        assertNull(screen.getMediaPlayer());
        assertTrue(screen.isFinishing());
    }

    private static void type(LockSceenAlarmActivity screen, String digits) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
                R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Each character picks its key by c - '0', so digits is expected to hold only the
        // characters 0 to 9.
        for (char c : digits.toCharArray()) screen.findViewById(keys[c - '0']).performClick();
    }

    @Test
    public void bootSchedulesEveryEnabledAlarmAgain() {
        AlarmDatabase db = ContextExtensions.getAlarmDatabase(ctx);
        // 390 minutes is 06:30, and mask 31 is Monday to Friday. The alarm is stored but not
        // scheduled, so only the boot receiver can schedule it.
        Alarm on = ContextExtensions.createAlarm(ctx, 390, 31);
        on.setEnabled(true);
        on.setImageUri("1"); // with the extra alarm 10-30 minutes before
        on.setId(db.insertAlarm(on, db.getWritableDatabase()));
        // Nothing is scheduled before the boot broadcast.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        new BootCompletedReceivers().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(2, alarms.getScheduledAlarms().size()); // the two first-run alarms are off
        ScheduledAlarm due = scheduled(on.getId()).get(0);
        long next = ContextExtensions.getNextAlarmTime(on, Calendar.getInstance());
        assertEquals(next, due.triggerAtTime);
        // The pending intent carries the alarm id in the extra alarm_id. A value of -1 would mean
        // the extra is missing.
        assertEquals(on.getId(), shadowOf(due.operation).getSavedIntent().getIntExtra("alarm_id", -1));
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Every other scheduled entry must trigger 10 to 30 minutes before the main one.
            long before = next - a.triggerAtTime;
            assertTrue(a == due || before >= 10 * 60000L && before <= 30 * 60000L);
        }
    }
}
