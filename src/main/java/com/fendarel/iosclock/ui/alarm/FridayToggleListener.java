/*
 * Toggles the check_fri check mark of RepeatIosFragment on each click, using its visibility as the
 * selection state. Checking it also writes false to the shared view model's repeatEnabled.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

final class FridayToggleListener implements View.OnClickListener {
    final RepeatIosFragment repeatFragment;

    FridayToggleListener(RepeatIosFragment repeatIosFragment) {
        this.repeatFragment = repeatIosFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView checkFri = (ImageView) this.repeatFragment.findViewCached(R.id.check_fri);
        Intrinsics.checkExpressionValueIsNotNull(checkFri, "check_fri");
        // Visibility 4 is INVISIBLE and counts as unchecked. The mark becomes checked, and
        // repeatEnabled is set to false before the mark is shown.
        if (checkFri.getVisibility() == 4) {
            AlarmEditViewModel alarmEditViewModel = this.repeatFragment.viewModel;
            if (alarmEditViewModel != null) {
                alarmEditViewModel.getRepeatEnabled().setValue(Boolean.valueOf(false));
                ImageView checkFri2 = (ImageView) this.repeatFragment.findViewCached(R.id.check_fri);
                Intrinsics.checkExpressionValueIsNotNull(checkFri2, "check_fri");
                checkFri2.setVisibility(0);
                return;
            }
            // A null viewModel throws a NullPointerException before the mark changes, so the click
            // has no visible effect.
            Intrinsics.throwNpe();
            throw null;
        }
        // Any other visibility, including 8 (GONE), becomes INVISIBLE. Unchecking leaves
        // repeatEnabled as it is.
        ImageView checkFri3 = (ImageView) this.repeatFragment.findViewCached(R.id.check_fri);
        Intrinsics.checkExpressionValueIsNotNull(checkFri3, "check_fri");
        checkFri3.setVisibility(4);
    }
}
