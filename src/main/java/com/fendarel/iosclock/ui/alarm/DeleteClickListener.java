package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * The edit screen's Delete row: removes the edited alarm with its schedule, then leaves the edit
 * screen the way Cancel does.
 */
final class DeleteClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    DeleteClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        ContextExtensions.getAlarmDatabase(this.editAlarm.requireContext()).deleteAlarm(this.editAlarm.getAlarmId());
        this.editAlarm.viewModel.getLabelText().setValue("back");
    }
}
