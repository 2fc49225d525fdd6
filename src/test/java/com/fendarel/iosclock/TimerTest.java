/*
 * Exercises the countdown tab. The pickers set the duration, and the start button cycles through
 * Start, Pause and Resume. While the activity is stopped, notification 9999 shows the time left.
 * At zero the tab starts TimerService, which the tests then build by hand to check which sound it
 * plays. Other cases cover cancel, expiry with the screen off (this opens Main2Activity, whose
 * stop button ends the service), choosing a sound on the tab, and the service ending itself after
 * a minute or replacing its player on a second start. assertReset holds the tab state that both
 * stop paths must leave.
 */
package com.fendarel.iosclock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fendarel.iosclock.alarmservice.TimerService;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.settings.AppPreferences;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J23: the timer tab, its expiry and its sound. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View openTimerTab(MainActivity main, int min, int sec) {
        // Opens the tab through its navigation item and waits half a second for the switch. Hours
        // are set to 0 and minutes and seconds to the given values; the decor view is returned for
        // later lookups.
        main.findViewById(R.id.countdown_ios).performClick();
        TestApp.idle(500);
        View root = main.getWindow().getDecorView();
        ((NumberPicker) root.findViewById(R.id.nbp_hours_timer)).setValue(0);
        ((NumberPicker) root.findViewById(R.id.nbp_min_timer)).setValue(min);
        ((NumberPicker) root.findViewById(R.id.nbp_sec_timer)).setValue(sec);
        return root;
    }

    /** Starts the service the timer started at zero, and returns the sound it plays. */
    private static DataSource playedSound(Intent started) {
        // Robolectric only records started services, so the recorded intent must name TimerService
        // and the service is built from it here.
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        Context context = TestApp.context();
        Uri sound = Uri.parse(ContextExtensions.getAppPreferences(context).getTimerSoundUri());
        // Registers a 5000 ms, no-delay media entry for the preference's current timer sound, so
        // the shadow player knows that source and can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // create followed by startCommand with flags 0 and start id 1 runs the service the way a
        // startService call would.
        TimerService service = Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.getPlayer().isPlaying());
        return shadowOf(service.getPlayer()).getDataSource();
    }

    private static void assertReset(View root, MainActivity main) {
        // A reset tab is not running, its button reads Start, and the picker container ll_gonne is
        // back while the countdown label is gone.
        assertFalse(main.isRunning);
        assertEquals("Start", text(root, R.id.btn_start_timer));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_gonne).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_timer).getVisibility());
    }

    @Test
    public void countdownPausesResumesAndExpiresWithStop() throws Exception {
        MainActivity main = TestApp.launch();
        View root = openTimerTab(main, 0, 3);
        root.findViewById(R.id.btn_start_timer).performClick();
        // Ten milliseconds let the click's posted work run. By then the chosen 3 seconds are
        // already saved in preferences.
        TestApp.idle(10);
        assertEquals(3, ContextExtensions.getAppPreferences(main).getTimerSeconds());
        assertEquals("Pause", text(root, R.id.btn_start_timer));
        assertEquals(View.GONE, root.findViewById(R.id.ll_gonne).getVisibility());
        assertEquals("00:03", text(root, R.id.tv_timer));
        CircularProgressBar progress = root.findViewById(R.id.circularProgressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestApp.idle(1000);
        assertEquals("00:02", text(root, R.id.tv_timer));
        // Progress is in whole percents of the time left: 2 of 3 seconds gives 66 here, and 1 of 3
        // later gives 33.
        assertEquals(66f, progress.getProgress(), 0f);

        // Pause: three seconds of looper time must leave the label at 00:02, and the next click
        // resumes it.
        root.findViewById(R.id.btn_start_timer).performClick();
        assertEquals("Resume", text(root, R.id.btn_start_timer));
        TestApp.idle(3000);
        assertEquals("00:02", text(root, R.id.tv_timer));
        root.findViewById(R.id.btn_start_timer).performClick();
        assertEquals("Pause", text(root, R.id.btn_start_timer));

        // Away: the notification shows the time left; back: it is gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // One second away from the screen: the notification, not the tab, reports the remaining
        // 00:01.
        TestApp.idle(1000);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("00:01", shadowOf(shadowOf(manager).getNotification(9999)).getContentText());
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        TestApp.idle(10);
        assertNull(shadowOf(manager).getNotification(9999));
        assertEquals("00:01", text(root, R.id.tv_timer));
        // After coming back, the label and progress have caught up to 1 of 3 seconds left.
        assertEquals(33f, ((CircularProgressBar) root.findViewById(R.id.circularProgressBar)).getProgress(), 0f);

        // The last second reaches zero. The notification becomes "Time expired" with a Stop
        // action, and TimerService is started.
        TestApp.idle(1000);
        Notification expired = shadowOf(manager).getNotification(9999);
        assertEquals("Time expired", shadowOf(expired).getContentText());
        assertEquals("Stop", expired.actions[0].title.toString());
        // No sound was chosen in this test, so the played source must be the app's raw "rada"
        // resource.
        String rada = "android.resource://" + main.getPackageName() + "/raw/rada";
        assertEquals(DataSource.toDataSource(main, Uri.parse(rada)), playedSound(shadowOf(main.getApplication()).getNextStartedService()));

        // Firing the Stop action's PendingIntent must cancel the notification, stop TimerService
        // and reset the tab.
        expired.actions[0].actionIntent.send();
        TestApp.idle(100);
        assertNull(shadowOf(manager).getNotification(9999));
        assertEquals(TimerService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertReset(root, main);
    }

    @Test
    public void cancelGoesBackToThePickers() {
        MainActivity main = TestApp.launch();
        View root = openTimerTab(main, 1, 0);
        root.findViewById(R.id.btn_start_timer).performClick();
        TestApp.idle(1000);
        assertEquals("00:59", text(root, R.id.tv_timer));
        // Cancelling a running one-minute timer returns to the pickers and sets the tick count
        // back to 0.
        root.findViewById(R.id.cancel_timer).performClick();
        TestApp.idle(100);
        assertReset(root, main);
        assertEquals(0, main.elapsedTicks);
    }

    @Test
    public void expiryWithScreenOffOpensMain2Activity() {
        MainActivity main = TestApp.launch();
        View root = openTimerTab(main, 0, 1);
        // Reports the screen as off. At zero the app then opens Main2Activity as well as starting
        // the service.
        shadowOf((PowerManager) main.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        root.findViewById(R.id.btn_start_timer).performClick();
        TestApp.idle(1100);
        assertEquals(TimerService.class.getName(), shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), opened.getComponent().getClassName());

        // The recorded intent is built into an activity here because Robolectric does not launch
        // it.
        Main2Activity expired = Robolectric.buildActivity(Main2Activity.class, opened).setup().get();
        expired.findViewById(R.id.btn_stop_timer).performClick();
        TestApp.idle(100);
        assertTrue(expired.isFinishing());
        assertEquals(TimerService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertReset(root, main);
    }

    @Test
    public void chosenTimerSoundShowsOnTheTabAndPlaysAtZero() {
        MainActivity main = TestApp.launch();
        View root = openTimerTab(main, 0, 1);
        // Opens the sound chooser; one second of looper time lets it appear.
        root.findViewById(R.id.choose_song).performClick();
        TestApp.idle(1000);
        Uri rada = Uri.parse("android.resource://" + main.getPackageName() + "/raw/rada");
        // Each sound's media entry is registered before its choice is clicked, so the shadow
        // player can prepare it if the click plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, rada), new ShadowMediaPlayer.MediaInfo(2000, 0));
        root.findViewById(R.id.choose_default_song).performClick();
        assertEquals("Iphone tone", ContextExtensions.getAppPreferences(main).getTimerSoundTitle());
        Uri gunfire = Uri.parse("android.resource://" + main.getPackageName() + "/raw/gunfire");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, gunfire), new ShadowMediaPlayer.MediaInfo(2000, 0));
        root.findViewById(R.id.choose_gunfire).performClick();
        View back = root.findViewById(R.id.back_sound);
        // back_sound is driven by raw down and up touch events through dispatchTouchEvent, not
        // performClick, because its handler reads touches.
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.idle(1000);

        AppPreferences prefs = ContextExtensions.getAppPreferences(main);
        // The last pick, not the default one, is stored and shown as the tab's sound title.
        assertEquals("Gunfire", prefs.getTimerSoundTitle());
        assertEquals("Gunfire", text(root, R.id.song_title_timer));
        ((NumberPicker) root.findViewById(R.id.nbp_min_timer)).setValue(0);
        ((NumberPicker) root.findViewById(R.id.nbp_sec_timer)).setValue(1);
        root.findViewById(R.id.btn_start_timer).performClick();
        TestApp.idle(1100);
        // At zero the service plays the gunfire resource chosen above.
        assertEquals(DataSource.toDataSource(main, gunfire), playedSound(shadowOf(main.getApplication()).getNextStartedService()));
    }

    @Test
    public void soundServiceEndsAfterAMinuteEvenUnplayedAndReleasesAReplacedSound() {
        Context context = TestApp.context();
        // A content URI that cannot be opened, so the service has nothing to play.
        ContextExtensions.getAppPreferences(context).setTimerSoundUri("content://gone/sound"); // cannot be opened
        TimerService service = Robolectric.buildService(TimerService.class, TimerService.newTimerIntent(context))
                .create().startCommand(0, 1).get();
        // Sixty seconds of looper time must end the service by stopSelf even though nothing
        // played.
        TestApp.idle(60_000);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The default song's URI gets a media entry, so the alarm intents below can play it.
        Uri sound = Uri.parse(ContextExtensions.getAppPreferences(context).getDefaultUriSong());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        service = Robolectric.buildService(TimerService.class, TimerService.newAlarmIntent(context, -1)).create().startCommand(0, 1).get();
        MediaPlayer first = service.getPlayer();
        // A second start command while the first player rings must release that player (END state)
        // and leave a new one playing.
        service.onStartCommand(TimerService.newAlarmIntent(context, -1), 0, 2); // a second alarm while the first rings
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(service.getPlayer().isPlaying());
    }
}
