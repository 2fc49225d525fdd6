/*
 * Ties the alarm switch on SettingFragment to navigation and preferences. A flip made while
 * R.id.seting is the current destination opens the alarm edit screen through
 * action_settitng_to_editAlarm. It then puts -2 into the view model's selected id before the
 * preference is written.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both on and off run the same guarded step and then store the new state with
 * setIosDefault.
 */
final class AlarmSwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * Owning fragment; it supplies the nav controller, the viewModel field and the context for
     * preferences.
     */
    final SettingFragment this$0;

    AlarmSwitchChangeListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        if (z) {
            androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).getCurrentDestination();
            // The destination check stops a flip made after the screen has already moved on from
            // firing the settings action again; when it fails, only the preference is written.
            if (destination != null && destination.getId() == R.id.seting) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigate(R.id.action_settitng_to_editAlarm);
                // A null alarmEditViewModel throws after navigate() has run, so the
                // config is then left unwritten.
                AlarmEditViewModel alarmEditViewModel = this.this$0.viewModel;
                if (alarmEditViewModel != null) {
                    // Set only after navigate() has been called; the checked and unchecked paths
                    // both reach here, so the selected id is -2 either way.
                    alarmEditViewModel.getSelectedId().setValue(Integer.valueOf(-2));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // requireContext throws IllegalStateException when the fragment is not attached, so a
            // flip arriving after detach stops before the preference write.
            Context requireContext = this.this$0.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            ContextExtensions.getAppPreferences(requireContext).setIosDefault(true);
            return;
        }
        androidx.navigation.NavDestination destination2 = androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).getCurrentDestination();
        if (destination2 != null && destination2.getId() == R.id.seting) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigate(R.id.action_settitng_to_editAlarm);
            AlarmEditViewModel alarmEditViewModel2 = this.this$0.viewModel;
            if (alarmEditViewModel2 != null) {
                alarmEditViewModel2.getSelectedId().setValue(Integer.valueOf(-2));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Same write as the checked path but with false; reached only after the guarded block
        // above has finished without throwing.
        Context requireContext2 = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        ContextExtensions.getAppPreferences(requireContext2).setIosDefault(false);
    }
}
