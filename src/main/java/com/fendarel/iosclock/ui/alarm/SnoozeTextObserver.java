/*
 * Shows the observed snooze length in tv_snooze_edit as the number, a space and the localized
 * R.string.mins text, so 9 becomes "9 " followed by that string.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.TextView;

import com.fendarel.iosclock.R;

public final class SnoozeTextObserver implements androidx.lifecycle.Observer<Integer> {
    final EditAlarm editAlarm;

    SnoozeTextObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(Integer num) {
        Context context = this.editAlarm.getContext();
        // The fragment must have a context, because without one the update throws instead of being
        // skipped.
        if (context != null) {
            String string = context.getString(R.string.mins);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context!!.getString(R.string.mins)");
            TextView textView = (TextView) this.editAlarm.findViewCached(R.id.tv_snooze_edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "tv_snooze_edit");
            // Java string concatenation turns a null Integer into the text "null" rather than
            // rejecting it.
            textView.setText(num + " " + string);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
