/*
 * A YoYo animator callback that hides the keyboard_alarm panel of the given EditAlarm when the
 * animation invokes it.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

final class HideKeyboardCallback implements YoYo.AnimatorCallback {
    final EditAlarm editAlarm;

    HideKeyboardCallback(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void call(Animator animator) {
        try {
            RelativeLayout relativeLayout = (RelativeLayout) this.editAlarm.findViewCached(R.id.keyboard_alarm);
            if (relativeLayout != null) {
                // 8 is View.GONE, so the panel also stops taking layout space. Any exception from
                // the lookup or cast is swallowed, which leaves the panel as it was and raises no
                // error.
                relativeLayout.setVisibility(8);
            }
        } catch (Exception unused) {
        }
    }
}
