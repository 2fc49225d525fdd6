/*
 * Sets the fragment's button styling from the state string: running shows the running look, pause
 * shows the paused look, and any other value, including reset, leaves the buttons unchanged.
 */
package com.fendarel.iosclock.ui.stopwatch;

import androidx.lifecycle.Observer;

public final class StopwatchStateObserver implements Observer<Object> {
    final StopwatchFragment fragment;

    StopwatchStateObserver(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {

        if (it instanceof String) {
            if ("running".equals(it)) {
                fragment.showRunningState();
            } else if ("pause".equals(it)) {
                fragment.showPausedState();
            }
        }

    }
}
