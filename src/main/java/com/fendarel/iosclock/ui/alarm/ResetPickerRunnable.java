package com.fendarel.iosclock.ui.alarm;

/**
 * Task that resets the alarm list fragment's notification counter, so the next schedule posts again.
 */
final class ResetPickerRunnable implements Runnable {
    final AlarmIosFragment fragment;

    ResetPickerRunnable(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.setNotifyCount(0);
    }
}
