/*
 * Animator callback that, when invoked, fills the host fragment's title_edit view with the labelxx
 * string resource and then makes the view visible.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.content.Context;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class TitleEditCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver fragment;

    TitleEditCallback(EditAlarmCommandObserver fragment) {
        this.fragment = fragment;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        TextView textView = (TextView) this.fragment.hostFragment.findViewCached(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_edit");
        // A detached fragment has no context, so a callback arriving after detachment throws a
        // NullPointerException here.
        Context context = this.fragment.hostFragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The text is set before the view is made visible, so the previous title is never on
        // screen at the moment the view appears.
        textView.setText(context.getString(R.string.labelxx));
        TextView shownTitleView = (TextView) this.fragment.hostFragment.findViewCached(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(shownTitleView, "title_edit");
        shownTitleView.setVisibility(0);
    }
}
