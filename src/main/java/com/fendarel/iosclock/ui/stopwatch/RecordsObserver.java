/*
 * Takes each lap list from the view model as the fragment's records. It shows the empty
 * placeholder only when the list has no laps, then rebuilds the RecyclerView.
 */
package com.fendarel.iosclock.ui.stopwatch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.objects.Lap;

import java.util.ArrayList;

public final class RecordsObserver implements Observer<ArrayList<Lap>> {

    final StopwatchFragment fragment;

    RecordsObserver(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<Lap> it) {
        fragment.setRecords(it);

        if (fragment.getRecords().size() > 0) {
            LinearLayout emptyStopwath = (LinearLayout) fragment.findCachedView(R.id.empty_stopwath);
            emptyStopwath.setVisibility(View.GONE);
        } else {
            LinearLayout emptyStopwath = (LinearLayout) fragment.findCachedView(R.id.empty_stopwath);
            emptyStopwath.setVisibility(View.VISIBLE);
        }

        // Runs after setRecords, because setupRecordsList binds the adapter to the records field.
        fragment.setupRecordsList();
    }
}
