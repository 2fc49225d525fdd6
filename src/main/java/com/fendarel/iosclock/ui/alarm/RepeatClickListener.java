/*
 * On tap, calls onSnoozeToggle(false) on the EditAlarm, sends "goRepeat" through the shared label
 * LiveData and sets entry mode 1. It then opens the repeat screen.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class RepeatClickListener implements View.OnClickListener {
    final EditAlarm alarm;
    RepeatClickListener(EditAlarm alarm) { this.alarm = alarm; }

    @Override
    public final void onClick(View view) {
        alarm.onSnoozeToggle(false);

        AlarmEditViewModel vm = alarm.viewModel;
        // viewModel must already be set on the EditAlarm, otherwise this throws
        // NullPointerException.
        if (vm == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        vm.getLabelText().setValue( "goRepeat");
        alarm.setEntryMode(1);

        // Navigate only while the edit screen is the current destination
        NavController nav = alarm.getNavController();
        NavDestination dest = nav.getCurrentDestination();
        if (dest != null && dest.getId() == R.id.editAlarm) {
            // A second quick tap finds the repeat screen current and skips this call. Navigating
            // an action that the current destination does not define makes NavController throw
            // IllegalArgumentException.
            NavHostFragment.findNavController(alarm).navigate(R.id.action_editAlarm_to_repeatFragment);
        }
    }
}
