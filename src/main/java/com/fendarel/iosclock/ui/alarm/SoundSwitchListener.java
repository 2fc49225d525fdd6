/*
 * Keeps the vibrate setting in step with a switch on the sound screen and writes the same boolean
 * to each target on both the on and off paths.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

/**
 * The switch state goes to the view model's getVibrateEnabled. In mode 2 it also goes to the
 * timerVibrate preference.
 */
final class SoundSwitchListener implements SwitchButton.OnCheckedChangeListener {

    SoundSwitchListener(SoundFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        if (isChecked) {
            // Only the on path is wrapped in a try: any exception while storing the on state is
            // caught and ignored, while the off path lets exceptions propagate.
            try {
                // In type 2 the preference is written before the view model, so a failure at the
                // view model still leaves the preference set. requireContext throws if the
                // fragment is detached.
                if (fragment.getSoundType() == 2) {
                    ContextExtensions.getAppPreferences(fragment.requireContext()).setTimerVibrate(true);
                }
                AlarmEditViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                viewModel.getVibrateEnabled().setValue(true);
            } catch (Exception e) { }
        } else {
            // The off path mirrors the on path step for step, but has no try around it.
            if (fragment.getSoundType() == 2) {
                ContextExtensions.getAppPreferences(fragment.requireContext()).setTimerVibrate(false);
            }
            AlarmEditViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            viewModel.getVibrateEnabled().setValue(false);
        }
    }

    final SoundFragment fragment;
}
