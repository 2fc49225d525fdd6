package com.fendarel.iosclock;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * Runs the timer from its state in the view model: each "running" starts, pauses or resumes it,
 * and "cancle" stops it. A start from zero takes the duration the timer tab stored.
 */
final class StateObserver implements Observer<String> {
   final MainActivity activity;

   StateObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(String state) {
      if ("running".equals(state)) {
         if (!this.activity.isRunning && this.activity.elapsedTicks <= 0) {
            this.activity.elapsedTicks = 0;
            this.activity.timerTotal = ContextExtensions.getAppPreferences(this.activity).getTimerSeconds();
         }
         this.activity.toggleRunning();
      } else if ("cancle".equals(state)) {
         if (this.activity.isRunning) {
            this.activity.toggleRunning();
         }
         this.activity.elapsedTicks = 0;
         ContextExtensions.hideCountDownNotification(this.activity);
      }
   }
}
