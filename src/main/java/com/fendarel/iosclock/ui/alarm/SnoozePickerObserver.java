/*
 * Copies each observed Integer into the nbp_snooze number picker of SnoozeIosFragment.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class SnoozePickerObserver implements androidx.lifecycle.Observer<Integer> {
    final SnoozeIosFragment snoozeFragment;

    SnoozePickerObserver(SnoozeIosFragment snoozeIosFragment) {
        this.snoozeFragment = snoozeIosFragment;
    }

    @Override
    public void onChanged(Integer num) {
        NumberPicker numberPicker = (NumberPicker) this.snoozeFragment.findCachedViewById(R.id.nbp_snooze);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(numberPicker, "nbp_snooze");
        // The picker lookup is checked first, then a null value throws a null-pointer error. No
        // default value is applied.
        if (num != null) {
            numberPicker.setValue(num.intValue());
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
