/*
 * Callback for the world picker: when invoked it reloads the WorldFragment clock list, and it
 * returns null rather than Unit.
 */
package com.fendarel.iosclock.ui.clock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class WorldPickerCallback implements Function0<Unit> {
    final WorldFragment world;

    WorldPickerCallback(WorldFragment worldFragment) {
        this.world = worldFragment;
    }

    @Override
    public Unit invoke() {
        this.world.loadWorlds();
        return null;
    }
}
