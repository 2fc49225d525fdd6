/*
 * Sends a click on its view to the host's onDoneClicked, so the done handling stays in
 * EditAlarmHostFragment.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

final class EditHostDoneClickListener implements View.OnClickListener {

    EditHostDoneClickListener(EditAlarmHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.onDoneClicked();
    }

    final EditAlarmHostFragment host;
}
