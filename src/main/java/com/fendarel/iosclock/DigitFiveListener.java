/*
 * Keypad button for the lock-screen math answer: appends the digit 5 to the answer field's text
 * and moves the cursor to the end, so each further digit press keeps building the number left to
 * right.
 */
package com.fendarel.iosclock;

import android.view.View;
import android.widget.EditText;

final class DigitFiveListener implements View.OnClickListener {
   final LockSceenAlarmActivity activity;

   DigitFiveListener(LockSceenAlarmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ((EditText)this.activity.findCachedView(R.id.edt_result)).setText((CharSequence)(((EditText)this.activity.findCachedView(R.id.edt_result)).getText() + "5"));
      ((EditText)this.activity.findCachedView(R.id.edt_result)).setSelection(((EditText)this.activity.findCachedView(R.id.edt_result)).getText().length());
   }
}
