package com.fendarel.iosclock.rate;

import kotlin.n;

/**
 * Closes the dialog without recording a rating or touching the stored config.
 */
final class CancelAction implements kotlin.r.c.a<n> {
   final RateDialog rateDialog;

   @Override
   public final n invoke() {
      this.rateDialog.getDialog().dismiss();
      return null;
   }

   CancelAction(RateDialog rateDialog) {
      this.rateDialog = rateDialog;
   }
}
