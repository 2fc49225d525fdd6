/*
 * When the alarm is no longer active, removes every pending callback and message from the
 * activity's stopHandler, ignoring any exception; while the alarm is active the handler is left
 * alone.
 */
package com.fendarel.iosclock;

final class CallbackCleanupRunnable implements Runnable {
   final LockSceenAlarmActivity activity;

   CallbackCleanupRunnable(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (!this.activity.getAlarmActive()) {
         try {
            this.activity.stopHandler.removeCallbacksAndMessages((Object)null);
         } catch (Exception e) {
         }
      }

   }
}
