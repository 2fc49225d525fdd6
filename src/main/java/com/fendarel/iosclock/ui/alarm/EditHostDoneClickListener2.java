/*
 * Performs the same action as the other done listener: a click calls the host's onDoneClicked, for
 * a second view.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditHostDoneClickListener2 implements View.OnClickListener {

    EditHostDoneClickListener2(EditAlarmHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.onDoneClicked();
    }

    final EditAlarmHostFragment host;
}
