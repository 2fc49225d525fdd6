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
        // The list fragment also hears the broadcast from the back stack, where it has no view.
        if (this.fragment.getView() != null) this.fragment.loadAlarms(0);
    }
}
