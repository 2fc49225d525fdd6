package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.r.d.i;

final class SnoozeClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    SnoozeClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.editAlarm.onSnoozeToggle(false);
        AlarmEditViewModel alarmEditViewModel = this.editAlarm.viewModel;
        if (alarmEditViewModel == null) {
            i.l();
            throw null;
        }
        alarmEditViewModel.getLabelText().m("goSnooze");
        this.editAlarm.setEntryMode(1);
        // Navigates without first checking the destination id. Entry mode is set after the
        // "goSnooze" text here.
        this.editAlarm.getNavController().n(R.id.action_editAlarm_to_snoozeIosFragment);
    }
}
