package com.fendarel.iosclock.ui.clock;

public final class ReloadWorldsRunnable implements Runnable {
    final WorldFragment world;

    ReloadWorldsRunnable(WorldFragment worldFragment) {
        this.world = worldFragment;
    }

    // refreshes the list and reschedules itself every 20 seconds
    @Override
    public void run() {
        this.world.loadWorlds();
        // Reposts itself every time, so the loop stops only when this runnable is removed from the
        // same handler.
        this.world.getHandler().postDelayed(this, 20000L);
    }
}
