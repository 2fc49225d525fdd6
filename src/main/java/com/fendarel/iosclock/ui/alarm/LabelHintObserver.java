/*
 * Shows the editor's label in tv_label_x. The literal "Label" is replaced with the localized
 * R.string.labelxx text, and any other value is shown as given.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class LabelHintObserver implements Observer<String> {
    final EditAlarm alarm;
    LabelHintObserver(EditAlarm alarm) { this.alarm = alarm; }

    @Override
    public void onChanged(String label) {
        if (Intrinsics.areEqual(label, "Label")) {
            TextView tvLabel = (TextView) alarm.findViewCached(R.id.tv_label_x);
            Intrinsics.checkExpressionValueIsNotNull(tvLabel, "tv_label_x");
            Context ctx = alarm.getContext();
            // getContext is null once the fragment is detached, and then this throws
            // NullPointerException.
            if (ctx == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            tvLabel.setText(ctx.getString(R.string.labelxx));
        } else {
            TextView tvLabel = (TextView) alarm.findViewCached(R.id.tv_label_x);
            Intrinsics.checkExpressionValueIsNotNull(tvLabel, "tv_label_x");
            // String.valueOf turns a null label into the text "null".
            tvLabel.setText(String.valueOf(label));
        }
    }
}
