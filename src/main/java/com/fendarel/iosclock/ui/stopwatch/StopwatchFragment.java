/*
 * Hosts the stopwatch screen. Once the view exists, it takes the view model scoped to the
 * activity, registers four observers on the view lifecycle, and wires the two buttons. Clicks
 * write to the view model, and the observers redraw the timer text, button styles, lap count and
 * lap list. Views are looked up through findCachedView, whose cache is emptied in onDestroyView.
 */
package com.fendarel.iosclock.ui.stopwatch;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.adapters.LapAdapter;
import com.fendarel.iosclock.objects.Lap;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

public final class StopwatchFragment extends Fragment {
    public AlarmEditViewModel viewModel;

    /**
     * Replaced by setRecords with each list that RecordsObserver receives, so it is the same list
     * object the view model delivered.
     */
    public ArrayList<Lap> records = new ArrayList<>();
    /**
     * Mirrors the view model's lap count; it is set by LapCountObserver.
     */
    public int lapCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stopwatch, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Navigation.findNavController(view);

        // Scoped to the activity, so other fragments of that activity get the same instance and
        // its state outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);
        observeViewModel();
        ((TextView) findCachedView(R.id.btn_start_stop)).setOnClickListener(new StartStopClickListener(this));
        ((TextView) findCachedView(R.id.btn_lap_reset)).setOnClickListener(new LapResetClickListener(this));
    }

    public final void observeViewModel() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
        // new view registers fresh observers without the old ones still firing.
        viewModel.getTimeText().observe(getViewLifecycleOwner(), new TimerTextObserver(this));
        viewModel.getStopwatchState().observe(getViewLifecycleOwner(), new StopwatchStateObserver(this));
        viewModel.getLapCount().observe(getViewLifecycleOwner(), new LapCountObserver(this));
        viewModel.getLaps().observe(getViewLifecycleOwner(), new RecordsObserver(this));
    }

    /**
     * Running look: lap/reset is visible and labelled lap in white, and start/stop is labelled
     * stop in red on the stop background.
     */
    public final void showRunningState() {
        TextView btnLapReset = (TextView) findCachedView(R.id.btn_lap_reset);
        btnLapReset.setVisibility(View.VISIBLE);

        TextView btnStartStop = (TextView) findCachedView(R.id.btn_start_stop);
        btnStartStop.setText(getString(R.string.stop));

        ((TextView) findCachedView(R.id.btn_lap_reset)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) findCachedView(R.id.btn_start_stop)).setTextColor(Color.parseColor("#F84244"));

        ((TextView) findCachedView(R.id.btn_start_stop)).setBackgroundResource(R.drawable.stop_backgroud);
        TextView btnLapReset1 = (TextView) findCachedView(R.id.btn_lap_reset);
        btnLapReset1.setText(getString(R.string.lap));
    }

    /**
     * Paused look: start/stop is labelled start in green on the start background, and lap/reset is
     * labelled reset in white; its visibility is left unchanged.
     */
    public final void showPausedState() {
        ((TextView) findCachedView(R.id.btn_lap_reset)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) findCachedView(R.id.btn_start_stop)).setTextColor(Color.parseColor("#67b67d"));
        ((TextView) findCachedView(R.id.btn_start_stop)).setBackgroundResource(R.drawable.start_backgroud);
        TextView btnStartStop = (TextView) findCachedView(R.id.btn_start_stop);
        btnStartStop.setText(getString(R.string.start));
        TextView btnLapReset = (TextView) findCachedView(R.id.btn_lap_reset);
        btnLapReset.setText(getString(R.string.reset));
    }

    public final ArrayList<Lap> getRecords() {
        return records;
    }

    public final void setRecords(ArrayList<Lap> laps) {
        records = laps;
    }

    /**
     * Builds a new adapter and layout manager on every call, so each change to the lap list
     * rebinds the whole list.
     */
    public final void setupRecordsList() {
        Context context = requireContext();

        LapAdapter adapter = new LapAdapter(context);
        adapter.setLaps(records);
        adapter.notifyDataSetChanged();

        RecyclerView rvTimeRecords = (RecyclerView) findCachedView(R.id.rv_time_records);
        rvTimeRecords.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        rvTimeRecords.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a recreated view is not served references from the old
        // hierarchy.
        clearViewCache();
    }

    /**
     * Maps view ids to views found under getView(); its entries are valid for one view hierarchy
     * only.
     */
    public HashMap viewCache;



    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }


    }

    // Looks a view up by id once and caches it
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(id);
        // A lookup that found nothing is stored as null and retried on the next call. Before the
        // view exists, null is returned without caching.
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }


            cachedView = rootView.findViewById(id);
            viewCache.put(id, cachedView);
        }


        return cachedView;
    }
}
