package com.fendarel.iosclock;

import android.view.View;

final class WidgetThirdClickListener implements View.OnClickListener {
   final WidgetDateTimeConfigureActivity activity;

   WidgetThirdClickListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only forwards the click; all behaviour lives in updateTextShadow.
      this.activity.updateTextShadow();
   }
}
