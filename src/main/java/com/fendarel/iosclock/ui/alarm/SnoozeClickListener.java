/*
 * Tap handler for the snooze row of the alarm editor. It calls onSnoozeToggle(false), puts
 * "goSnooze" into the view model's label text, sets entry mode 1 and opens the snooze screen.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import androidx.navigation.NavDestination;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class SnoozeClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    SnoozeClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.editAlarm.onSnoozeToggle(false);
        // A null viewModel throws a NullPointerException before the label text, the entry mode or
        // the navigation are touched.
        AlarmEditViewModel alarmEditViewModel = this.editAlarm.viewModel;
        if (alarmEditViewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        alarmEditViewModel.getLabelText().setValue("goSnooze");
        this.editAlarm.setEntryMode(1);
        // Navigates only while the edit screen is the current destination. Entry mode is set
        // after the "goSnooze" text here.
        NavDestination destination = this.editAlarm.getNavController().getCurrentDestination();
        // A repeated tap after the first navigation finds a different current destination and does
        // nothing, so the snooze screen is never pushed twice.
        if (destination != null && destination.getId() == R.id.editAlarm) {
            this.editAlarm.getNavController().navigate(R.id.action_editAlarm_to_snoozeIosFragment);
        }
    }
}
