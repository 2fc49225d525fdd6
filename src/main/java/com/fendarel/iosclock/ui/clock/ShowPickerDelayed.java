package com.fendarel.iosclock.ui.clock;

/**
 * When run, it opens the WorldFragment picker.
 */
final class ShowPickerDelayed implements Runnable {
    final WorldFragment world;

    ShowPickerDelayed(WorldFragment worldFragment) {
        this.world = worldFragment;
    }

    @Override
    public final void run() {
        this.world.showWorldPicker();
    }
}
