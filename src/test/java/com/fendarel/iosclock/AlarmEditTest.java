/*
 * Robolectric tests that drive the alarm edit screen by tapping its views, then check both what
 * the screen shows and what the saved alarm holds. Each test launches the app, opens the screen
 * with openAdd, changes one group of rows and saves. The helpers imported from AlarmListTest
 * handle launching, tapping with an idle period, reading text, saving, and reading the last stored
 * alarm and the scheduled system alarms. TestApp.idle advances time so that transitions and
 * delayed actions finish before the next step. The sound test also installs a fake ringtone
 * provider and fake media, so previews can start and stop.
 */
package com.fendarel.iosclock;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static com.fendarel.iosclock.AlarmListTest.last;
import static com.fendarel.iosclock.AlarmListTest.save;
import static com.fendarel.iosclock.AlarmListTest.scheduled;
import static com.fendarel.iosclock.AlarmListTest.tap;
import static com.fendarel.iosclock.AlarmListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J15: the edit screen's repeat, label, snooze, sound, keypad and option rows. */
@RunWith(RobolectricTestRunner.class)
public class AlarmEditTest {

    /** The launched app's edit screen, opened with + on the alarm list. */
    static MainActivity openAdd(MainActivity main) {
        // Sent as a touch rather than a click. The 1000 ms idle lets the screen open before any
        // row is tapped.
        TestApp.touch(main.findViewById(R.id.add));
        TestApp.idle(1000);
        return main;
    }

    @Test
    public void repeatDaysAreShownAndSaved() {
        MainActivity main = openAdd(AlarmListTest.launch24h());
        // Opens the repeat page. Monday and Wednesday are then toggled with no idle between the
        // taps.
        tap(main, R.id.repaet, 1000);
        tap(main, R.id.rl_mon, 0);
        tap(main, R.id.rl_wed, 0);
        tap(main, R.id.back_edit, 1000);
        // The summary text is checked before saving, so a wrong label fails apart from a wrong
        // stored mask.
        assertEquals("Mon Wed", text(main, R.id.tv_repeat));
        save(main);
        // Monday and Wednesday form mask 5, the same value the mask test below maps to "Mon Wed".
        // Picking days also leaves the alarm not one-time.
        assertEquals(5, last().getDays());
        assertFalse(last().getRepeatOne());
        // The same text must appear in the saved alarm's list row, which is read at position 2.
        assertEquals("Mon Wed", text(AlarmListTest.row(main, 2), R.id.tv_day_ios));
    }

    @Test
    public void labelIsShownAndSaved() {
        MainActivity main = openAdd(AlarmListTest.launch24h());
        // The first open is left after only 100 ms. This checks that leaving the page while it is
        // still opening does not stop it from opening again.
        tap(main, R.id.rl_label, 100);
        main.onBackPressed(); // back at once
        TestApp.idle(1000);
        tap(main, R.id.rl_label, 1000);
        ((EditText) main.findViewById(R.id.edt_label)).setText("Gym");
        main.onBackPressed();
        TestApp.idle(1000);
        assertEquals("Gym", text(main, R.id.label_edit));
        save(main);
        assertEquals("Gym", last().getLabel());
    }

    @Test
    public void snoozeMinutesAreShownAndSaved() {
        MainActivity main = openAdd(AlarmListTest.launch24h());
        View snooze = main.findViewById(R.id.clt_snooze);
        // Two clicks are sent with no idle between them. The picker must still accept a new value
        // afterwards.
        snooze.performClick();
        snooze.performClick(); // a second quick tap
        TestApp.idle(1000);
        ((NumberPicker) main.findViewById(R.id.nbp_snooze)).setValue(7);
        main.onBackPressed();
        TestApp.idle(1000);
        assertEquals("7 mins", text(main, R.id.tv_snooze_edit));
        save(main);
        assertEquals(7, last().getTimeSnooze());
    }

    @Test
    public void soundChoicesReachTheAlarm() {
        // Media info tells the shadow player how long each source plays. Here that is 2000 ms for
        // the two built-in sounds and 60000 ms for the device ringtone with id 5. The Bell row
        // below gets none, which is why it cannot be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestApp.context(), Uri.parse("android.resource://com.fendarel.iosclock/raw/gunfire")), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestApp.context(), Uri.parse("android.resource://com.fendarel.iosclock/raw/phonexs")), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestApp.context(), Uri.parse("content://media/internal/audio/media/5")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Robolectric.setupContentProvider(Ringtones.class, "media");
        List<MediaPlayer> players = new ArrayList<>();
        // Every created player is recorded in order, so the last entry is the preview started most
        // recently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = openAdd(AlarmListTest.launch24h());
        tap(main, R.id.rl_sound, 1000);
        ((SeekBar) main.findViewById(R.id.volumeSeekbar)).setProgress(5);
        // The seek bar sets the alarm stream volume, and a non-zero volume leaves mute off.
        assertEquals(5, ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM));
        assertFalse(ContextExtensions.getAppPreferences(main).isMute());

        tap(main, R.id.choose_gunfire, 0);
        assertEquals("Gunfire", text(main, R.id.song_title));
        assertTrue(players.get(players.size() - 1).isPlaying());
        // Gunfire's media lasts 2000 ms, so after this idle its preview has played out.
        TestApp.idle(2000);
        assertFalse(players.get(players.size() - 1).isPlaying());
        MediaPlayer gunfire = players.get(players.size() - 1);
        tap(main, R.id.iphone1, 0); // the next sound lets the earlier preview go
        // END is the shadow's state after release, so the old preview was released, not just
        // paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(gunfire).getState());

        RecyclerView ringtones = main.findViewById(R.id.rv_song);
        // The list holds Chime and Bell, in provider order.
        assertEquals(2, ringtones.getAdapter().getItemCount());
        // Position 1 is Bell, id 7, which has no registered media, so no preview starts and the
        // newest player is not playing.
        ringtones.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_song).performClick(); // cannot be opened
        TestApp.idle(100);
        assertFalse(players.get(players.size() - 1).isPlaying());
        // Chime has id 5, which matches the media registered at the start, so its title shows and
        // its preview plays.
        ringtones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_song).performClick();
        assertEquals("Chime", text(main, R.id.song_title));
        TestApp.idle(100);
        MediaPlayer ringtone = players.get(players.size() - 1);
        assertTrue(ringtone.isPlaying());
        ringtones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_song).performClick(); // again
        TestApp.idle(100);
        // Tapping the playing ringtone again releases that player and starts a new one, which is
        // checked next.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).getState());
        ringtone = players.get(players.size() - 1);
        assertTrue(ringtone.isPlaying());

        // The custom song button asks the system document picker for a file. The result is fed
        // back as if a file had been chosen.
        tap(main, R.id.pick_song, 0);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/audio/9")));
        // One touch on the vibrate check flips it, and the saved vibrate value must then be false.
        TestApp.touch(main.findViewById(R.id.check_vibarate));
        TestApp.idle(1000);
        main.onBackPressed();
        TestApp.idle(1000);
        assertFalse(ringtone.isPlaying()); // leaving the screen ends the ringtone's preview
        // A picked document is saved under the title "Alarm", with the picked uri kept as the
        // sound.
        assertEquals("Alarm", text(main, R.id.song_title_edit));
        save(main);
        assertEquals("content://docs/audio/9 Alarm false", last().getSoundUri() + " " + last().getSoundTitle() + " " + last().getVibrate());
    }

    /** The device's sounds: two ringtones, and one whose digit makes the loader skip it. */
    public static class Ringtones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Each row's four values line up with the four columns the loader requests, in its
            // order. addRow throws if the counts differ.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only the internal sound table returns rows. Any other query gets an empty cursor
            // with the same columns.
            if (uri.getPath().contains("internal")) {
                cursor.addRow(new Object[] {5, "Chime", "Chime", "chime"});
                cursor.addRow(new Object[] {6, "Beep 2", "Beep 2", "beep"});
                cursor.addRow(new Object[] {7, "Bell", "Bell", "bell"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, since it needs no setup.
            return true;
        }

        /**
         * The remaining operations do nothing and return null or zero. Only query supplies data.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void keypadDigitsDeleteAndAmPmSetTheTime() {
        // iosNew is set before launch so the launched app uses that layout. The 12-hour format is
        // set after launch but before the edit screen opens.
        ContextExtensions.getAppPreferences(TestApp.context()).setIosNew(true);
        MainActivity main = TestApp.launch();
        ContextExtensions.getAppPreferences(main).set24HourFormat(false);
        openAdd(main);
        // After 7, 8 and 5 the time reads 7:05. So the 8 adds no digit, and the 5 lands in the
        // minutes, where the minutes picker also shows it.
        for (int key : new int[] {R.id.number_7, R.id.number_8, R.id.number_5}) {
            tap(main, key, 0);
        }
        assertEquals("7:05", text(main, R.id.hours_ios14) + ":" + text(main, R.id.mins_ios14));
        assertEquals(5, ((NumberPicker) main.findViewById(R.id.nbp_minutes)).getValue());
        // Three deletes clear the earlier digits. Then 1, 0, 3, 0 give 10:30, and a delete
        // followed by 5 replaces the last digit, giving 10:35.
        for (int key : new int[] {R.id.number_del, R.id.number_del, R.id.number_del, R.id.number_1, R.id.number_0, R.id.number_3, R.id.number_0, R.id.number_del, R.id.number_5}) {
            tap(main, key, 0);
        }
        assertEquals("10:35", text(main, R.id.hours_ios14) + ":" + text(main, R.id.mins_ios14));
        // PM in 12-hour mode adds twelve hours: 10:35 PM is 22 * 60 + 35 = 1355 minutes.
        tap(main, R.id.pm_iosnew, 0);
        save(main);
        assertEquals(22 * 60 + 35, last().getTimeInMinutes());
    }

    @Test
    public void optionsAreStoredAndTheExtraAlarmScheduled() {
        MainActivity main = openAdd(AlarmListTest.launch24h());
        // Each touch flips one switch. Math sets timeRandom to 1, important sets powerAlarm to
        // true, and radom_time sets imageUri to "1".
        TestApp.touch(main.findViewById(R.id.check_math));
        TestApp.touch(main.findViewById(R.id.check_important));
        TestApp.touch(main.findViewById(R.id.radom_time));
        TestApp.idle(1000);
        save(main);
        assertEquals("1 true 1", last().getTimeRandom() + " " + last().getPowerAlarm() + " " + last().getImageUri());
        // The imageUri option adds a second scheduled alarm. The abs keeps the gap check
        // independent of which alarm comes first in the list, and the gap must fall between 10 and
        // 30 minutes.
        assertEquals(2, scheduled().size());
        long minutesBefore = Math.abs(scheduled().get(1).getTriggerAtMs() - scheduled().get(0).getTriggerAtMs()) / 60000;
        assertTrue(String.valueOf(minutesBefore), minutesBefore >= 10 && minutesBefore <= 30);
    }

    @Test
    public void repeatTextNamesTheMask() {
        MainActivity main = openAdd(AlarmListTest.launch24h());
        // The test relies on the edit screen using this same activity-scoped view model, so values
        // set here reach the repeat text.
        AlarmEditViewModel model = new ViewModelProvider(main).get(AlarmEditViewModel.class);
        model.getRepeatEnabled().setValue(false);
        // The bits run from Monday at 1. So 127 sets all seven days, 31 sets Monday to Friday, 5
        // is Monday plus Wednesday, and 0 is none.
        int[] masks = {127, 31, 5, 0};
        String[] texts = {"Every day", "Weekdays", "Mon Wed", "Never"};
        for (int i = 0; i < masks.length; i++) {
            model.getProgress().setValue(masks[i]);
            assertEquals(texts[i], text(main, R.id.tv_repeat));
        }
    }
}
