/*
 * Stateless YoYo animator callback that does nothing when called. The static INSTANCE lets every
 * caller share one object.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class NoOpAnimatorCallbackTwo implements YoYo.AnimatorCallback {
    public static final NoOpAnimatorCallbackTwo INSTANCE = new NoOpAnimatorCallbackTwo();

    NoOpAnimatorCallbackTwo() {
    }

    @Override
    public final void call(Animator animator) {
    }
}
