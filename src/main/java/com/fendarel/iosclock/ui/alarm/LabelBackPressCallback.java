package com.fendarel.iosclock.ui.alarm;

import androidx.activity.b;

/**
 * Back sends the "backLabel" value, which LabelBackObserver turns into navigation back.
 */
final class LabelBackPressCallback implements kotlin.r.c.l<b, kotlin.n> {

    LabelBackPressCallback(LabelFragment fragment) {this.fragment = fragment;}

    @Override
    public kotlin.n b(b callback) {
        fragment.viewModel.getLabelText().m("backLabel");
        return null;
    }

    final LabelFragment fragment;
}
