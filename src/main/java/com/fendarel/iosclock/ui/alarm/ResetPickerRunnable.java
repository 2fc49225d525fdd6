package com.fendarel.iosclock.ui.alarm;

/**
 * Task that sets the alarm list fragment's edit mode to 0 when run.
 */
final class ResetPickerRunnable implements Runnable {
    final AlarmIosFragment fragment;

    ResetPickerRunnable(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadAlarms(0);
    }
}
