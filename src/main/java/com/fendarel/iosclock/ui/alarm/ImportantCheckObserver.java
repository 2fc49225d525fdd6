/*
 * Keeps the check_important switch of EditAlarm in step with an observed Boolean: TRUE checks it,
 * and anything else unchecks it.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.R;
import com.suke.widget.SwitchButton;

public final class ImportantCheckObserver implements androidx.lifecycle.Observer<Boolean> {
    final EditAlarm editAlarm;

    ImportantCheckObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(Boolean bool) {
        // areEqual accepts null, so a null value is treated like FALSE and does not throw.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE)) {
            ((SwitchButton) this.editAlarm.findViewCached(R.id.check_important)).setChecked(true);
        } else {
            ((SwitchButton) this.editAlarm.findViewCached(R.id.check_important)).setChecked(false);
        }
    }
}
