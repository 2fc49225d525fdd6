/*
 * Click handler on the sound picker that selects the bundled gunfire raw resource, named
 * "Gunfire", and plays a short preview. It clears pending handler work and stops and releases the
 * previous preview player. It then records the choice in the view model, and for sound type 2 also
 * in app preferences with the check_gunfire mark shown. Last, it prepares a new MediaPlayer on the
 * alarm stream, hands it to the fragment and schedules StopPlayerRunnable to stop it 2000 ms
 * later.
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
import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.fendarel.iosclock.extensions.ContextExtensions;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

final class GunfireClickListener implements View.OnClickListener {
    final SoundFragment fragment;

    GunfireClickListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Removing every queued callback first cancels the stop posted by a previous tap, which
        // would otherwise end this preview early.
        this.fragment.getPlayerHandler().removeCallbacksAndMessages(null);
        // The old player is stopped and released here; the fragment keeps pointing at it until
        // setMediaPlayer replaces it below.
        MediaPlayer previousPlayer = this.fragment.getMediaPlayer();
        if (previousPlayer != null) {
            previousPlayer.stop();
            previousPlayer.release();
        }
        // This URI string is what the view model and preferences store; it is parsed again below
        // to feed the player.
        String string = Uri.parse("android.resource://" + this.fragment.requireContext().getPackageName() + "/raw/gunfire").toString();
        Intrinsics.checkExpressionValueIsNotNull(string, "(Uri.parse(\"android.reso…raw/gunfire\")).toString()");
        int mode = this.fragment.getSoundType();
        // Only sound type 2 shows the check mark and writes the timer sound URI and title to app
        // preferences. Both branches set the view model's sound URI and ringtone name, and a null
        // viewModel throws a NullPointerException.
        if (mode == 2) {
            ImageView imageView = (ImageView) this.fragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(0);
            Context uriContext = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(uriContext, "requireContext()");
            ContextExtensions.getAppPreferences(uriContext).setTimerSoundUri(string);
            Context nameContext = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(nameContext, "requireContext()");
            ContextExtensions.getAppPreferences(nameContext).setTimerSoundTitle("Gunfire");
            AlarmEditViewModel uriViewModel = this.fragment.viewModel;
            if (uriViewModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            uriViewModel.getSoundUri().setValue(string);
            AlarmEditViewModel nameViewModel = this.fragment.viewModel;
            if (nameViewModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            nameViewModel.getRingtoneName().setValue("Gunfire");
        } else {
            AlarmEditViewModel uriViewModel = this.fragment.viewModel;
            if (uriViewModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            uriViewModel.getSoundUri().setValue(string);
            AlarmEditViewModel nameViewModel = this.fragment.viewModel;
            if (nameViewModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            nameViewModel.getRingtoneName().setValue("Gunfire");
        }
        Uri uri = Uri.parse("android.resource://" + this.fragment.requireContext().getPackageName() + "/raw/gunfire");
        SoundFragment soundFragment = this.fragment;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        // setDataSource and prepare share one try, so an IOException from the data source skips
        // prepare and only logs the stack trace.
        try {
            mediaPlayer.setDataSource(this.fragment.requireContext(), uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) this.fragment.findViewCached(R.id.check_mute);
        Intrinsics.checkExpressionValueIsNotNull(textView, "check_mute");
        // A check_mute text of exactly "0" leaves the prepared player silent; the player is still
        // stored on the fragment.
        if (!textView.getText().equals("0")) {
            mediaPlayer.start();
        }
        soundFragment.setMediaPlayer(mediaPlayer);
        // The adapter's own player is stopped so the list preview and this one don't play
        // together.
        if (this.fragment.getRingtoneAdapter() != null) {
            RingtoneAdapter ringtoneAdapter = this.fragment.getRingtoneAdapter();
            if (ringtoneAdapter != null) {
                ringtoneAdapter.stopPlayer();
            }
        }
        this.fragment.getPlayerHandler().postDelayed(new StopPlayerRunnable(this), 2000L);
    }

    /**
     * Runs 2000 ms after the tap and stops whatever player the fragment holds at that moment,
     * without releasing it; the next tap does the release.
     */
    static final class StopPlayerRunnable implements Runnable {
        final GunfireClickListener owner;

        StopPlayerRunnable(GunfireClickListener owner) {
            this.owner = owner;
        }

        @Override // java.lang.Runnable
        public final void run() {
            MediaPlayer player = this.owner.fragment.getMediaPlayer();
            if (player != null) {
                player.stop();
            }
        }
    }
}
