/*
 * Starts the looping alarm sound for the lock-screen alarm activity unless the app preferences say
 * mute. It releases any player the activity already holds, sets the alarm stream volume, picks one
 * of two bundled raw sounds at random, and stores the new player back on the activity so later
 * code can reach it.
 */
package com.fendarel.iosclock;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fendarel.iosclock.extensions.ContextExtensions;

import java.io.IOException;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

final class AlarmSoundRunnable implements Runnable {
   final LockSceenAlarmActivity activity;

   AlarmSoundRunnable(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (!ContextExtensions.getAppPreferences(this.activity).isMute()) {
         MediaPlayer currentPlayer = this.activity.getMediaPlayer();
         if (currentPlayer != null) {
            // Stops and releases any earlier player so two looping sounds never overlap.
            currentPlayer.stop();
            currentPlayer.release();
         }

         this.activity.setAudioManager((AudioManager)this.activity.getSystemService(Context.AUDIO_SERVICE));
         AudioManager audioManager = this.activity.getAudioManager();
         audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 100, AudioManager.FLAG_PLAY_SOUND);
         Uri soundUri = Uri.parse("android.resource://" + this.activity.getBaseContext().getPackageName() + "/raw/sos");
         // IntRange(1, 2) is inclusive, so choice is 1 or 2 with even odds; 2 swaps the URI to the
         // sos2 resource and 1 keeps sos.
         int choice = RangesKt.random(new IntRange(1, 2), Random.Default);
         if (choice == 2) {
            StringBuilder path = new StringBuilder();
            path.append("android.resource://");
            path.append(this.activity.getBaseContext().getPackageName());
            path.append("/raw/sos2");
            soundUri = Uri.parse(path.toString());
         }

         MediaPlayer player = new MediaPlayer();
         player.setAudioStreamType(AudioManager.STREAM_ALARM);

         try {
            player.setDataSource(this.activity, soundUri);
         } catch (IOException e) {
            e.printStackTrace();
         }

         // The activity's volume field is used for both channels, so left and right always match.
         float volume = this.activity.volume;
         player.setVolume(volume, volume);
         player.setLooping(true);

         try {
            player.prepare();
            player.start();
         } catch (IOException e) {
            e.printStackTrace();
         }

         // Stored on the activity so the next run can stop and release this player before making
         // another.
         this.activity.setMediaPlayer(player);
      }
   }
}
