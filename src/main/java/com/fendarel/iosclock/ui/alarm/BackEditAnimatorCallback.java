/*
 * Shows the back_edit TextView again once a YoYo animation finishes, by looking it up through the
 * EditAlarmCommandObserver's hostFragment and setting it to 0 (VISIBLE).
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class BackEditAnimatorCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver alarmFragment;

    BackEditAnimatorCallback(EditAlarmCommandObserver editAlarmCommandObserver) {
        this.alarmFragment = editAlarmCommandObserver;
    }

    @Override
    public final void call(Animator animator) {
        // Any exception is swallowed, such as the null check throwing when findViewCached finds no
        // back_edit view, so back_edit then simply keeps its current visibility.
        try {
            TextView back_edit = (TextView) this.alarmFragment.hostFragment.findViewCached(R.id.back_edit);
            Intrinsics.checkExpressionValueIsNotNull(back_edit, "back_edit");
            back_edit.setVisibility(0);
        } catch (Exception unused) {
        }
    }
}
