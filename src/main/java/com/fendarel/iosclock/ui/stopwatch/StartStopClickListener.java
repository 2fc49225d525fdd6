/*
 * Turns a tap on the start/stop button into a view-model state: the start label sends running and
 * the stop label sends pause. The label itself changes only when StopwatchStateObserver reacts to
 * that state.
 */
package com.fendarel.iosclock.ui.stopwatch;

import android.view.View;
import android.widget.TextView;

import com.fendarel.iosclock.R;

final class StartStopClickListener implements View.OnClickListener {

    final StopwatchFragment fragment;



    StartStopClickListener(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (((TextView) fragment.findCachedView(R.id.btn_start_stop)).getText().toString().equals(fragment.getString(R.string.start))) {
            fragment.viewModel.getStopwatchState().setValue("running");
        } else if (((TextView) fragment.findCachedView(R.id.btn_start_stop)).getText().toString().equals(fragment.getString(R.string.stop))) {
            fragment.viewModel.getStopwatchState().setValue("pause");
        }

    }
}
