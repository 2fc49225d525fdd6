/*
 * The main activity is held only as the Context passed to that helper, and running the runnable
 * changes no other activity state.
 */
package com.fendarel.iosclock;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * Hides the timer notification (ContextExtensions.hideCountDownNotification) when executed.
 */
final class MainRefreshRunnable implements Runnable {
   final MainActivity activity;

   MainRefreshRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ContextExtensions.hideCountDownNotification(this.activity);
   }
}
