/*
 * Forwards each toggle of a SwitchButton into the timeRandom LiveData of the EditAlarm's view
 * model, storing Integer values.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

/**
 * Maps the switch to timeRandom: checked stores 1 and unchecked stores 0.
 */
final class MathSwitchListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * The owning screen. Its viewModel field is read on every toggle, not captured when the
     * listener is built.
     */
    final EditAlarm editAlarm;

    MathSwitchListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if (isChecked) {
            AlarmEditViewModel viewModel = this.editAlarm.viewModel;
            if (viewModel != null) {
                viewModel.getTimeRandom().setValue(1);
                return;
            }
            // A null view model throws a null-pointer error on either path, so the switch must not
            // fire before the view model is assigned.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        AlarmEditViewModel viewModel2 = this.editAlarm.viewModel;
        if (viewModel2 != null) {
            viewModel2.getTimeRandom().setValue(0);
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
