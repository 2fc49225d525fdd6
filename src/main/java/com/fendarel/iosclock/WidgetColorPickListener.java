/*
 * Two-argument callback: when the Boolean is true it stores the Integer as the configure
 * activity's background color and calls updateBackground; when false nothing changes. The Boolean
 * is unboxed, so a null would throw.
 */
package com.fendarel.iosclock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class WidgetColorPickListener implements Function2<Boolean, Integer, Unit> {
   final WidgetDateTimeConfigureActivity activity;

   WidgetColorPickListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean confirmed, Integer value) {
      if (confirmed) {
         this.activity.backgroundColor = value;
         this.activity.updateBackground();
      }

      return null;
   }
}
