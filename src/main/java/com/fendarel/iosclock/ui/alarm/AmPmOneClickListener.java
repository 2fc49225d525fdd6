package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import com.fendarel.iosclock.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Handles a tap by setting the npk_am_pm picker to value 1 and then having the edit screen
 * recompute its time from the pickers.
 */
final class AmPmOneClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    AmPmOneClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        NumberPicker amPmPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.npk_am_pm);
        if (amPmPicker != null) {
            amPmPicker.setValue(1);
        }
        // Called after setValue so the recompute sees the new value; it still runs if the picker
        // lookup returned null.
        this.editAlarm.updateTimeFromPickers();
    }
}
