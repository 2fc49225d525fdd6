package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import e.f.a.b;

/**
 * Posts an "on_bot" message with value 1 to the shared bus. A null bus means nothing is sent.
 */
final class OnBotRunnableA implements Runnable {
    public static final OnBotRunnableA INSTANCE = new OnBotRunnableA();

    OnBotRunnableA() {
    }

    @Override
    public final void run() {
        b bus = SharedHolder.instance.getBus();
        if (bus != null) {
            bus.i(new CheckedMessage("on_bot", 1));
        }
    }
}
