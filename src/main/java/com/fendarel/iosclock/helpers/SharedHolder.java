package com.fendarel.iosclock.helpers;

import org.greenrobot.eventbus.EventBus;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();

    /**
     * Static and lazily set, so it stays null until getEventBus first runs.
     */
    private static EventBus eventBus;

    private SharedHolder() {
    }

    // Creates the shared instance on first use.
    public final EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }
}
