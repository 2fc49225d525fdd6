/*
 * Leaves SoundFragment by calling navigateBack only when the observed command is exactly
 * "backSound". Other values, and null, are ignored, since areEqual accepts nulls.
 */
package com.fendarel.iosclock.ui.alarm;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SoundBackObserver implements Observer<String> {
    final SoundFragment soundFragment;

    SoundBackObserver(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public void onChanged(String str) {
        if (Intrinsics.areEqual((Object) str, (Object) "backSound")) {
            this.soundFragment.navigateBack();
        }
    }
}
