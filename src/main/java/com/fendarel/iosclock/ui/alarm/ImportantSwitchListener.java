/*
 * Forwards each toggle of a SwitchButton into the powerAlarm LiveData of the EditAlarm's view
 * model, so observers of that value see every change.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

/**
 * Mirrors the switch into powerAlarm: TRUE when checked, FALSE when unchecked.
 */
final class ImportantSwitchListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * The owning screen. Its viewModel field is read again on each change rather than captured, so
     * it must be assigned before the switch can fire.
     */
    final EditAlarm editAlarm;

    ImportantSwitchListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if (isChecked) {
            AlarmEditViewModel viewModel = this.editAlarm.viewModel;
            if (viewModel != null) {
                viewModel.getPowerAlarm().setValue(Boolean.TRUE);
                return;
            }
            // A null view model raises a null-pointer error instead of dropping the change, and
            // the unchecked path below does the same.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        AlarmEditViewModel viewModel2 = this.editAlarm.viewModel;
        if (viewModel2 != null) {
            viewModel2.getPowerAlarm().setValue(Boolean.FALSE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
