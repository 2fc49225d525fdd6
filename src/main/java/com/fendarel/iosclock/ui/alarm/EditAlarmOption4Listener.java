/*
 * Forwards a click on its key to EditAlarm.handleDigit as the string "4", so digit entry is
 * handled in one place.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption4Listener implements View.OnClickListener {

    EditAlarmOption4Listener(EditAlarm editAlarm) { this.editAlarm = editAlarm; }

    @Override
    public final void onClick(View view) {
        editAlarm.handleDigit("4");
    }

    final EditAlarm editAlarm;
}
