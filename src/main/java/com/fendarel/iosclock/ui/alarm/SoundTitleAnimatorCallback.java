/*
 * Runs when a YoYo animation ends. It sets the host fragment's title_edit text to the sound string
 * resource and then makes the title visible.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class SoundTitleAnimatorCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver alarmFragment;

    SoundTitleAnimatorCallback(EditAlarmCommandObserver editAlarmCommandObserver) {
        this.alarmFragment = editAlarmCommandObserver;
    }

    @Override
    public final void call(Animator animator) {
        // If the host fragment has no context, getContext returns null and getString throws before
        // the title is shown.
        TextView title_edit = (TextView) this.alarmFragment.hostFragment.findViewCached(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(title_edit, "title_edit");
        title_edit.setText(this.alarmFragment.hostFragment.getContext().getString(R.string.sound));
        // The view is looked up again here. The text is set before visibility becomes 0 (VISIBLE),
        // so the title appears with its new text.
        title_edit = (TextView) this.alarmFragment.hostFragment.findViewCached(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(title_edit, "title_edit");
        title_edit.setVisibility(0);
    }
}
