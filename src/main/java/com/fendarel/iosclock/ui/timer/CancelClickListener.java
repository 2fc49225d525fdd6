/*
 * Resets the timer when cancel is tapped. It sets the button state to "1" first and the timer
 * state to "cancle" second. This lets ButtonStateObserver restore the start button and
 * RunningStateObserver, which treats any non-"running" value as stopped, hide the countdown. It
 * also restores the picker layout directly.
 */
package com.fendarel.iosclock.ui.timer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

final class CancelClickListener implements View.OnClickListener {
   final TimerFragment fragment;

   CancelClickListener(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AlarmEditViewModel viewModel = this.fragment.timerViewModel;
      if (viewModel != null) {
         // Button state goes first, so the start label is back before the timer-state observer
         // runs.
         viewModel.getTimerButtonState().setValue("1");
         viewModel = this.fragment.timerViewModel;
         if (viewModel != null) {
            // The literal is only meaningful as "not running" to RunningStateObserver.
            viewModel.getTimerState().setValue("cancle");
            RelativeLayout pickerLayout = (RelativeLayout)this.fragment.findCachedView(R.id.ll_gonne);
            pickerLayout.setVisibility(0);
            LinearLayout songLayout = (LinearLayout)this.fragment.findCachedView(R.id.rl_gonne2);
            songLayout.setVisibility(0);
            TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
            timerView.setVisibility(8);
         } else {
            throw null;
         }
      } else {
         // timerViewModel is set in onViewCreated; a tap before then ends in a
         // NullPointerException.
         throw null;
      }
   }
}
