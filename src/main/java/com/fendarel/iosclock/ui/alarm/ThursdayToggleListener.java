/*
 * Toggles the check_thu check mark of RepeatIosFragment on each click. The mark's visibility is
 * the only record of whether it is checked. Checking it also resets the shared view model's
 * repeatEnabled flag to false.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class ThursdayToggleListener implements View.OnClickListener {
    final RepeatIosFragment repeatFragment;

    ThursdayToggleListener(RepeatIosFragment repeatIosFragment) {
        this.repeatFragment = repeatIosFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView checkThu = (ImageView) this.repeatFragment.findViewCached(R.id.check_thu);
        Intrinsics.checkExpressionValueIsNotNull(checkThu, "check_thu");
        // 4 is INVISIBLE, which means unchecked. Here the mark is checked: repeatEnabled is
        // written first, and then the mark is shown.
        if (checkThu.getVisibility() == 4) {
            AlarmEditViewModel alarmEditViewModel = this.repeatFragment.viewModel;
            if (alarmEditViewModel != null) {
                alarmEditViewModel.getRepeatEnabled().setValue(Boolean.valueOf(false));
                ImageView checkThu2 = (ImageView) this.repeatFragment.findViewCached(R.id.check_thu);
                Intrinsics.checkExpressionValueIsNotNull(checkThu2, "check_thu");
                checkThu2.setVisibility(0);
                return;
            }
            // Without a viewModel, this throws a NullPointerException, and check_thu stays hidden.
            Intrinsics.throwNpe();
            throw null;
        }
        // A visible mark, or one that is GONE (8), becomes INVISIBLE. Unchecking does not touch
        // the view model.
        ImageView checkThu3 = (ImageView) this.repeatFragment.findViewCached(R.id.check_thu);
        Intrinsics.checkExpressionValueIsNotNull(checkThu3, "check_thu");
        checkThu3.setVisibility(4);
    }
}
