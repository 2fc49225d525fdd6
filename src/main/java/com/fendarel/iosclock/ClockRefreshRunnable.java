/*
 * Self-rescheduling tick: each run advances the activity's countdown, then reposts itself on the
 * countdown handler 950 ms later, so it repeats until its callbacks are removed.
 */
package com.fendarel.iosclock;

public final class ClockRefreshRunnable implements Runnable {
   final LockSceenAlarmActivity activity;

   ClockRefreshRunnable(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.tickCountdown();
      this.activity.getCountdownHandler().postDelayed(this, 950L);
   }
}
