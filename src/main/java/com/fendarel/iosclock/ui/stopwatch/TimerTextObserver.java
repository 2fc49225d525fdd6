/*
 * Writes each time string from the view model into tv_timer, the text that LapResetClickListener
 * later copies into a new lap.
 */
package com.fendarel.iosclock.ui.stopwatch;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

public final class TimerTextObserver implements Observer<String> {

    final StopwatchFragment fragment;

    TimerTextObserver(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        TextView tvTimer = (TextView) fragment.findCachedView(R.id.tv_timer);
        tvTimer.setText(it);

    }
}
