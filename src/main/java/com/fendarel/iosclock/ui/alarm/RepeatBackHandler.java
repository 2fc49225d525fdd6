/*
 * Back-press callback body for RepeatIosFragment. It writes "backRepeat" into the view model's
 * labelText, which is the string RepeatBackObserver answers by calling saveRepeatDays.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.activity.OnBackPressedCallback;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class RepeatBackHandler implements Function1<OnBackPressedCallback, Unit> {
    final RepeatIosFragment fragment;

    RepeatBackHandler(RepeatIosFragment repeatIosFragment) {
        this.fragment = repeatIosFragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback receiver) {
        androidx.lifecycle.MutableLiveData<String> labelText;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        AlarmEditViewModel viewModel = this.fragment.viewModel;
        // A missing view model or labelText is skipped without error, whereas SnoozeBackHandler
        // throws in the same situation.
        if (!(viewModel == null || (labelText = viewModel.getLabelText()) == null)) {
            labelText.setValue("backRepeat");
        }
        return null;
    }
}
