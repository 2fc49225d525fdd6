/*
 * Tap handler for the sound row of the alarm editor. It calls onSnoozeToggle(false), sets entry
 * mode 1, marks the view model's label text with "goSound" and opens the sound picker screen.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import androidx.navigation.NavDestination;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class SoundClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    SoundClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.editAlarm.onSnoozeToggle(false);
        this.editAlarm.setEntryMode(1);
        // A null viewModel throws a NullPointerException here, before the marker is written or
        // navigation is tried.
        AlarmEditViewModel alarmEditViewModel = this.editAlarm.viewModel;
        if (alarmEditViewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        alarmEditViewModel.getLabelText().setValue("goSound");
        // Skipping navigation unless editAlarm is current makes a fast second tap harmless, since
        // the first tap has already moved away.
        NavDestination destination = this.editAlarm.getNavController().getCurrentDestination();
        if (destination == null || destination.getId() != R.id.editAlarm) {
            return;
        }
        this.editAlarm.getNavController().navigate(R.id.action_editAlarm_to_soundFragment);
    }
}
