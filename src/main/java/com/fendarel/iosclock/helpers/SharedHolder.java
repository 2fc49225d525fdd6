package com.fendarel.iosclock.helpers;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();

    /**
     * Static and lazily set, so it stays null until getStore first runs.
     */
    private static e.f.a.b store;

    private SharedHolder() {
    }

    // Creates the shared instance on first use.
    public final e.f.a.b getStore() {
        if (store == null) {
            store = new e.f.a.b();
        }
        return store;
    }
}
