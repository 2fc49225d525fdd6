/*
 * Calls applySnoozeValue on SnoozeIosFragment only when the observed String equals "backSnooze",
 * as written by SnoozeBackHandler. Null and any other string do nothing.
 */
package com.fendarel.iosclock.ui.alarm;

public final class SnoozeBackObserver implements androidx.lifecycle.Observer<String> {
    final SnoozeIosFragment snoozeFragment;

    SnoozeBackObserver(SnoozeIosFragment snoozeIosFragment) {
        this.snoozeFragment = snoozeIosFragment;
    }

    @Override
    public void onChanged(String str) {
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "backSnooze")) {
            this.snoozeFragment.applySnoozeValue();
        }
    }
}
