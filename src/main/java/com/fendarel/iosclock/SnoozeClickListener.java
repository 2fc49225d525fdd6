/*
 * Snooze click handler for the lock-screen alarm: on a recent SDK it cancels all of this app's
 * notifications, then calls handleStopRequest, the same path the dismiss handlers use.
 */
package com.fendarel.iosclock;

import android.app.NotificationManager;
import android.view.View;

import app.resources.helpers.VersionUtils;

final class SnoozeClickListener implements View.OnClickListener {
   final LockSceenAlarmActivity activity;

   SnoozeClickListener(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (VersionUtils.isRecentSdk()) {
         this.activity.getSystemService(NotificationManager.class).cancelAll();
      }

      this.activity.handleStopRequest();
   }
}
