/*
 * Mirrors the snooze SwitchButton into the app preferences. requireContext throws if EditAlarm has
 * no context, so the preference is written only while it is attached.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.suke.widget.SwitchButton;

/**
 * Writes the switch state to the snooze preference on every change, in either direction.
 */
final class SnoozeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final EditAlarm editAlarm;

    SnoozeSwitchListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // Both branches write the same value as isChecked, one literal per branch.
        if (isChecked) {
            ContextExtensions.getAppPreferences(this.editAlarm.requireContext()).setSnoozeAlarm(true);
        } else {
            ContextExtensions.getAppPreferences(this.editAlarm.requireContext()).setSnoozeAlarm(false);
        }
    }
}
