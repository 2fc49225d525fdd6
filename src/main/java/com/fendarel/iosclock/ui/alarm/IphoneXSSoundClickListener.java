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
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Previews and selects the bundled phonexs raw sound when its row is tapped. A tap cancels pending
 * stop tasks and stops and releases the fragment's current player. It then stores the sound's URI
 * and the name "IphoneXS" in the view model, and for sound type 2 also in app preferences with the
 * check_ip1 mark shown. Finally it builds a new player on the alarm stream, plays it unless muted,
 * hands it to the fragment, stops the ringtone adapter's player and schedules a stop two seconds
 * later.
 */
final class IphoneXSSoundClickListener implements View.OnClickListener {
    final SoundFragment soundFragment;

    IphoneXSSoundClickListener(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public final void onClick(View view) {
        // Clearing every callback on the shared handler first means a stop task from an earlier
        // tap cannot cut off the preview started below.
        this.soundFragment.getPlayerHandler().removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = this.soundFragment.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // The stop task only stops its player; release happens here on the next tap.
            mediaPlayer.release();
        }

        String ring = Uri.parse("android.resource://" + this.soundFragment.requireContext().getPackageName() + "/raw/phonexs").toString();
        // Only sound type 2 writes preferences and shows the check mark; both branches set the
        // same view model values.
        if (this.soundFragment.getSoundType() == 2) {
            ImageView checkIcon = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            checkIcon.setVisibility(View.VISIBLE);
            Context uriContext = this.soundFragment.requireContext();
            ContextExtensions.getAppPreferences(uriContext).setTimerSoundUri(ring);
            Context nameContext = this.soundFragment.requireContext();
            ContextExtensions.getAppPreferences(nameContext).setTimerSoundTitle("IphoneXS");
            AlarmEditViewModel uriViewModel = this.soundFragment.viewModel;
            // A null view model ends in a NullPointerException from Intrinsics.throwNpe after the
            // preferences have already been written.
            if (uriViewModel != null) {
                uriViewModel.getSoundUri().setValue(ring);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            AlarmEditViewModel nameViewModel = this.soundFragment.viewModel;
            if (nameViewModel != null) {
                nameViewModel.getRingtoneName().setValue("IphoneXS");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            AlarmEditViewModel uriViewModel = this.soundFragment.viewModel;
            if (uriViewModel != null) {
                uriViewModel.getSoundUri().setValue(ring);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            AlarmEditViewModel nameViewModel = this.soundFragment.viewModel;
            if (nameViewModel != null) {
                nameViewModel.getRingtoneName().setValue("IphoneXS");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Uri ringUri = Uri.parse("android.resource://" + this.soundFragment.requireContext().getPackageName() + "/raw/phonexs");
        SoundFragment targetFragment = this.soundFragment;
        MediaPlayer previewPlayer = new MediaPlayer();
        // The stream type is set before setDataSource and prepare, since MediaPlayer needs it
        // before preparing.
        previewPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

        try {
            previewPlayer.setDataSource(this.soundFragment.requireContext(), ringUri);
            previewPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        TextView muteCheck = (TextView) this.soundFragment.findViewCached(R.id.check_mute);
        // When the check_mute text is exactly "0" the player is prepared but not started; it is
        // still stored and later stopped.
        if (!muteCheck.getText().equals("0")) {
            previewPlayer.start();
        }

        // Stored before the adapter is stopped, so the stop task and the next tap reach this
        // player through getMediaPlayer.
        targetFragment.setMediaPlayer(previewPlayer);
        if (this.soundFragment.getRingtoneAdapter() != null) {
            RingtoneAdapter ringtoneAdapter = this.soundFragment.getRingtoneAdapter();
            if (ringtoneAdapter != null) {
                ringtoneAdapter.stopPlayer();
            }
        }

        // Stop the preview after two seconds
        soundFragment.getPlayerHandler().postDelayed(new IphoneXSSoundClickListener.IphoneXSPreviewStopRunnable(this), 2000L);
    }

    static final class IphoneXSPreviewStopRunnable implements Runnable {
        final IphoneXSSoundClickListener clickListener;

        IphoneXSPreviewStopRunnable(IphoneXSSoundClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final void run() {
            // Reads the player when it runs instead of holding a reference, so it stops whatever
            // player the fragment has two seconds after the tap.
            MediaPlayer mediaPlayer = this.clickListener.soundFragment.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }
}
