/*
 * Handles taps on the start button, reading the hours, minutes and seconds pickers into a total
 * number of seconds. The button's current label picks the next button state. Start sends "2",
 * hides the pickers and shows the countdown. Pause sends "3". Any other label, such as resume,
 * sends "2". Every branch saves the total seconds to app preferences, and all paths finish by
 * setting the timer state to "running".
 */
package com.fendarel.iosclock.ui.timer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.shawnlin.numberpicker.NumberPicker;

final class StartButtonClickListener implements View.OnClickListener {
   final TimerFragment fragment;

   StartButtonClickListener(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Picker values are read before branching because every branch stores the same total.
      int hours = ((NumberPicker)this.fragment.findCachedView(R.id.nbp_hours_timer)).getValue();
      int minutes = ((NumberPicker)this.fragment.findCachedView(R.id.nbp_min_timer)).getValue();
      int seconds = ((NumberPicker)this.fragment.findCachedView(R.id.nbp_sec_timer)).getValue();
      TextView startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
      // The label set by ButtonStateObserver is the only state this listener consults, so it and
      // the string resources must stay in step.
      if (startButton.getText().equals(this.fragment.requireContext().getString(R.string.start))) {
         AlarmEditViewModel viewModel = this.fragment.timerViewModel;
         if (viewModel != null) {
            viewModel.getTimerButtonState().setValue("2");
            Context context = this.fragment.requireContext();
            // Example: 1 h 2 min 3 s gives 1*3600 + 2*60 + 3 = 3723 seconds, which bindTimerState
            // later splits back into the pickers.
            ContextExtensions.getAppPreferences(context).setTimerSeconds(hours * 3600 + minutes * 60 + seconds);
            RelativeLayout pickerLayout = (RelativeLayout)this.fragment.findCachedView(R.id.ll_gonne);
            pickerLayout.setVisibility(8);
            LinearLayout songLayout = (LinearLayout)this.fragment.findCachedView(R.id.rl_gonne2);
            songLayout.setVisibility(8);
            TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
            timerView.setVisibility(0);
         } else {
            throw null;
         }
      } else {
         startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
         Context context;
         if (startButton.getText().equals(this.fragment.requireContext().getString(R.string.pause))) {
            AlarmEditViewModel viewModel = this.fragment.timerViewModel;
            if (viewModel != null) {
               // "3" makes ButtonStateObserver show the resume label.
               viewModel.getTimerButtonState().setValue("3");
               context = this.fragment.requireContext();
               ContextExtensions.getAppPreferences(context).setTimerSeconds(hours * 3600 + minutes * 60 + seconds);
            } else {
               throw null;
            }
         } else {
            AlarmEditViewModel viewModel = this.fragment.timerViewModel;
            if (viewModel != null) {
               // Resuming reuses "2", the same state as a fresh start, so the button shows pause
               // again.
               viewModel.getTimerButtonState().setValue("2");
               context = this.fragment.requireContext();
               ContextExtensions.getAppPreferences(context).setTimerSeconds(hours * 3600 + minutes * 60 + seconds);
            } else {
               throw null;
            }
         }
      }

      AlarmEditViewModel viewModel = this.fragment.timerViewModel;
      if (viewModel != null) {
         // Set on every branch, including pause, so RunningStateObserver sees "running" and flips
         // timerRunning on each tap.
         viewModel.getTimerState().setValue("running");
      } else {
         throw null;
      }
   }
}
