/*
 * A stateless YoYo animator callback whose call ignores the animator and does nothing, so the
 * single INSTANCE can be shared by any animation.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class EmptyAnimatorCallbackC implements YoYo.AnimatorCallback {
    public static final EmptyAnimatorCallbackC INSTANCE = new EmptyAnimatorCallbackC();

    EmptyAnimatorCallbackC() {
    }

    @Override
    public final void call(Animator animator) {
    }
}
