/*
 * Runnable wrapper that closes the lock-screen alarm activity it holds by calling finish each time
 * it is run.
 */
package com.fendarel.iosclock;

final class ActivityFinishRunnable implements Runnable {
   final LockSceenAlarmActivity activity;

   ActivityFinishRunnable(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.finish();
   }
}
