package com.fendarel.iosclock.ui.alarm;

public final class LabelBackObserver implements androidx.lifecycle.s<String> {

    LabelBackObserver(LabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String it) {
        // Only the "backLabel" value sent by LabelBackPressCallback navigates back. Other labels
        // are ignored.
        if (kotlin.r.d.i.a(it, "backLabel")) {
            fragment.navigateBack();
        }
    }

    final LabelFragment fragment;
}
