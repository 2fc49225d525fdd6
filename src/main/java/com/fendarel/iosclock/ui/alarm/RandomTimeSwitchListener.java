/*
 * Forwards each toggle of a SwitchButton into the imageUri LiveData of the EditAlarm's view model.
 * Unlike MathSwitchListener's Integer, the stored values are Strings.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

/**
 * Writes the switch state into imageUri as a string: "1" when checked, "0" when unchecked.
 */
final class RandomTimeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * The owning screen. Its viewModel field is read on every toggle, so it must be assigned
     * before the switch can fire.
     */
    final EditAlarm editAlarm;

    RandomTimeSwitchListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if (isChecked) {
            AlarmEditViewModel viewModel = this.editAlarm.viewModel;
            if (viewModel != null) {
                viewModel.getImageUri().setValue("1");
                return;
            }
            // A null view model throws a null-pointer error on either branch instead of dropping
            // the toggle.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        AlarmEditViewModel viewModel2 = this.editAlarm.viewModel;
        if (viewModel2 != null) {
            viewModel2.getImageUri().setValue("0");
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
