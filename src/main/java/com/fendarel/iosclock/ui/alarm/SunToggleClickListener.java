/*
 * Click listener for RepeatIosFragment that toggles the check_sun image. An invisible mark is made
 * visible and repeatEnabled is set to FALSE, while a visible mark is hidden and the view model is
 * left unchanged.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

final class SunToggleClickListener implements View.OnClickListener {
    final RepeatIosFragment fragment;

    SunToggleClickListener(RepeatIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.fragment.findViewCached(R.id.check_sun);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Unlike RepeatSatToggleListener, the lookup is
        // not null-checked here.
        if (imageView.getVisibility() == 4) {
            AlarmEditViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.getRepeatEnabled().setValue(Boolean.FALSE);
                ((ImageView) this.fragment.findViewCached(R.id.check_sun)).setVisibility(0);
                return;
            }
            // setValue runs before the mark is shown, so a null view model throws and the mark
            // stays hidden.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        ((ImageView) this.fragment.findViewCached(R.id.check_sun)).setVisibility(4);
    }
}
