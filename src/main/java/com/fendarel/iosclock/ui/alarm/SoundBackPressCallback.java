/*
 * Handles back presses on the sound screen. In sound type 2 the fragment navigates back directly.
 * Otherwise the "backSound" marker is written to the view model's label text so an observer of
 * that value can finish the exit. It returns null in place of Unit.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.activity.OnBackPressedCallback;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

final class SoundBackPressCallback implements kotlin.jvm.functions.Function1<OnBackPressedCallback, kotlin.Unit> {

    SoundBackPressCallback(SoundFragment fragment) {this.fragment = fragment;}

    @Override
    public kotlin.Unit invoke(OnBackPressedCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        if (fragment.getSoundType() == 2) {
            fragment.navigateBack();
        } else {
            AlarmEditViewModel viewModel = fragment.viewModel;
            // A null view model throws instead of leaving the screen.
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else {
                viewModel.getLabelText().setValue("backSound");
            }
        }
        return null;
    }

    final SoundFragment fragment;
}
