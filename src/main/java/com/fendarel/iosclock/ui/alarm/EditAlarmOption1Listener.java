/*
 * Forwards a click on its key to EditAlarm.handleDigit as the string "1", so digit entry is
 * handled in one place.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption1Listener implements View.OnClickListener {

    EditAlarmOption1Listener(EditAlarm editAlarm) { this.editAlarm = editAlarm; }

    @Override
    public final void onClick(View view) {
        editAlarm.handleDigit("1");
    }

    final EditAlarm editAlarm;
}
