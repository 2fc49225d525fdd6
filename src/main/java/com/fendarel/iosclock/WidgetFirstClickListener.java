package com.fendarel.iosclock;

import android.view.View;

final class WidgetFirstClickListener implements View.OnClickListener {
   final WidgetDateTimeConfigureActivity activity;

   WidgetFirstClickListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only forwards the click; all behaviour lives in pickBackgroundColor.
      this.activity.pickBackgroundColor();
   }
}
