/*
 * Animator callback that makes the host edit fragment's back_edit text view visible when a YoYo
 * animation invokes it; the view is reached through the observer's hostFragment.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class BackEditShowCallback implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver fragment;

    BackEditShowCallback(EditAlarmCommandObserver fragment) {
        this.fragment = fragment;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        // Any exception from the lookup or the visibility change is caught and ignored, so this
        // callback never throws into the animation.
        try {
            TextView textView = (TextView) this.fragment.hostFragment.findViewCached(R.id.back_edit);
            Intrinsics.checkExpressionValueIsNotNull(textView, "back_edit");
            textView.setVisibility(0);
        } catch (Exception e) {
        }
    }
}
