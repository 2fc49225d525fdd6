/*
 * Shared, stateless YoYo animator callback whose call ignores its animator; the single INSTANCE
 * fits anywhere a callback is required but nothing should happen.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class NoOpAnimatorCallback implements YoYo.AnimatorCallback {
    public static final NoOpAnimatorCallback INSTANCE = new NoOpAnimatorCallback();

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
    }
}
