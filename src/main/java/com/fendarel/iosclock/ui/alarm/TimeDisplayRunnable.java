package com.fendarel.iosclock.ui.alarm;

import android.widget.TextView;

import com.fendarel.iosclock.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Copies the hour and minute pickers' values into the hours_ios14 and mins_ios14 text views,
 * padding minutes below 10 with a leading zero, so picker value 7 shows as "07" and 42 as "42".
 */
final class TimeDisplayRunnable implements Runnable {
    final EditAlarm editAlarm;

    TimeDisplayRunnable(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void run() {

        TextView hours = (TextView) editAlarm.findViewCached(R.id.hours_ios14);
        if (hours != null) {
            NumberPicker nbp_hours = (NumberPicker) editAlarm.findViewCached(R.id.nbp_hours);
            // With no hour picker the text becomes "null", since String.valueOf receives a null
            // Integer.
            hours.setText(String.valueOf(nbp_hours != null ? Integer.valueOf(nbp_hours.getValue()) : null));
        }

        // Single-digit minutes get a leading zero
        if (((NumberPicker) editAlarm.findViewCached(R.id.nbp_minutes)).getValue() < 10) {
            TextView mins = (TextView) editAlarm.findViewCached(R.id.mins_ios14);
            if (mins != null) {
                StringBuilder minutesText = new StringBuilder().append("0");
                NumberPicker npb = (NumberPicker) editAlarm.findViewCached(R.id.nbp_minutes);
                // The "0" is appended before the value, so value 5 shows as "05"; a missing picker
                // here would give "0null".
                mins.setText(minutesText.append(npb != null ? Integer.valueOf(npb.getValue()) : null).toString());
            }
        } else {
            TextView minutesView = (TextView) editAlarm.findViewCached(R.id.mins_ios14);
            if (minutesView != null) {
                NumberPicker minutesPicker = (NumberPicker) editAlarm.findViewCached(R.id.nbp_minutes);
                // Values of 10 and above are shown unpadded, for example 30 as "30".
                minutesView.setText(String.valueOf(minutesPicker != null ? Integer.valueOf(minutesPicker.getValue()) : null));
            }
        }
    }
}
