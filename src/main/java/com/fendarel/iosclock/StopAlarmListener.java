/*
 * Stop button for the lock-screen alarm: it cancels this app's notifications on recent SDKs, stops
 * the activity's player if one exists, then finishes the activity directly rather than through
 * handleStopRequest.
 */
package com.fendarel.iosclock;

import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.view.View;

import app.resources.helpers.VersionUtils;

final class StopAlarmListener implements View.OnClickListener {
   final LockSceenAlarmActivity activity;

   StopAlarmListener(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (VersionUtils.isRecentSdk()) {
         this.activity.getSystemService(NotificationManager.class).cancelAll();
      }

      // Any exception from stopping is ignored so finish still runs.
      try {
         MediaPlayer player = this.activity.getMediaPlayer();
         if (player != null) {
            player.stop();
         }
      } catch (Exception e) {
      }

      this.activity.finish();
   }
}
