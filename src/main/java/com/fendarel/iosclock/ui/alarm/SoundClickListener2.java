/*
 * Selects the bundled raw "rada" sound and previews it. A tap first cancels pending handler work
 * and stops and releases the fragment's player. It records the sound's URI and name in the view
 * model, and also in app preferences with the default check shown when getSoundType() is 2. It
 * then plays the sound on the alarm stream through a new MediaPlayer stored back in the fragment.
 * The ringtone adapter's player is stopped, and a delayed StopPlayerRunnable ends the preview.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

 final class SoundClickListener2 implements View.OnClickListener {
    final SoundFragment fragment;
    SoundClickListener2( SoundFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        // Cleared first so a stop scheduled by an earlier tap does not cut off the player started
        // below.
        fragment.getPlayerHandler().removeCallbacksAndMessages(null);
        MediaPlayer mp = fragment.getMediaPlayer();
        if (mp != null) mp.stop();
        // The released player stays in the fragment until setMediaPlayer replaces it further down.
        if (mp != null) mp.release();

        String rawPath = Uri.parse("android.resource://" + fragment.requireContext().getPackageName() + "/raw/rada").toString();
        Intrinsics.checkExpressionValueIsNotNull(rawPath, "(Uri.parse(\"android.reso\u2026)}/raw/rada\")).toString()");

        if (fragment.getSoundType() == 2) {
            ImageView checkDefault = (ImageView) fragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(checkDefault, "check_default");
            checkDefault.setVisibility(View.VISIBLE);

            Context ctx1 = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(ctx1, "requireContext()");
            // Only this branch writes the timer sound preferences and shows check_default; both
            // branches write the same view model values.
            ContextExtensions.getAppPreferences(ctx1).setTimerSoundUri(rawPath);

            Context ctx2 = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(ctx2, "requireContext()");
            ContextExtensions.getAppPreferences(ctx2).setTimerSoundTitle("Iphone tone");

            AlarmEditViewModel vm = fragment.viewModel;
            if (vm != null) {
                vm.getSoundUri().setValue( rawPath);
                vm.getRingtoneName().setValue( "Iphone alarm");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            AlarmEditViewModel vm = fragment.viewModel;
            if (vm != null) {
                vm.getSoundUri().setValue( rawPath);
                vm.getRingtoneName().setValue( "Iphone alarm");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Uri rawUri = Uri.parse("android.resource://" + fragment.requireContext().getPackageName() + "/raw/rada");
        {
            MediaPlayer tmp = new MediaPlayer();
            tmp.setAudioStreamType(AudioManager.STREAM_ALARM);
            try {
                tmp.setDataSource(fragment.requireContext(), rawUri);
                // prepare() is synchronous, so the player is ready on return unless an IOException
                // was caught.
                tmp.prepare();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            TextView muteText = (TextView) fragment.findViewCached(R.id.check_mute);
            Intrinsics.checkExpressionValueIsNotNull(muteText, "check_mute");
            // Playback starts only when the check_mute text is not "0". The player is stored
            // either way, so a later stop or release reaches it.
            if (!muteText.getText().equals("0")) tmp.start();
            fragment.setMediaPlayer(tmp);
        }

        if (fragment.getRingtoneAdapter() != null) {
            RingtoneAdapter adapter = fragment.getRingtoneAdapter();
            if (adapter != null) adapter.stopPlayer();
        }

        // Stop the preview after three seconds
        fragment.getPlayerHandler().postDelayed(new StopPlayerRunnable(this), 3000L);
    }


    static final class StopPlayerRunnable implements Runnable {
        final SoundClickListener2 listener;
        StopPlayerRunnable(SoundClickListener2 listener) { this.listener = listener; }

        @Override
        public final void run() {
            // Reads the player at run time, so it stops whatever the fragment holds then. That is
            // normally the player from the latest tap, since earlier runnables were removed.
            MediaPlayer mp2 = listener.fragment.getMediaPlayer();
            if (mp2 != null) mp2.stop();
        }
    }

}
