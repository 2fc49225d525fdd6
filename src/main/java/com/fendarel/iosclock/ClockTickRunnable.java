/*
 * Stopwatch tick for the main screen. While the view model's stopwatch state is "running", it adds
 * the time since the current start to the earlier elapsed total, splits that into minutes, seconds
 * and hundredths, and shows the result in the time view, in the view model and, when the activity
 * isn't visible, in a notification. It reposts itself every 60 ms; any other state ends the loop.
 */
package com.fendarel.iosclock;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

public final class ClockTickRunnable implements Runnable {
   final MainActivity activity;

   ClockTickRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      AlarmEditViewModel viewModel = this.activity.viewModel;
      // equals is called on the state value itself, so that value must be non-null when this runs.
      if (viewModel.getStopwatchState().getValue().equals("running")) {
         this.activity.setRunElapsed(SystemClock.uptimeMillis() - this.activity.getStopwatchStart());
         MainActivity current = this.activity;
         current.setTotalElapsed(current.getRunElapsed() + this.activity.getStopwatchElapsed());
         // For example, 125340 ms gives 125 s, which is 2 min 5 s. The hundredths field is
         // 125340 % 1000 / 10 = 34.
         current.seconds = (int)(current.getTotalElapsed() / 1000L);
         int totalSeconds = current.seconds;
         current.minutes = totalSeconds / 60;
         current.seconds = totalSeconds % 60;
         current.milliseconds = (int)(current.getTotalElapsed() % 1000L / 10L);
         TextView timeView = this.activity.findViewById(R.id.layout_time);
         timeView.setText((CharSequence)current.formatTime(current.minutes, current.seconds, current.milliseconds));
         this.activity.viewModel.getTimeText().setValue(timeView.getText().toString());
         if (!current.isVisible) {
            current.showStopwatchNotification(current.formatTime(current.minutes, current.seconds, current.milliseconds));
         }

         // With no handler the loop ends here without posting again.
         Handler handler = this.activity.getHandler();
         if (handler != null) {
            handler.postDelayed(this, 60L);
         }
      }
   }
}
