/*
 * Writes each countdown string from the view model into the timer text view; a null string ends in
 * a NullPointerException instead of blanking the text.
 */
package com.fendarel.iosclock.ui.timer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

public final class TimerTextObserver implements Observer<String> {
   final TimerFragment fragment;

   TimerTextObserver(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(String text) {
      TextView timerView = (TextView)this.fragment.findCachedView(R.id.tv_timer);
      if (text != null) {
         timerView.setText(text);
      } else {
         throw null;
      }
   }
}
