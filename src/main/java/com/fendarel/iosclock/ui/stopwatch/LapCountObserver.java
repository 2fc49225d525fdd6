/*
 * Copies each lap count the view model emits into the fragment's lapCount, which
 * LapResetClickListener increments before numbering a new lap.
 */
package com.fendarel.iosclock.ui.stopwatch;

import androidx.lifecycle.Observer;

public final class LapCountObserver implements Observer<Integer> {

    final StopwatchFragment fragment;

    LapCountObserver(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer it) {
        fragment.lapCount = (int) it;
    }
}
