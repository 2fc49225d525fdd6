/*
 * Mirrors a string value onto the radom_time switch: only "0" unchecks it, and any other value,
 * null included, checks it.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

public final class RandomTimeObserver implements Observer<String> {
    final EditAlarm editAlarm;

    RandomTimeObserver(EditAlarm alarm) {
        this.editAlarm = alarm;
    }

    @Override
    public void onChanged(String value) {
        // areEqual is null-safe, so a null value falls to the else branch and checks the switch.
        if (Intrinsics.areEqual(value, "0")) {
            SwitchButton sw = (SwitchButton) editAlarm.findViewCached(R.id.radom_time);
            sw.setChecked(false);
        } else {
            SwitchButton sw = (SwitchButton) editAlarm.findViewCached(R.id.radom_time);
            sw.setChecked(true);
        }
    }
}
