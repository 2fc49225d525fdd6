package com.fendarel.iosclock.ui.alarm;

import androidx.activity.b;

import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

/**
 * In mode 2, back navigates directly. Otherwise it sends the "backSound" value through the view
 * model's label text for an observer to handle.
 */
final class SoundBackPressCallback implements kotlin.r.c.l<b, kotlin.n> {

    SoundBackPressCallback(SoundFragment fragment) {this.fragment = fragment;}

    @Override
    public kotlin.n b(b callback) {
        kotlin.r.d.i.f(callback, "$receiver");
        if (fragment.getMode() == 2) {
            fragment.navigateBack();
        } else {
            AlarmEditViewModel viewModel = fragment.sharedViewModel;
            if (viewModel == null) {
                kotlin.r.d.i.l();
                throw null;
            } else {
                viewModel.getLabelText().m("backSound");
            }
        }
        return null;
    }

    final SoundFragment fragment;
}
