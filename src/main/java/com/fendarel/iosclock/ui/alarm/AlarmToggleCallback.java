package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fendarel.iosclock.R;
import app.callback.ResultListener;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives an alarm's on/off result and writes the new enabled flag to the alarm database first.
 * Only when that write reports success does it copy the flag into the fragment's in-memory alarm
 * list and pass each matching alarm, with the given time text, to refreshAlarm. A failed write
 * leaves the list untouched and hands R.string.unknown_error_occurred to E with the host activity
 * and Toast.LENGTH_SHORT. A null context or activity ends in a NullPointerException from
 * Intrinsics.throwNpe.
 */
public final class AlarmToggleCallback implements ResultListener {
    final AlarmIosFragment alarmFragment;

    AlarmToggleCallback(AlarmIosFragment alarmFragment) {
        this.alarmFragment = alarmFragment;
    }

    @Override
    public void onResult(int id, boolean enabled, String time) {

        Context context = alarmFragment.getContext();
        if (context != null) {

            if (ContextExtensions.getAlarmDatabase(context).updateEnabled(id, enabled)) {
                // The loop does not stop at the first hit, so every list entry whose id equals id
                // is updated and refreshed; with no matching entry nothing on screen changes,
                // though the database already holds the new flag.
                Iterator<Alarm> iter = alarmFragment.alarms.iterator();
                while (iter.hasNext()) {
                    Alarm alm = iter.next();
                    if (alm.getId() == id) {
                        alm.setEnabled(enabled);
                        alarmFragment.refreshAlarm(alm, time);
                    }
                }
            } else {
                FragmentActivity act = alarmFragment.getActivity();
                if (act != null) {
                    e.e.b.m.g_2.E(act, R.string.unknown_error_occurred, Toast.LENGTH_SHORT);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
