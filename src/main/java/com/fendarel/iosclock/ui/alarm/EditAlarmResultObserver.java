/*
 * Handles command strings posted to a LiveData for the edit-alarm screen. "back" schedules
 * NavigateBackRunnable to run after 300 ms, and "save" calls saveAlarm on the EditAlarm straight
 * away.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Handler;

public final class EditAlarmResultObserver implements androidx.lifecycle.Observer<String> {
    final EditAlarm editAlarm;

    EditAlarmResultObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(String str) {
        // The two checks are independent, and areEqual accepts null, so null or any other string
        // does nothing. new Handler() binds to the calling thread's Looper, so the delayed
        // runnable runs on the thread that delivered the change.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "back")) {
            new Handler().postDelayed(new NavigateBackRunnable(this), 300L);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "save")) {
            this.editAlarm.saveAlarm();
        }
    }
}
