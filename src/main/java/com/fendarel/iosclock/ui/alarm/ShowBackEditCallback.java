/*
 * YoYo animator callback that makes the back_edit text of the host observer's fragment visible
 * when the animation calls it.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

final class ShowBackEditCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver host;

    ShowBackEditCallback(EditAlarmCommandObserver editAlarmCommandObserver) {
        this.host = editAlarmCommandObserver;
    }

    @Override
    public final void call(Animator animator) {
        // Any failure is swallowed, whether the not-null check rejects a missing view or a cast
        // fails, so the callback never throws and the view stays as it was.
        try {
            TextView textView = (TextView) this.host.hostFragment.findViewCached(R.id.back_edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "back_edit");
            textView.setVisibility(0);
        } catch (Exception unused) {
        }
    }
}
