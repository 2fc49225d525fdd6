/*
 * A click listener that asks the owning EditAlarm to animate its keyboard panel out on any click,
 * ignoring the clicked view.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class HideKeyboardClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    HideKeyboardClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        this.editAlarm.animateKeyboardOut();
    }
}
