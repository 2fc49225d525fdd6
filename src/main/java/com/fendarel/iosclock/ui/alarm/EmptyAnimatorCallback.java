/*
 * A stateless YoYo animator callback whose call does nothing, shared through INSTANCE wherever a
 * start or end hook needs no action.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

final class EmptyAnimatorCallback implements YoYo.AnimatorCallback {
    public static final EmptyAnimatorCallback INSTANCE = new EmptyAnimatorCallback();
    @Override public final void call(Animator animator) { /* no-op */ }
}
