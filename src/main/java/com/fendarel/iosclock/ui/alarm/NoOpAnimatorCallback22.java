/*
 * A shared, stateless YoYo animator callback that does nothing, for calls that need a callback but
 * no action.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class NoOpAnimatorCallback22 implements YoYo.AnimatorCallback {

    public static final NoOpAnimatorCallback22 instance = new NoOpAnimatorCallback22();

    @Override
    public final void call(Animator it) {}
}
