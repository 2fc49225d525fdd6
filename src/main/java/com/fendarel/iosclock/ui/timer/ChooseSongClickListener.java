/*
 * Opens the sound chooser from the timer screen, passing "sound" = 2 as the navigation argument.
 * It only navigates while the current destination is countdown_ios.
 */
package com.fendarel.iosclock.ui.timer;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;

import com.fendarel.iosclock.R;

import kotlin.TuplesKt;

final class ChooseSongClickListener implements View.OnClickListener {
   final TimerFragment fragment;

   ChooseSongClickListener(TimerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Bundle args = BundleKt.bundleOf(TuplesKt.to("sound", 2));
      NavDestination destination = this.fragment.getNaviController().getCurrentDestination();
      // NavController rejects an action id that does not belong to the current destination, so a
      // second quick tap after leaving would otherwise throw.
      if (destination != null && destination.getId() == R.id.countdown_ios) {
         this.fragment.getNaviController().navigate(R.id.action_countdown_ios_to_soundFragment, args);
      }
   }
}
