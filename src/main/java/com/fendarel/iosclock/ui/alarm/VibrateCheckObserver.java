/*
 * Keeps the check_vibarate switch of SoundFragment in step with an observed Boolean.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.R;
import com.suke.widget.SwitchButton;

public final class VibrateCheckObserver implements androidx.lifecycle.Observer<Boolean> {
    final SoundFragment soundFragment;

    VibrateCheckObserver(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        // Only Boolean.TRUE checks the switch. FALSE and null both uncheck it, because areEqual
        // accepts null.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE)) {
            SwitchButton switchButton = (SwitchButton) this.soundFragment.findViewCached(R.id.check_vibarate);
            // If the switch cannot be found, the not-null check throws and stops the update before
            // setChecked runs.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(switchButton, "check_vibarate");
            switchButton.setChecked(true);
            return;
        }
        SwitchButton switchButton2 = (SwitchButton) this.soundFragment.findViewCached(R.id.check_vibarate);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(switchButton2, "check_vibarate");
        switchButton2.setChecked(false);
    }
}
