package com.fendarel.iosclock;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * Runs the stopwatch from its state in the view model: "running" starts the tick from now,
 * "pause" keeps the time run so far, and "reset" clears it.
 */
final class TickObserver implements Observer<String> {
   final MainActivity activity;
   final ClockTickRunnable tick;

   TickObserver(MainActivity activity, ClockTickRunnable tick) {
      this.activity = activity;
      this.tick = tick;
   }

   @Override
   public void onChanged(String state) {
      Handler handler = this.activity.getHandler();
      handler.removeCallbacks(this.tick);
      if ("running".equals(state)) {
         this.activity.setStopwatchStart(SystemClock.uptimeMillis());
         this.activity.setStopwatchActive(true);
         handler.post(this.tick);
      } else if ("pause".equals(state)) {
         this.activity.setStopwatchElapsed(this.activity.getStopwatchElapsed() + SystemClock.uptimeMillis() - this.activity.getStopwatchStart());
         this.activity.setStopwatchActive(false);
      } else if ("reset".equals(state)) {
         this.activity.setStopwatchElapsed(0L);
         this.activity.viewModel.getTimeText().setValue(this.activity.formatTime(0, 0, 0));
         ContextExtensions.hideCountDownNotification(this.activity);
      }
   }
}
