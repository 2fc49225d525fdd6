/*
 * Mirrors the fade-in switch into app preferences: each change writes the checked state through
 * setIncreaseVolumeGradually, with no navigation or other side effect.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

final class FadeInSwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    final SettingFragment this$0;

    FadeInSwitchChangeListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        if (z) {
            // requireContext throws IllegalStateException if the fragment has detached, so the
            // write is skipped rather than done with a null context.
            Context requireContext = this.this$0.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            ContextExtensions.getAppPreferences(requireContext).setIncreaseVolumeGradually(true);
            return;
        }
        Context requireContext2 = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        ContextExtensions.getAppPreferences(requireContext2).setIncreaseVolumeGradually(false);
    }
}
