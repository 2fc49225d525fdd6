/*
 * A stateless Runnable whose single INSTANCE posts an "on_bot" CheckedMessage with value 1 on the
 * shared EventBus each time it runs.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class OnBotRunnableA implements Runnable {
    public static final OnBotRunnableA INSTANCE = new OnBotRunnableA();

    OnBotRunnableA() {
    }

    @Override
    public final void run() {
        EventBus bus = SharedHolder.instance.getEventBus();
        // If SharedHolder holds no bus, the run does nothing and raises no error.
        if (bus != null) {
            bus.post(new CheckedMessage("on_bot", 1));
        }
    }
}
