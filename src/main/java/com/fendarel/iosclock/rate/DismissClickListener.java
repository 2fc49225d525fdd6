/*
 * Click handler that dismisses the RateDialog's current dialog; RateDialog attaches it to the
 * layout's root container.
 */
package com.fendarel.iosclock.rate;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final RateDialog rateDialog;

   DismissClickListener(RateDialog rateDialog) {
      this.rateDialog = rateDialog;
   }

   @Override
   public final void onClick(View view) {
      this.rateDialog.getDialog().dismiss();
   }
}
