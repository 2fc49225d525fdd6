/*
 * Copies each progress value from the view model into the circular progress bar, converting the
 * integer to the float that the bar expects.
 */
package com.fendarel.iosclock.ui.timer;

import androidx.lifecycle.Observer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fendarel.iosclock.R;

public final class ProgressObserver implements Observer<Integer> {
   final TimerFragment fragment;

   ProgressObserver(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Integer progress) {
      CircularProgressBar progressBar = (CircularProgressBar)this.fragment.findCachedView(R.id.circularProgressBar);
      if (progress != null) {
         progressBar.setProgress((float)progress);
      } else {
         // A null progress value ends in a NullPointerException rather than being ignored.
         throw null;
      }
   }
}
