package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

/**
 * Animator callback whose call does nothing, shared through the single NO_OP instance created once
 * when the class is initialised.
 */
final class NoOpAnimatorCallback2 implements YoYo.AnimatorCallback {
    public static final NoOpAnimatorCallback2 NO_OP;

    @Override
    public final void call(Animator animator) {
    }

    static {
        NoOpAnimatorCallback2 instance = new NoOpAnimatorCallback2();
        NO_OP = instance;
    }
}
