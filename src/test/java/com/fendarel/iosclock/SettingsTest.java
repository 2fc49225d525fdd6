/*
 * Exercises the settings screen reached from the alarm tab, and the screens and dialogs it leads
 * to: bedtime, the switches, the alarm-screen background, tutorial, rating and link rows. Checks
 * read AppPreferences, AlarmDatabase and the shadow AlarmManager, as well as toasts, dialogs and
 * the intents the app starts. They also read LockSceenAlarmActivity, built directly with a stored
 * alarm's id. The gesture helpers end with a 1500 ms idle so the next lookup sees the screen the
 * tap led to.
 */
package com.fendarel.iosclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.settings.AlarmDatabase;
import com.fendarel.iosclock.settings.AppPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shawnlin.numberpicker.NumberPicker;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bedtime, the settings switches, the alarm-screen background, tutorial and rating rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A press and release, the way the press-scale rows and the switches take a tap. */
    static void tap(View view) {
        // Some views here react to raw touch events rather than performClick, so a DOWN and an UP
        // 50 ms apart are dispatched at (1,1) inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.idle(1500);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApp.idle(1500);
    }

    static int screen(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The alarm tab's settings icon, shown in its edit mode. */
    static void openSettings(MainActivity main) {
        // The settings icon on the alarm tab is reachable only in edit mode, so Edit is clicked
        // first.
        click(main, R.id.edit);
        tap(main.findViewById(R.id.setting_alarm));
    }

    static LockSceenAlarmActivity alarmScreen(Context context) {
        // Takes the first stored alarm's id, so the store must hold at least one alarm.
        int id = AlarmDatabase.getOrCreate(context).getAlarms().get(0).getId();
        // Robolectric's MediaPlayer shadow needs media info for each data source it is given. This
        // provider answers every source with a default entry, so the alarm screen can prepare its
        // sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Built and taken through setup like a normal start, with the id in the "alarm_id" extra.
        return Robolectric.buildActivity(LockSceenAlarmActivity.class, new Intent().putExtra("alarm_id", id)).setup().get();
    }

    @Test
    public void bedtimeButtonSavesTheBedtimeAlarmAndTheRowOpensSettings() {
        MainActivity main = TestApp.launch();
        ContextExtensions.getAppPreferences(main).set24HourFormat(true);
        click(main, R.id.bedtime_ios);
        // The bedtime tab's settings icon leads to the same settings destination as the alarm
        // tab's.
        tap(main.findViewById(R.id.setting_bed));
        assertEquals(R.id.seting, screen(main));
        main.onBackPressed();
        TestApp.idle(1500);

        // The bedtime button opens the shared edit screen titled Bedtime, preset to 23:00 and
        // showing the tomorrow note.
        tap(main.findViewById(R.id.btn_bed_time));
        assertEquals(R.id.editAlarmHostFragment, screen(main));
        assertEquals(main.getString(R.string.bedtime), text(main, R.id.title_edit));
        assertEquals(23, ((NumberPicker) main.findViewById(R.id.nbp_hours)).getValue());
        assertEquals(0, ((NumberPicker) main.findViewById(R.id.nbp_minutes)).getValue());
        assertEquals(main.getString(R.string.tomorrow_note), text(main, R.id.tv_label_x));

        // Saving stores the bedtime alarm last at 23 * 60 = 1380 minutes and schedules it as an
        // alarm clock carrying its id. It then returns to the alarm tab, whose list includes the
        // new alarm.
        tap(main.findViewById(R.id.save_alarm));
        TestApp.idle(3000);
        List<Alarm> alarms = AlarmDatabase.getOrCreate(main).getAlarms();
        Alarm bedtime = alarms.get(alarms.size() - 1);
        assertEquals(23 * 60, bedtime.getTimeInMinutes());
        AlarmManager manager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertTrue(manager.getNextAlarmClock() != null && shadowOf(manager).getScheduledAlarms().stream().anyMatch(a ->
                shadowOf(a.operation).getSavedIntent().getIntExtra("alarm_id", -1) == bedtime.getId()));
        assertEquals(R.id.alarm_ios, screen(main));
        assertEquals(alarms.size(), ((RecyclerView) main.findViewById(R.id.alarms_list_ios)).getAdapter().getItemCount());
    }

    @Test
    public void settingsSwitchesAreRestoredStoredAndReadBack() {
        MainActivity main = TestApp.launch();
        AppPreferences prefs = ContextExtensions.getAppPreferences(main);
        // Set before opening settings, so the 24-hour switch must come up already checked.
        prefs.set24HourFormat(true);
        openSettings(main);
        assertEquals(R.id.seting, screen(main));
        SwitchButton hours24 = main.findViewById(R.id.check_am_pm);
        SwitchButton ios14 = main.findViewById(R.id.ios_14);
        SwitchButton fadeIn = main.findViewById(R.id.check_fade_in);
        assertTrue(hours24.isChecked());
        assertFalse(ios14.isChecked() || fadeIn.isChecked() || ((SwitchButton) main.findViewById(R.id.ios_default)).isChecked());

        // Each tap flips one stored preference: 24-hour off, iOS 14 style on, gradual volume on.
        tap(hours24);
        tap(ios14);
        tap(fadeIn);
        assertFalse(prefs.is24HourFormat());
        assertTrue(prefs.isIosNew() && prefs.isIncreaseVolumeGradually());

        // iOS default opens the add screen in that style: snooze switch instead of the extra rows.
        tap(main.findViewById(R.id.ios_default));
        assertTrue(prefs.isIosDefault());
        assertEquals(R.id.editAlarmHostFragment, screen(main));
        assertEquals(main.getString(R.string.alarm_add), text(main, R.id.title_edit));
        assertEquals(View.GONE, main.findViewById(R.id.power_alarm).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.switch_snooze).getVisibility());
        // the iOS 14 keypad, in 12-hour mode
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ios_time).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_am_pm).getVisibility());

        // The alarm screen ramps the volume up from low.
        assertEquals(0.1f, alarmScreen(main).volume, 0.01f);

        // A fresh launch reads the stored choices. 13:30 now shows as "01:30" with the PM label,
        // and with the iOS 14 style on, the bedtime tab is hidden.
        main = TestApp.launch();
        RecyclerView list = main.findViewById(R.id.alarms_list_ios);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("01:30", ((TextView) row.findViewById(R.id.alarm_time_ios)).getText().toString());
        assertEquals(main.getString(R.string.pm2), ((TextView) row.findViewById(R.id.tv_am)).getText().toString());
        assertFalse(((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.bedtime_ios).isVisible());
    }

    @Test
    public void backgroundPresetAndPickedImageAreSavedAndShownOnTheAlarmScreen() {
        MainActivity main = TestApp.launch();
        AppPreferences prefs = ContextExtensions.getAppPreferences(main);
        openSettings(main);
        // Choosing preset 3 and confirming stores mode 3, toasts the save text and returns to
        // settings. The alarm screen then uses the matching background drawable.
        click(main, R.id.mode_background);
        assertEquals(R.id.background_fragment, screen(main));
        click(main, R.id.bg3);
        click(main, R.id.btn_stop);
        assertEquals(3, prefs.getModeColor().intValue());
        assertEquals(main.getString(R.string.save2), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.seting, screen(main));
        LockSceenAlarmActivity alarmScreen = alarmScreen(main);
        assertEquals(R.drawable.bg33, shadowOf(alarmScreen.findViewById(R.id.bg00).getBackground()).getCreatedFromResId());

        // Reopening the background screen restores the saved preset as checked.
        click(main, R.id.mode_background);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.bg3)).isChecked());
        // Option 6 asks for an image through ACTION_OPEN_DOCUMENT; the shadow then feeds back a
        // result as if the picker returned a content Uri.
        click(main, R.id.bg6);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri image = Uri.parse("content://com.example.photos/image/7");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Confirming a picked image stores mode 1 and the Uri string and takes a persisted
        // permission on the Uri. The alarm screen then shows its image view.
        click(main, R.id.btn_stop);
        assertEquals(1, prefs.getModeColor().intValue());
        assertEquals(image.toString(), prefs.getImageUri());
        assertEquals(image, main.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(View.VISIBLE, alarmScreen(main).findViewById(R.id.img_lock).getVisibility());
    }

    @Test
    public void tutorialRatingAndLinkRowsSendTheirIntents() {
        MainActivity main = TestApp.launch();
        String pkg = main.getPackageName();
        openSettings(main);
        View tutorial = main.findViewById(R.id.tutorial);
        // Two clicks before idling must still leave the tutorial as the current destination.
        tutorial.performClick();
        tutorial.performClick(); // a second quick tap
        TestApp.idle(1500);
        assertEquals(R.id.tutorialFragment, screen(main));
        click(main, R.id.btn_tutorial);
        assertEquals(R.id.seting, screen(main));

        // Confirming with no star chosen only toasts and keeps the dialog open.
        click(main, R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_yes_dl));
        assertEquals(main.getString(R.string.no_star), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Five stars opens the store page for this package, closes the dialog and stores "rateapp"
        // as true.
        tap(dialog.findViewById(R.id.five_star_dl));
        tap(dialog.findViewById(R.id.btn_yes_dl));
        assertEquals("market://details?id=" + pkg, shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(ContextExtensions.getAppPreferences(main).q().getBoolean("rateapp", false));

        click(main, R.id.rate);
        dialog = ShadowDialog.getLatestDialog();
        // Three stars sends a feedback mail intent instead and shows the rate_4start toast.
        tap(dialog.findViewById(R.id.three_star_dl));
        tap(dialog.findViewById(R.id.btn_yes_dl));
        Intent mail = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.rate_4start), ShadowToast.getTextOfLatestToast());

        // The mail row starts an intent whose selector holds the bare "mailto:" data.
        click(main, R.id.rate2);
        assertEquals("mailto:", shadowOf(main.getApplication()).getNextStartedActivity().getSelector().getDataString());
        // Share starts a chooser; the wrapped ACTION_SEND text must end with this package name.
        click(main, R.id.share);
        Intent share = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(pkg));
        // The store row and the privacy row each open a fixed page given as the started intent's
        // data.
        click(main, R.id.rate3);
        assertEquals("market://details?id=" + pkg, shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        click(main, R.id.privacy_app);
        assertEquals("https://developer-page.example/", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
    }
}
