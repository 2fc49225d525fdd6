/*
 * Forwards a click on its key to EditAlarm.handleDigit as the string "2", so digit entry is
 * handled in one place.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption2Listener implements View.OnClickListener {

    EditAlarmOption2Listener(EditAlarm editAlarm) { this.editAlarm = editAlarm; }

    @Override
    public final void onClick(View view) {
        editAlarm.handleDigit("2");
    }

    final EditAlarm editAlarm;
}
