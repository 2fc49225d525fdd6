/*
 * Closes the rating dialog owned by the given RateDialog when invoked, without recording any
 * rating or preference.
 */
package com.fendarel.iosclock.rate;

import kotlin.Unit;

final class CancelAction implements kotlin.jvm.functions.Function0<Unit> {
   final RateDialog rateDialog;

   @Override
   public final Unit invoke() {
      this.rateDialog.getDialog().dismiss();
      return null;
   }

   CancelAction(RateDialog rateDialog) {
      this.rateDialog = rateDialog;
   }
}
