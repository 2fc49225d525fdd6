/*
 * Copies each new label string from the observed data into EditAlarm's label_edit TextView as it
 * arrives, with no filtering or formatting.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

public final class LabelObserver implements Observer<String> {
    final EditAlarm editAlarm;

    LabelObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(String str) {
        ((TextView) this.editAlarm.findViewCached(R.id.label_edit)).setText(str);
    }
}
