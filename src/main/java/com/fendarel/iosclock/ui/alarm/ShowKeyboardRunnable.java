/*
 * Runnable that calls showKeyboard on the EditAlarm, so opening the keyboard can be posted or
 * delayed.
 */
package com.fendarel.iosclock.ui.alarm;

final class ShowKeyboardRunnable implements Runnable {
    final EditAlarm editAlarm;

    ShowKeyboardRunnable(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void run() {
        this.editAlarm.showKeyboard();
    }
}
