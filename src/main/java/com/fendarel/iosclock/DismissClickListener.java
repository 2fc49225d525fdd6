/*
 * Dismiss click handler for the lock-screen alarm: on a recent SDK it cancels all of this app's
 * shown notifications, then leaves the rest of the stop work to handleStopRequest.
 */
package com.fendarel.iosclock;

import android.app.NotificationManager;
import android.view.View;

import app.resources.helpers.VersionUtils;

final class DismissClickListener implements View.OnClickListener {
   final LockSceenAlarmActivity activity;

   DismissClickListener(LockSceenAlarmActivity activity) {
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
