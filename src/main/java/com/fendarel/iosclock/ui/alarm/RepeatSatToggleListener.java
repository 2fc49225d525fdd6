/*
 * Click listener for RepeatIosFragment that toggles the check_sat image. An invisible mark is made
 * visible and repeatEnabled is set to FALSE, while a visible mark is hidden without touching the
 * view model.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

final class RepeatSatToggleListener implements View.OnClickListener {
    final RepeatIosFragment fragment;

    RepeatSatToggleListener(RepeatIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.fragment.findViewCached(R.id.check_sat);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "check_sat");
        // 4 is View.INVISIBLE, so the hidden mark keeps its layout space, and 0 below is
        // View.VISIBLE.
        if (imageView.getVisibility() == 4) {
            AlarmEditViewModel viewModel = this.fragment.viewModel;
            // The view model is needed only on the showing path. setValue runs before the mark
            // changes, so a null view model throws and leaves the mark hidden.
            if (viewModel != null) {
                viewModel.getRepeatEnabled().setValue(Boolean.FALSE);
                ImageView imageView2 = (ImageView) this.fragment.findViewCached(R.id.check_sat);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "check_sat");
                imageView2.setVisibility(0);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The hiding path does not write repeatEnabled, so that value keeps whatever it held
        // before.
        ImageView imageView3 = (ImageView) this.fragment.findViewCached(R.id.check_sat);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "check_sat");
        imageView3.setVisibility(4);
    }
}
