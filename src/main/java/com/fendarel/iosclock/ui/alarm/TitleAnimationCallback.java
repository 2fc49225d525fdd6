/*
 * Restores the edit screen title when the YoYo callback fires. It writes host.titleText, which
 * EditAlarmTitleObserver set, into title_edit, then makes that view visible. The text is set
 * before the visibility change so the title appears already showing the new text.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

final class TitleAnimationCallback implements YoYo.AnimatorCallback {

    TitleAnimationCallback(EditAlarmHostFragment host) { this.host = host; }

    @Override
    public final void call(Animator it) {
        TextView titleView = (TextView) host.findCachedViewById(R.id.title_edit);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "title_edit");
        titleView.setText(host.titleText);
        titleView = (TextView) host.findCachedViewById(R.id.title_edit);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "title_edit");
        titleView.setVisibility(View.VISIBLE);
    }

    final EditAlarmHostFragment host;
}
