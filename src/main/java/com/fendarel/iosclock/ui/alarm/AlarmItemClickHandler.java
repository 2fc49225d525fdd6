/*
 * Opens the alarm editor when a row in the alarm list is tapped. In mode 1 it reads the tapped
 * alarm's id from the fragment's alarm list and stores it as the selected id in the shared edit
 * view model. It then posts an "off_bot" message on the shared event bus and navigates to the edit
 * destination with the id in a bundle.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Bundle;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.adapters.AlarmAdapter;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import org.greenrobot.eventbus.EventBus;

public final class AlarmItemClickHandler implements AlarmAdapter.OnItemClickListener {

    /**
     * mode is fixed at construction, and any value other than 1 makes every click a no-op.
     */
    AlarmItemClickHandler(AlarmIosFragment alarmFragment, int mode) {
        this.alarmFragment = alarmFragment;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        if (mode == 1) {
            androidx.navigation.NavDestination destination = alarmFragment.getNavController().getCurrentDestination();
            // -1 stands for "no current destination" and never matches the list id, so the click
            // is ignored.
            int id = -1;
            if (destination != null) {
                id = destination.getId();
            }
            // Only navigate while the alarm list is the current destination.
            if (id == R.id.alarm_ios) {
                // position indexes the fragment's alarms list directly, so that list must be in
                // step with the rows the adapter shows.
                int alarmId = alarmFragment.alarms.get(position).getId();
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("id", alarmId));
                AlarmEditViewModel alarmEditViewModel = alarmFragment.getAlarmViewModel();
                if (alarmEditViewModel != null) {
                    androidx.lifecycle.MutableLiveData<Integer> selectedId = alarmEditViewModel.getSelectedId();
                    if (selectedId != null) {
                        selectedId.setValue(alarmId);
                    }
                }
                // A null view model or event bus only skips its own step, and navigation still
                // happens.
                EventBus store = SharedHolder.instance.getEventBus();
                if (store != null) {
                    store.post(new CheckedMessage("off_bot", 1));
                }
                alarmFragment.getNavController().navigate(R.id.action_alarm_ios_to_editAlarm, bundle);
            }
        }
    }

    final AlarmIosFragment alarmFragment;
    final int mode;
}
