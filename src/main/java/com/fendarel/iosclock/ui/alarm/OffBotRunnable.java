/*
 * Posts a CheckedMessage with key "off_bot" and value 1 on the shared EventBus. When SharedHolder
 * has no bus, run does nothing; one stateless INSTANCE is shared.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class OffBotRunnable implements Runnable {
    public static final OffBotRunnable INSTANCE = new OffBotRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        EventBus store = SharedHolder.instance.getEventBus();
        if (store != null) {
            store.post(new CheckedMessage("off_bot", 1));
        }
    }
}
