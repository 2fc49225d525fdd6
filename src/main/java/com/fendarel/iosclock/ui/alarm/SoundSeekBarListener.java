/*
 * Drives the alarm volume preview from a seek bar. Pressing the bar starts a looping preview of
 * the selected sound on the alarm stream, and falls back to a bundled raw resource when that
 * fails. Moving the bar sets the view model's volume, the system alarm stream volume, the mute
 * preference and the check_mute label. Releasing it stores the final volume, stops and releases
 * the player, and resets the fragment's touch counter so the next press builds a fresh player.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.io.IOException;

public final class SoundSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    SoundSeekBarListener(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bar, "bar");
        AlarmEditViewModel alarmEditViewModel = soundFragment.viewModel;
        if (alarmEditViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The view model's volume is updated on every move, not only on release.
        alarmEditViewModel.getAlarmVolume().setValue(bar.getProgress());
        AudioManager audioManager = soundFragment.getAudioManager();
        if (audioManager == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // progress is used directly as the stream volume index, so progress 5 sets alarm volume
        // index 5. FLAG_PLAY_SOUND plays a feedback tone on each change.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_PLAY_SOUND);
        Context it = soundFragment.getContext();
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "context!!");
        // Mute is true only at progress 0, and any other value clears it.
        ContextExtensions.getAppPreferences(it).setMute(progress == 0);
        TextView textView = (TextView) soundFragment.findViewCached(R.id.check_mute);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "check_mute");
        textView.setText(String.valueOf(progress));
        if (progress == 0) {
            TextView textView1 = (TextView) soundFragment.findViewCached(R.id.check_mute);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView1, "check_mute");
            textView1.setText("0");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bar, "bar");
        Context context = soundFragment.getContext();
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The fallback URI is built before the try so the catch block can use it if the chosen
        // sound fails.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/rada");
        // touchCount counts presses since the last release, and only a count of 1 creates a
        // player. A second press without a release therefore does not stack a second looping
        // player.
        soundFragment.setTouchCount(soundFragment.getTouchCount() + 1);
        try {
            if (soundFragment.getTouchCount() == 1) {
                soundFragment.setMediaPlayer(new MediaPlayer());
                MediaPlayer it = soundFragment.getMediaPlayer();
                if (it != null) {
                    it.setAudioStreamType(AudioManager.STREAM_ALARM);
                    Context context2 = soundFragment.getContext();
                    if (context2 != null) {
                        AlarmEditViewModel alarmEditViewModel = soundFragment.viewModel;
                        if (alarmEditViewModel != null) {
                            it.setDataSource(context2, Uri.parse(String.valueOf(alarmEditViewModel.getSoundUri().getValue())));
                            it.setLooping(true);
                            // prepare() is synchronous, so start() runs only after the data source
                            // has loaded.
                            it.prepare();
                            it.start();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        } catch (Exception exception) {
            // Fall back to the bundled ringtone when the selected one cannot be played.
            MediaPlayer it = soundFragment.getMediaPlayer();
            // A failure in setDataSource, prepare or start lands here, and the same player is
            // reset and reused for the fallback.
            if (it != null) {
                // reset returns the player to its idle state so a new data source can be set after
                // the failed setup.
                it.reset();
                it.setAudioStreamType(AudioManager.STREAM_ALARM);
                Context context2 = soundFragment.getContext();
                if (context2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                try {
                    // A failure loading the fallback is only printed, and setLooping and start
                    // still run afterwards.
                    it.setDataSource(context2, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                it.setLooping(true);
                try {
                    it.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                it.start();
            }
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bar, "bar");
        AlarmEditViewModel alarmEditViewModel = soundFragment.viewModel;
        if (alarmEditViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The final position is written again on release so the view model holds the value where
        // the drag ended.
        alarmEditViewModel.getAlarmVolume().setValue(bar.getProgress());
        MediaPlayer it = soundFragment.getMediaPlayer();
        if (it != null) {
            // stop then release frees the player. Setting the field to null lets the next first
            // press create a new one.
            it.stop();
            it.release();
            soundFragment.setMediaPlayer(null);
        }
        // Resetting to 0 makes the next press count as the first again.
        soundFragment.setTouchCount(0);
    }

    final SoundFragment soundFragment;
}
