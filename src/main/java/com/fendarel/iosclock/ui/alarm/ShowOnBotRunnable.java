/*
 * A shared runnable that posts an "on_bot" message with value 1 on the shared event bus, the
 * counterpart of the "off_bot" post made when the editor opens. It skips posting when no bus is
 * set.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class ShowOnBotRunnable implements Runnable {

    public static final ShowOnBotRunnable instance = new ShowOnBotRunnable();

    @Override
    public final void run() {
        EventBus store = SharedHolder.instance.getEventBus();
        if (store != null) {
            store.post(new CheckedMessage("on_bot", 1));
        }
    }
}
