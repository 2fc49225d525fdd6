/*
 * Animator callback that sets the host screen's title_edit text to the localized R.string.repeat
 * and makes it visible again after showSubPageHeader hid it. It reaches the host through the
 * EditAlarmCommandObserver's hostFragment field.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class TitleAnimatorCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver fragment;
    TitleAnimatorCallback(EditAlarmCommandObserver fragment) { this.fragment = fragment; }

    @Override
    public final void call(Animator animator) {
        TextView title = (TextView) fragment.hostFragment.findCachedViewById(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(title, "title_edit");

        Context ctx = fragment.hostFragment.getContext();
        // getContext is null once the host is detached, and the callback then throws
        // NullPointerException.
        if (ctx == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        title.setText(ctx.getString(R.string.repeat));

        TextView titleEdit2 = (TextView) fragment.hostFragment.findCachedViewById(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(titleEdit2, "title_edit");
        titleEdit2.setVisibility(View.VISIBLE);
    }
}
