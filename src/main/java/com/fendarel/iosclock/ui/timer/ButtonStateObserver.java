/*
 * Keeps the timer screen's start and cancel buttons in line with the button-state string in the
 * shared view model. TimerFragment.bindTimerState registers it against the view lifecycle owner.
 * StartButtonClickListener writes "2" or "3" and CancelClickListener writes "1". Each change
 * recolours the buttons and swaps the button label and background, and only the reset case also
 * swaps the countdown text back for the pickers.
 */
package com.fendarel.iosclock.ui.timer;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

// "1" resets to the start state, "2" shows pause, anything else shows resume
public final class ButtonStateObserver implements Observer<String> {
   /**
    * Owning fragment; every view is fetched through its findCachedView, so the fragment's view
    * must exist when a change arrives.
    */
   final TimerFragment fragment;

   ButtonStateObserver(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(String state) {
      // Calling equals on the literal means a null state falls through to the resume branch
      // instead of throwing.
      if ("1".equals(state)) {
         ((TextView)this.fragment.findCachedView(R.id.cancel_timer)).setTextColor(Color.parseColor("#514F4F"));
         TextView startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
         startButton.setText(this.fragment.requireContext().getString(R.string.start));
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setTextColor(Color.parseColor("#67b67d"));
         RelativeLayout pickerLayout = (RelativeLayout)this.fragment.findCachedView(R.id.ll_gonne);
         // 0 is View.VISIBLE, so the hour/minute/second pickers return.
         pickerLayout.setVisibility(0);
         LinearLayout songLayout = (LinearLayout)this.fragment.findCachedView(R.id.rl_gonne2);
         // The song-choice row is shown again as well.
         songLayout.setVisibility(0);
         TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
         // 8 is View.GONE, so the countdown text takes no space while the pickers are shown.
         timerView.setVisibility(8);
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setBackgroundResource(R.drawable.start_backgroud);
      } else if ("2".equals(state)) {
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setTextColor(Color.parseColor("#D5942F"));
         TextView startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
         // The pause label is what StartButtonClickListener compares against to pick its "3"
         // branch.
         startButton.setText(this.fragment.requireContext().getString(R.string.pause));
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setBackgroundResource(R.drawable.resume_backgroud);
      } else {
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setTextColor(Color.parseColor("#67b67d"));
         TextView startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
         // Any value other than "1" or "2", including "3", lands here, which leaves a resume label
         // that the start listener's last branch handles.
         startButton.setText(this.fragment.requireContext().getString(R.string.resume));
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setBackgroundResource(R.drawable.start_backgroud);
      }

   }
}
