package com.fendarel.iosclock.ui.alarm;

import android.view.View;

/**
 * Same as HideKeyboardClickListener: any click animates the keyboard panel out.
 */
final class DelegateClickListenerB implements View.OnClickListener {
    final EditAlarm editAlarm;

    DelegateClickListenerB(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        this.editAlarm.animateKeyboardOut();
    }
}
