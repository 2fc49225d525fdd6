/*
 * Two-argument callback: when the Boolean is true it stores the Integer as the configure
 * activity's selected size and calls applySize; when false nothing changes. The Boolean is
 * unboxed, so a null would throw.
 */
package com.fendarel.iosclock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class WidgetSizePickListener implements Function2<Boolean, Integer, Unit> {
   final WidgetDateTimeConfigureActivity activity;

   WidgetSizePickListener(WidgetDateTimeConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean confirmed, Integer value) {
      if (confirmed) {
         this.activity.selectedSize = value;
         this.activity.applySize();
      }

      return null;
   }
}
