/*
 * Switches the timer screen between its running and idle layouts from the timer-state string. It
 * receives "running" from StartButtonClickListener and "cancle" from CancelClickListener.
 * "running" hides the pickers and song row and shows the countdown text and progress bar. Any
 * other value, null included, restores the start button colours, label and background, shows the
 * pickers and hides both countdown views. It also flips the fragment's timerRunning flag.
 */
package com.fendarel.iosclock.ui.timer;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fendarel.iosclock.R;

public final class RunningStateObserver implements Observer<String> {
   final TimerFragment fragment;

   RunningStateObserver(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(String state) {
      // Literal-first equals keeps a null state on the idle branch.
      if ("running".equals(state)) {
         ((TextView)this.fragment.findCachedView(R.id.cancel_timer)).setTextColor(Color.parseColor("#FFFFFF"));
         // XOR with true flips the flag rather than setting it, so two "running" events in a row
         // leave it false again.
         this.fragment.timerRunning = this.fragment.timerRunning ^ true;
         RelativeLayout pickerLayout = (RelativeLayout)this.fragment.findCachedView(R.id.ll_gonne);
         pickerLayout.setVisibility(8);
         LinearLayout songLayout = (LinearLayout)this.fragment.findCachedView(R.id.rl_gonne2);
         songLayout.setVisibility(8);
         TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
         timerView.setVisibility(0);
         CircularProgressBar progressBar = (CircularProgressBar)this.fragment.findCachedView(R.id.circularProgressBar);
         // The progress bar is only made visible here; ProgressObserver just updates its value.
         progressBar.setVisibility(0);
      } else {
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setTextColor(Color.parseColor("#67b67d"));
         ((TextView)this.fragment.findCachedView(R.id.cancel_timer)).setTextColor(Color.parseColor("#514F4F"));
         ((TextView)this.fragment.findCachedView(R.id.btn_start_timer)).setBackgroundResource(R.drawable.start_backgroud);
         TextView startButton = (TextView)this.fragment.findCachedView(R.id.btn_start_timer);
         startButton.setText(this.fragment.requireContext().getString(R.string.start));
         RelativeLayout pickerLayout = (RelativeLayout)this.fragment.findCachedView(R.id.ll_gonne);
         pickerLayout.setVisibility(0);
         LinearLayout songLayout = (LinearLayout)this.fragment.findCachedView(R.id.rl_gonne2);
         songLayout.setVisibility(0);
         TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
         timerView.setVisibility(8);
         CircularProgressBar progressBar = (CircularProgressBar)this.fragment.findCachedView(R.id.circularProgressBar);
         // Hidden with GONE (8), matching the countdown text.
         progressBar.setVisibility(8);
      }

   }
}
