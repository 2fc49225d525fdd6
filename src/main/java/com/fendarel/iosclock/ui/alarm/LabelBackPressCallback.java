/*
 * Handles back presses on the label screen by writing "backLabel" into labelViewModel's label
 * text, the value LabelBackObserver treats as its signal to save. It returns null in place of
 * Unit.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.activity.OnBackPressedCallback;

final class LabelBackPressCallback implements kotlin.jvm.functions.Function1<OnBackPressedCallback, kotlin.Unit> {

    LabelBackPressCallback(LabelFragment fragment) {this.fragment = fragment;}

    @Override
    public kotlin.Unit invoke(OnBackPressedCallback callback) {
        fragment.labelViewModel.getLabelText().setValue("backLabel");
        return null;
    }

    final LabelFragment fragment;
}
