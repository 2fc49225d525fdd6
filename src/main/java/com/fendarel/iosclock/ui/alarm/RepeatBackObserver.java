/*
 * Calls saveRepeatDays on RepeatIosFragment only when the observed String equals "backRepeat", as
 * written by RepeatBackHandler. Null and other strings are ignored.
 */
package com.fendarel.iosclock.ui.alarm;

public final class RepeatBackObserver implements androidx.lifecycle.Observer<String> {
    final RepeatIosFragment fragment;

    RepeatBackObserver(RepeatIosFragment repeatIosFragment) {
        this.fragment = repeatIosFragment;
    }

    @Override
    public void onChanged(String str) {
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "backRepeat")) {
            this.fragment.saveRepeatDays();
        }
    }
}
