package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Previews and selects the bundled bigvolume raw sound under the name "Memories" when its row is
 * tapped. A tap cancels pending stop tasks and stops and releases the current player. It then
 * stores the URI and name in the view model, and for sound type 2 also in app preferences; this
 * branch shows no check mark. A new alarm-stream player is prepared, started unless muted and
 * handed to the fragment, the ringtone adapter's player is stopped, and a stop follows two seconds
 * later.
 */
final class MemoriesSoundClickListener implements View.OnClickListener {
    final SoundFragment soundFragment;

    MemoriesSoundClickListener(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public final void onClick(View view) {
        // All pending callbacks on the shared handler are dropped so a stop posted by an earlier
        // tap cannot end this preview early.
        soundFragment.getPlayerHandler().removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = soundFragment.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // The player is stopped and released here; the delayed stop task never releases it.
            mediaPlayer.release();
        }

        String ring = Uri.parse("android.resource://" + soundFragment.requireContext().getPackageName() + "/raw/bigvolume").toString();
        // Sound type 2 additionally persists the choice in app preferences; both branches give the
        // view model the same URI and name.
        if (soundFragment.getSoundType() == 2) {
            Context uriContext = soundFragment.requireContext();
            ContextExtensions.getAppPreferences(uriContext).setTimerSoundUri(ring);
            Context nameContext = soundFragment.requireContext();
            ContextExtensions.getAppPreferences(nameContext).setTimerSoundTitle("Memories");
            AlarmEditViewModel uriViewModel = soundFragment.viewModel;
            // A null view model ends in a NullPointerException from Intrinsics.throwNpe.
            if (uriViewModel != null) {
                uriViewModel.getSoundUri().setValue(ring);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            AlarmEditViewModel nameViewModel = soundFragment.viewModel;
            if (nameViewModel != null) {
                nameViewModel.getRingtoneName().setValue("Memories");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            AlarmEditViewModel uriViewModel = soundFragment.viewModel;
            if (uriViewModel != null) {
                uriViewModel.getSoundUri().setValue(ring);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            AlarmEditViewModel nameViewModel = soundFragment.viewModel;
            if (nameViewModel != null) {
                nameViewModel.getRingtoneName().setValue("Memories");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Uri ringUri = Uri.parse("android.resource://" + soundFragment.requireContext().getPackageName() + "/raw/bigvolume");
        SoundFragment targetFragment = soundFragment;
        MediaPlayer previewPlayer = new MediaPlayer();
        // Set before setDataSource and prepare, as MediaPlayer needs the stream type before
        // preparing.
        previewPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

        try {
            previewPlayer.setDataSource(soundFragment.requireContext(), ringUri);
            previewPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        TextView muteCheck = (TextView) soundFragment.findViewCached(R.id.check_mute);
        // With the check_mute text exactly "0" the player stays prepared but silent.
        if (!muteCheck.getText().equals("0")) {
            previewPlayer.start();
        }

        // The fragment now owns this player; the stop task and the next tap find it there.
        targetFragment.setMediaPlayer(previewPlayer);
        if (soundFragment.getRingtoneAdapter() != null) {
            RingtoneAdapter ringtoneAdapter = soundFragment.getRingtoneAdapter();
            if (ringtoneAdapter != null) {
                ringtoneAdapter.stopPlayer();
            }
        }
        // Stop the preview after two seconds
        soundFragment.getPlayerHandler().postDelayed(new MemoriesSoundClickListener.MemoriesPreviewStopRunnable(this), 2000L);
    }

    static final class MemoriesPreviewStopRunnable implements Runnable {
        final MemoriesSoundClickListener clickListener;

        MemoriesPreviewStopRunnable(MemoriesSoundClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final void run() {
            // Fetches the fragment's current player when it runs and stops it; a null player is
            // skipped.
            MediaPlayer mediaPlayer = clickListener.soundFragment.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }
}
