package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import e.f.a.b;

/**
 * Sends "on_bot" to the shared store when one exists. This is the counterpart of "off_bot" in
 * AlarmItemClickHandler.
 */
final class ShowOnBotRunnable implements Runnable {

    public static final ShowOnBotRunnable instance = new ShowOnBotRunnable();

    @Override
    public final void run() {
        b store = SharedHolder.Companion.getStore();
        if (store != null) {
            store.i(new CheckedMessage("on_bot", 1));
        }
    }
}
