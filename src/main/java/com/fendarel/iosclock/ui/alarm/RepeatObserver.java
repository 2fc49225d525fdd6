/*
 * Turns each new repeat value into the tv_repeat text on EditAlarm. The string resources every_day
 * and monto are used for the exact values 127 and 31, and nerver is used for 0. Any other value
 * goes through ContextExtensions.getDaysText. After that, the view model's repeatEnabled flag can
 * override the text.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatObserver implements Observer<Integer> {
    final EditAlarm editAlarm;

    RepeatObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(Integer num) {
        // Only exact matches pick the fixed strings. For example, 30 or 63 fall through to
        // getDaysText.
        if (num != null && num.intValue() == 127) {
            TextView tv_repeat = (TextView) this.editAlarm.findViewCached(R.id.tv_repeat);
            Intrinsics.checkExpressionValueIsNotNull(tv_repeat, "tv_repeat");
            tv_repeat.setText(this.editAlarm.getContext().getString(R.string.every_day));
        } else if (num != null && num.intValue() == 31) {
            TextView tv_repeat = (TextView) this.editAlarm.findViewCached(R.id.tv_repeat);
            Intrinsics.checkExpressionValueIsNotNull(tv_repeat, "tv_repeat");
            tv_repeat.setText(this.editAlarm.getContext().getString(R.string.monto));
        } else if (num == null || num.intValue() != 0) {
            TextView tv_repeat = (TextView) this.editAlarm.findViewCached(R.id.tv_repeat);
            Intrinsics.checkExpressionValueIsNotNull(tv_repeat, "tv_repeat");
            Context context = this.editAlarm.getContext();
            // A detached fragment with no context throws here instead of showing text. The 127, 31
            // and 0 branches would instead fail on getString.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                if (num != null) {
                    tv_repeat.setText(ContextExtensions.getDaysText(context, num.intValue()));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // Reached only for exactly 0.
            TextView tv_repeat = (TextView) this.editAlarm.findViewCached(R.id.tv_repeat);
            Intrinsics.checkExpressionValueIsNotNull(tv_repeat, "tv_repeat");
            tv_repeat.setText(this.editAlarm.getContext().getString(R.string.nerver));
        }
        // This check runs after every branch. When repeatEnabled holds true, the text is replaced
        // with nerver whatever the value was, for example turning every_day for 127 into nerver. A
        // null viewModel throws even though the text is already set.
        AlarmEditViewModel alarmEditViewModel = this.editAlarm.viewModel;
        if (alarmEditViewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (Intrinsics.areEqual((Boolean) alarmEditViewModel.getRepeatEnabled().getValue(), Boolean.valueOf(true))) {
            TextView tv_repeat = (TextView) this.editAlarm.findViewCached(R.id.tv_repeat);
            Intrinsics.checkExpressionValueIsNotNull(tv_repeat, "tv_repeat");
            tv_repeat.setText(this.editAlarm.getContext().getString(R.string.nerver));
        }
    }
}
