/*
 * A stateless YoYo animator callback whose call ignores the animator and does nothing, so the
 * single INSTANCE can be shared by any animation.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class EmptyAnimatorCallbackA implements YoYo.AnimatorCallback {
    public static final EmptyAnimatorCallbackA INSTANCE = new EmptyAnimatorCallbackA();

    EmptyAnimatorCallbackA() {
    }

    @Override
    public final void call(Animator animator) {
    }
}
