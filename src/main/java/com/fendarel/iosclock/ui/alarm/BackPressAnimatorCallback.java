package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

/**
 * Animation callback that, when invoked, asks the host fragment's activity to handle a back press;
 * requireActivity throws if the fragment is no longer attached.
 */
final class BackPressAnimatorCallback implements YoYo.AnimatorCallback {
    final EditAlarmHostFragment hostFragment;

    BackPressAnimatorCallback(EditAlarmHostFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public final void call(Animator animator) {
        this.hostFragment.requireActivity().onBackPressed();
    }
}
