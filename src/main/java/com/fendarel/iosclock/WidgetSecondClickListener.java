package com.fendarel.iosclock;

import android.view.View;

final class WidgetSecondClickListener implements View.OnClickListener {
   final WidgetDateTimeConfigureActivity activity;

   WidgetSecondClickListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only forwards the click; all behaviour lives in pickTextColor.
      this.activity.pickTextColor();
   }
}
