/*
 * Stateless YoYo animator callback that does nothing when called. The static INSTANCE lets every
 * caller share one object.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class NoOpAnimatorCallback4 implements YoYo.AnimatorCallback {
    public static final NoOpAnimatorCallback4 INSTANCE = new NoOpAnimatorCallback4();

    NoOpAnimatorCallback4() {
    }

    @Override
    public final void call(Animator animator) {
    }
}
