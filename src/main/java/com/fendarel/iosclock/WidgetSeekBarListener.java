/*
 * Maps the seek bar's progress to the configure activity's background alpha and redraws on every
 * change, whether from the user or from code; touch start and stop are ignored.
 */
package com.fendarel.iosclock;

import android.widget.SeekBar;

public final class WidgetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final WidgetDateTimeConfigureActivity activity;

   WidgetSeekBarListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      WidgetDateTimeConfigureActivity target = this.activity;
      // Progress is divided by 100, so a progress of 45 becomes an alpha of 0.45.
      target.backgroundAlpha = (float)progress / 100.0F;
      target.updateBackground();
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
