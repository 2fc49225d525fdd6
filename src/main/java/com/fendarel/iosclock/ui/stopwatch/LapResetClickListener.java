/*
 * Handles taps on the lap/reset button by reading both buttons' labels, so the labels act as the
 * stopwatch state. While running (start/stop shows stop and this button shows lap) it records a
 * lap. While paused (start/stop shows start and this button shows reset) it clears the laps. Other
 * label combinations do nothing. Results go back through the shared view model, whose observers
 * redraw the list and counter.
 */
package com.fendarel.iosclock.ui.stopwatch;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.objects.Lap;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.util.ArrayList;

final class LapResetClickListener implements View.OnClickListener {

    final StopwatchFragment fragment;


    LapResetClickListener(StopwatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {

        TextView btnLapReset = (TextView) fragment.findCachedView(R.id.btn_lap_reset);
        if (btnLapReset.getText().toString().equals(fragment.getString(R.string.lap)) && ((TextView) fragment.findCachedView(R.id.btn_start_stop)).getText().toString().equals(fragment.getString(R.string.stop))) {

            LinearLayout emptyStopwath = (LinearLayout) fragment.findCachedView(R.id.empty_stopwath);
            emptyStopwath.setVisibility(View.GONE);


            ArrayList<Lap> records = fragment.getRecords();
            // The count is incremented before use, so with lapCount 2 the new lap is numbered 3,
            // labelled with whatever text tv_timer shows now.
            Lap lap = new Lap(++fragment.lapCount, ((TextView) fragment.findCachedView(R.id.tv_timer)).getText().toString());

            // records is the list object last delivered to RecordsObserver, so this add changes it
            // in place before it is sent again below.
            records.add(lap);
            AlarmEditViewModel viewModel = fragment.viewModel;
            // A null view model raises a NullPointerException through throw null.
            if (viewModel == null) {
                throw null;
            } else {
                viewModel.getLapCount().setValue(fragment.lapCount);
                fragment.viewModel.getLaps().setValue(fragment.getRecords());
            }
        } else {
            TextView btnLapReset1 = (TextView) fragment.findCachedView(R.id.btn_lap_reset);
            if (btnLapReset1.getText().toString().equals(fragment.getString(R.string.reset)) && ((TextView) fragment.findCachedView(R.id.btn_start_stop)).getText().toString().equals(fragment.getString(R.string.start))) {

                LinearLayout emptyStopwath = (LinearLayout) fragment.findCachedView(R.id.empty_stopwath);
                emptyStopwath.setVisibility(View.VISIBLE);
                ((TextView) fragment.findCachedView(R.id.btn_lap_reset)).setTextColor(Color.parseColor("#666262"));
                // The list is cleared before it is pushed, so observers receive an empty list and
                // the placeholder stays visible.
                fragment.getRecords().clear();
                AlarmEditViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    throw null;
                } else {
                    // StopwatchStateObserver ignores "reset", so the buttons keep their paused
                    // look apart from the grey colour and the lap label, as at the start.
                    viewModel.getStopwatchState().setValue("reset");
                    viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        throw null;
                    } else {
                        viewModel.getLaps().setValue(fragment.getRecords());
                        viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            throw null;
                        } else {
                            // The count goes back to 0, so the next lap is numbered 1.
                            viewModel.getLapCount().setValue(0);
                            TextView btnLapReset2 = (TextView) fragment.findCachedView(R.id.btn_lap_reset);
                            btnLapReset2.setText(fragment.getString(R.string.lap));
                        }
                    }
                }
            }
        }

    }
}
