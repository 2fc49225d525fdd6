/*
 * Fixed-rate tick loop: while isRunning is set and onTick returns true, it bumps both tick
 * counters and reposts at lastTickTime plus tickCount times TICK_INTERVAL, so one late run does
 * not shift later ticks.
 */
package com.fendarel.iosclock;

public final class PeriodicTickRunnable implements Runnable {
   final MainActivity activity;

   PeriodicTickRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      MainActivity current = this.activity;
      if (current.isRunning && current.onTick()) {
         current = this.activity;
         int tick = ++current.tickCount;
         current.elapsedTicks++;
         current.tickHandler.postAtTime(this, current.lastTickTime + tick * current.TICK_INTERVAL);
      }

   }
}
