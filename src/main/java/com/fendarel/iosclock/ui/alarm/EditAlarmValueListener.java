package com.fendarel.iosclock.ui.alarm;

import android.widget.NumberPicker;

import kotlin.NotImplementedError;

/**
 * Forwards value changes from the com.shawnlin.numberpicker picker so the edit screen rebuilds its
 * time from the current picker values.
 */
public final class EditAlarmValueListener implements NumberPicker.OnValueChangeListener, com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
    final EditAlarm editAlarm;

    EditAlarmValueListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
        // The recompute happens only when the value really changed; equal old and new values are
        // dropped.
        if (oldVal != newVal) {
            this.editAlarm.updateTimeFromPickers();
        }

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        StringBuilder message = (new StringBuilder()).append("An operation is not implemented: ")
                .append("not implemented");
        throw new NotImplementedError(message.toString());
    }
}
