/*
 * Copies each observed string into the edt_label field. requireView throws when the fragment has
 * no view, so the observer must run only while that view is alive.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.EditText;

import com.fendarel.iosclock.R;

public final class LabelTextObserver implements androidx.lifecycle.Observer<String> {

    LabelTextObserver(LabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        EditText editText = (EditText) fragment.requireView().findViewById(R.id.edt_label);
        editText.setText(it);
    }

    final LabelFragment fragment;
}
