/*
 * Click handler on the sound picker that selects the bundled maxvolume2 raw resource, named
 * "Coffin", and plays a two-second preview. It first clears pending handler work and stops and
 * releases the previous preview player. It then records the choice in the shared view model, and
 * also in app preferences when the fragment's sound type is 2. Finally it builds a fresh
 * MediaPlayer, stores it on the fragment and schedules StopPlayerRunnable to stop it after 2000
 * ms.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.fendarel.iosclock.extensions.ContextExtensions;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

final class CoffinClickListener implements View.OnClickListener {
    final SoundFragment fragment;

    CoffinClickListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing every pending message first drops a stop scheduled by an earlier tap, which
        // would otherwise cut this new preview short.
        this.fragment.getPlayerHandler().removeCallbacksAndMessages(null);
        MediaPlayer previousPlayer = this.fragment.getMediaPlayer();
        if (previousPlayer != null) {
            previousPlayer.stop();
            previousPlayer.release();
        }
        // The same android.resource URI is used as the stored string and, parsed again below, as
        // the player's data source.
        String string = Uri.parse("android.resource://" + this.fragment.requireContext().getPackageName() + "/raw/maxvolume2").toString();
        Intrinsics.checkExpressionValueIsNotNull(string, "(Uri.parse(\"android.reso…/maxvolume2\")).toString()");
        int mode = this.fragment.getSoundType();
        // Sound type 2 also saves the choice as the timer sound URI and title in app preferences.
        // Every type writes the URI and the name into the view model's LiveData, and a null
        // viewModel throws a NullPointerException.
        if (mode == 2) {
            Context uriContext = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(uriContext, "requireContext()");
            ContextExtensions.getAppPreferences(uriContext).setTimerSoundUri(string);
            Context nameContext = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(nameContext, "requireContext()");
            ContextExtensions.getAppPreferences(nameContext).setTimerSoundTitle("Coffin");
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
            nameViewModel.getRingtoneName().setValue("Coffin");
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
            nameViewModel.getRingtoneName().setValue("Coffin");
        }
        Uri uri = Uri.parse("android.resource://" + this.fragment.requireContext().getPackageName() + "/raw/maxvolume2");
        SoundFragment soundFragment = this.fragment;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        try {
            mediaPlayer.setDataSource(this.fragment.requireContext(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // prepare runs synchronously in its own try, so it is attempted even after setDataSource
        // has logged an IOException.
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) this.fragment.findViewCached(R.id.check_mute);
        Intrinsics.checkExpressionValueIsNotNull(textView, "check_mute");
        // When the check_mute view's text is exactly "0", the player is prepared and kept but not
        // started.
        if (!textView.getText().equals("0")) {
            mediaPlayer.start();
        }
        soundFragment.setMediaPlayer(mediaPlayer);
        // Stops any preview that the ringtone adapter's list is playing, so two sounds don't
        // overlap.
        if (this.fragment.getRingtoneAdapter() != null) {
            RingtoneAdapter ringtoneAdapter = this.fragment.getRingtoneAdapter();
            if (ringtoneAdapter != null) {
                ringtoneAdapter.stopPlayer();
            }
        }
        this.fragment.getPlayerHandler().postDelayed(new StopPlayerRunnable(this), 2000L);
    }

    /**
     * Delayed stop for the preview. It reads the fragment's player when it runs, so it acts on
     * whichever player is stored at that moment, and it only stops it; the release happens on the
     * next tap.
     */
    static final class StopPlayerRunnable implements Runnable {
        final CoffinClickListener owner;

        StopPlayerRunnable(CoffinClickListener owner) {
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
