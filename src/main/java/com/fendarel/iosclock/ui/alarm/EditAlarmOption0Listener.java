/*
 * Forwards a click on its key to EditAlarm.handleDigit as the string "0", so digit entry is
 * handled in one place.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption0Listener implements View.OnClickListener {

    EditAlarmOption0Listener(EditAlarm editAlarm) { this.editAlarm = editAlarm; }

    @Override
    public final void onClick(View view) {
        editAlarm.handleDigit("0");
    }

    final EditAlarm editAlarm;
}
