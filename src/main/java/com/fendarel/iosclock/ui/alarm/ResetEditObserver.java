/*
 * Clears and rebuilds the alarm list in mode 0 whenever the observed value is 1. Null and any
 * other value do nothing.
 */
package com.fendarel.iosclock.ui.alarm;

public final class ResetEditObserver implements androidx.lifecycle.Observer<Integer> {

    ResetEditObserver(AlarmIosFragment fragment) {this.fragment = fragment;}

    @Override
    public void onChanged(Integer it) {
        if (it != null && it.intValue() == 1) {
            fragment.alarms.clear();
            fragment.loadAlarms(0);
        }
    }

    final AlarmIosFragment fragment;
}
