/*
 * Saves the label when the observed text equals the "backLabel" marker posted by
 * LabelBackPressCallback, and ignores every other value.
 */
package com.fendarel.iosclock.ui.alarm;

public final class LabelBackObserver implements androidx.lifecycle.Observer<String> {

    LabelBackObserver(LabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(it, "backLabel")) {
            fragment.saveLabel();
        }
    }

    final LabelFragment fragment;
}
