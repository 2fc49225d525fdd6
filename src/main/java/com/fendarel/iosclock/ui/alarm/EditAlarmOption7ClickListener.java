/*
 * Forwards any click on its view to EditAlarm.handleDigit with the fixed digit "7", whichever view
 * was clicked.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditAlarmOption7ClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    EditAlarmOption7ClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        this.editAlarm.handleDigit("7");
    }
}
