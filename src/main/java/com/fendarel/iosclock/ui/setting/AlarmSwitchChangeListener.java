package com.fendarel.iosclock.ui.setting;

import android.content.Context;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both on and off run the same guarded step and then store the new state with
 * setAlarmSwitchEnabled.
 */
final class AlarmSwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    final SettingFragment this$0;

    AlarmSwitchChangeListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        if (z) {
            androidx.navigation.j destination = androidx.navigation.fragment.a.a(this.this$0).h();
            // The step runs only when the lookup is non-null and its id equals R.id.seting.
            // Otherwise it is skipped, but the state is still saved.
            if (destination != null && destination.p() == R.id.seting) {
                androidx.navigation.fragment.a.a(this.this$0).n(R.id.action_settitng_to_editAlarm);
                // A null alarmEditViewModel throws after the action has been passed to n(), so the
                // config is then left unwritten.
                AlarmEditViewModel alarmEditViewModel = this.this$0.alarmEditViewModel;
                if (alarmEditViewModel != null) {
                    alarmEditViewModel.getAlarmId().setValue(Integer.valueOf(-2));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Context requireContext = this.this$0.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            ContextExtensions.getConfig(requireContext).setAlarmSwitchEnabled(true);
            return;
        }
        // Same as the checked branch; only the value saved below differs.
        androidx.navigation.j destination2 = androidx.navigation.fragment.a.a(this.this$0).h();
        if (destination2 != null && destination2.p() == R.id.seting) {
            androidx.navigation.fragment.a.a(this.this$0).n(R.id.action_settitng_to_editAlarm);
            AlarmEditViewModel alarmEditViewModel2 = this.this$0.alarmEditViewModel;
            if (alarmEditViewModel2 != null) {
                alarmEditViewModel2.getAlarmId().setValue(Integer.valueOf(-2));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Context requireContext2 = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        ContextExtensions.getConfig(requireContext2).setAlarmSwitchEnabled(false);
    }
}
