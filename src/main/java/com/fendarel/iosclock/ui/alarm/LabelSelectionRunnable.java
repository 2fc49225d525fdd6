/*
 * Moves the cursor of the edt_label field to the end of its current text. requireView throws when
 * the fragment has no view, so this runnable must run while the view exists.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.EditText;

import com.fendarel.iosclock.R;

final class LabelSelectionRunnable implements Runnable {

    LabelSelectionRunnable(LabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EditText labelText = (EditText) fragment.requireView().findViewById(R.id.edt_label);
        EditText labelText1 = (EditText) fragment.requireView().findViewById(R.id.edt_label);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(labelText1, "edt_label");
        labelText.setSelection(labelText1.getText().length());
    }

    final LabelFragment fragment;
}
