/*
 * Reloads the fragment's song list when run, so the reload can be posted or scheduled as a
 * Runnable.
 */
package com.fendarel.iosclock.ui.alarm;

final class SoundRefreshRunnable implements Runnable {

    SoundRefreshRunnable(SoundFragment fragment) { this.fragment = fragment; }

    @Override
    public final void run() {
        fragment.loadSongs();
    }

    final SoundFragment fragment;
}
