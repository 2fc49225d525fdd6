/*
 * Forwards a tap on the 8 key to the edit screen's handleDigit with the string "8".
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class Digit8ClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    Digit8ClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.editAlarm.handleDigit("8");
    }
}
