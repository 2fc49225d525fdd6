package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

/**
 * Maps the switch to selectedIndex: checked stores 1 and unchecked stores 0.
 */
final class AlarmIntSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final EditAlarm editAlarm;

    AlarmIntSwitchListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // Both branches need the view model. If it is null, neither value is written and the call
        // ends in a throw.
        if (isChecked) {
            AlarmEditViewModel viewModel = this.editAlarm.viewModel;
            if (viewModel != null) {
                viewModel.getSelectedIndex().m(1);
                return;
            }
            kotlin.r.d.i.l();
            throw null;
        }
        AlarmEditViewModel viewModel2 = this.editAlarm.viewModel;
        if (viewModel2 != null) {
            viewModel2.getSelectedIndex().m(0);
        } else {
            kotlin.r.d.i.l();
            throw null;
        }
    }
}
