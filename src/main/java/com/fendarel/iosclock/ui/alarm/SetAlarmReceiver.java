package com.fendarel.iosclock.ui.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;

/**
 * Handles broadcasts with action "setalarm". It reloads the fragment's alarm list from the
 * database, marks the last alarm in that list enabled, and passes it with the intent's "setalarm"
 * string extra to refreshAlarm. Any exception raised along the way, including one from a null
 * action, is caught and its stack trace printed.
 */
public final class SetAlarmReceiver extends BroadcastReceiver {
    final AlarmIosFragment fragment;

    SetAlarmReceiver(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intentRec) {

        try {
            if (intentRec.getAction().equals("setalarm")) {

                // This replaces the fragment's list reference, so later lookups such as the toggle
                // callback search the freshly loaded alarms.
                fragment.alarms = ContextExtensions.getAlarmDatabase(context).getAlarms();
                String timeText = intentRec.getStringExtra("setalarm");
                if (fragment.alarms.size() > 0) {
                    // For a list of three alarms this takes index 2; only this entry is set
                    // enabled, and only in memory.
                    Alarm alarmFromList = fragment.alarms.get(fragment.alarms.size() - 1);

                    if (alarmFromList != null) {
                        alarmFromList.setEnabled(true);
                        fragment.refreshAlarm(alarmFromList, timeText);

                    }
                } else if (fragment.alarms.size() == 0) {

                    Alarm alarmFromList = fragment.alarms.get(0);
                    if (alarmFromList != null) {
                        alarmFromList.setEnabled(true);
                        fragment.refreshAlarm(alarmFromList, timeText);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
