/*
 * Back-press callback body for SnoozeIosFragment. It writes "backSnooze" into the view model's
 * labelText, which is the string SnoozeBackObserver answers with applySnoozeValue.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.activity.OnBackPressedCallback;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SnoozeBackHandler implements Function1<OnBackPressedCallback, Unit> {
    final SnoozeIosFragment snoozeFragment;

    SnoozeBackHandler(SnoozeIosFragment snoozeIosFragment) {
        this.snoozeFragment = snoozeIosFragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        AlarmEditViewModel viewModel = this.snoozeFragment.viewModel;
        // Unlike RepeatBackHandler, a null view model here raises a null-pointer error instead of
        // being skipped.
        if (viewModel != null) {
            viewModel.getLabelText().setValue("backSnooze");
            return null;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
