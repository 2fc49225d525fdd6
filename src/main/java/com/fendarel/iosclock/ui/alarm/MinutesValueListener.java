/*
 * Listens for value changes on a shawnlin number picker and asks EditAlarm to rebuild the alarm
 * time from its pickers.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.NumberPicker;

public final class MinutesValueListener implements NumberPicker.OnValueChangeListener, com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
    final EditAlarm editAlarm;

    MinutesValueListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onValueChange(com.shawnlin.numberpicker.NumberPicker numberPicker, int oldValue, int newValue) {
        // Callbacks that report the same value, such as 15 to 15, are skipped, so
        // updateTimeFromPickers runs only when the number actually moves.
        if (oldValue != newValue) {
            this.editAlarm.updateTimeFromPickers();
        }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("not implemented");
        throw new kotlin.NotImplementedError(sb.toString());
    }
}
