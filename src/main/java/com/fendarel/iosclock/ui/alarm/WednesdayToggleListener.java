/*
 * Toggles the check_wed check mark of RepeatIosFragment on each click, storing the checked state
 * only in the mark's visibility. Each check also sets the shared view model's repeatEnabled to
 * false.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class WednesdayToggleListener implements View.OnClickListener {
    final RepeatIosFragment repeatFragment;

    WednesdayToggleListener(RepeatIosFragment repeatIosFragment) {
        this.repeatFragment = repeatIosFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView checkWed = (ImageView) this.repeatFragment.findViewCached(R.id.check_wed);
        Intrinsics.checkExpressionValueIsNotNull(checkWed, "check_wed");
        // INVISIBLE (4) means unchecked, so this branch checks the day. It clears repeatEnabled
        // and then makes the mark VISIBLE (0).
        if (checkWed.getVisibility() == 4) {
            AlarmEditViewModel alarmEditViewModel = this.repeatFragment.viewModel;
            if (alarmEditViewModel != null) {
                alarmEditViewModel.getRepeatEnabled().setValue(Boolean.valueOf(false));
                ImageView checkWed2 = (ImageView) this.repeatFragment.findViewCached(R.id.check_wed);
                Intrinsics.checkExpressionValueIsNotNull(checkWed2, "check_wed");
                checkWed2.setVisibility(0);
                return;
            }
            // A missing viewModel throws a NullPointerException before check_wed is shown.
            Intrinsics.throwNpe();
            throw null;
        }
        // Every other visibility, including GONE (8), becomes INVISIBLE. repeatEnabled is not
        // restored when a day is unchecked.
        ImageView checkWed3 = (ImageView) this.repeatFragment.findViewCached(R.id.check_wed);
        Intrinsics.checkExpressionValueIsNotNull(checkWed3, "check_wed");
        checkWed3.setVisibility(4);
    }
}
