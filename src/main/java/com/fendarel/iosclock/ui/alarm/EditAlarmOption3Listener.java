/*
 * Forwards a click on its key to EditAlarm.handleDigit as the string "3", so digit entry is
 * handled in one place.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption3Listener implements View.OnClickListener {

    EditAlarmOption3Listener(EditAlarm editAlarm) { this.editAlarm = editAlarm; }

    @Override
    public final void onClick(View view) {
        editAlarm.handleDigit("3");
    }

    final EditAlarm editAlarm;
}
