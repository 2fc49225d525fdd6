/*
 * Deletes an alarm when its row is swiped away. It takes the row's adapter position, removes the
 * alarm with that id from the alarm database and cancels its scheduled alarm, then refreshes the
 * adapter and reloads the fragment's list in mode 0.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.extensions.SwipeDeleteCallback;

public final class AlarmSwipeDeleteCallback extends SwipeDeleteCallback {

    AlarmSwipeDeleteCallback(AlarmIosFragment alarmFragment, Context context) {
        super(context);
        this.alarmFragment = alarmFragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Log.i("adapterPros",String.valueOf(viewHolder.getAdapterPosition()));
        // pos indexes alarmFragment.alarms, so the list must still hold the swiped entry until the
        // cancel below, and clearing it earlier would make get(pos) fail.
        int pos = viewHolder.getAdapterPosition();
        // The adapter is told about the removal before the data changes, and the refresh and
        // reload below rebuild it afterwards.
        alarmFragment.getAlarmAdapter().notifyItemRemoved(pos);
        Log.i("adapterPros",String.valueOf(alarmFragment.alarms.get(pos).getId()));
        Context context = alarmFragment.getContext();
        // A fragment with no context throws here, before anything is deleted.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            ContextExtensions.getAlarmDatabase(context).deleteAlarm(alarmFragment.alarms.get(pos).getId());
            Context context1 = alarmFragment.getContext();
            if (context1 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context1, "context!!");
                ContextExtensions.cancelAlarm(context1, alarmFragment.alarms.get(pos).getId());
                alarmFragment.getAlarmAdapter().refresh();
                // Clearing first means loadAlarms(0) starts from an empty list.
                alarmFragment.alarms.clear();
                alarmFragment.loadAlarms(0);
                alarmFragment.hideEmptyState();
            }
        }
    }

    final AlarmIosFragment alarmFragment;
}
