package com.fendarel.iosclock.ui.timer;

import androidx.lifecycle.Observer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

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
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
