/*
 * Runs after the 300 ms delay that EditAlarmResultObserver schedules on "back". It posts an
 * "on_bot" CheckedMessage with value 1 on the shared EventBus, then resets the edit screen through
 * setDefaultValues.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class NavigateBackRunnable implements Runnable {
    final EditAlarmResultObserver observer;

    NavigateBackRunnable(EditAlarmResultObserver editAlarmResultObserver) {
        this.observer = editAlarmResultObserver;
    }

    @Override
    public final void run() {
        EventBus bus = SharedHolder.instance.getEventBus();
        // If SharedHolder holds no bus, the message is skipped, but the defaults are still reset.
        if (bus != null) {
            bus.post(new CheckedMessage("on_bot", 1));
        }
        this.observer.editAlarm.setDefaultValues();
    }
}
