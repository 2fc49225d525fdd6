/*
 * Sets the check_math switch of EditAlarm from an observed Integer.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.R;
import com.suke.widget.SwitchButton;

public final class MathCheckObserver implements androidx.lifecycle.Observer<Integer> {
    final EditAlarm editAlarm;

    MathCheckObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(Integer num) {
        // Only an exact 0 unchecks the switch. Null and every other number, such as 1 or 5, check
        // it.
        if (num != null && num.intValue() == 0) {
            ((SwitchButton) this.editAlarm.findViewCached(R.id.check_math)).setChecked(false);
        } else {
            ((SwitchButton) this.editAlarm.findViewCached(R.id.check_math)).setChecked(true);
        }
    }
}
