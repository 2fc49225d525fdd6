package com.fendarel.iosclock.helpers;

import org.greenrobot.eventbus.EventBus;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();

    /**
     * Static and lazily set, so it stays null until getStore first runs.
     */
    private static EventBus store;

    private SharedHolder() {
    }

    // Creates the shared instance on first use.
    public final EventBus getStore() {
        if (store == null) {
            store = new EventBus();
        }
        return store;
    }
}
