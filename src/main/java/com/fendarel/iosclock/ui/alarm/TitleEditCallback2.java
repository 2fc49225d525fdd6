/*
 * YoYo animator callback that sets the host fragment's title_edit text to R.string.snooze2 and
 * then makes it visible. This way the new title appears only once the animation reaches this
 * callback.
 */
package com.fendarel.iosclock.ui.alarm;

import android.animation.Animator;
import android.content.Context;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

final class TitleEditCallback2 implements YoYo.AnimatorCallback {
    final EditAlarmCommandObserver host;

    TitleEditCallback2(EditAlarmCommandObserver editAlarmCommandObserver) {
        this.host = editAlarmCommandObserver;
    }

    @Override
    public final void call(Animator animator) {
        // Unlike ShowBackEditCallback, there is no try/catch, so a missing view or a fragment
        // without a context throws out of the callback.
        TextView textView = (TextView) this.host.hostFragment.findViewCached(R.id.title_edit);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "title_edit");
        Context context = this.host.hostFragment.getContext();
        if (context != null) {
            textView.setText(context.getString(R.string.snooze2));
            TextView textView2 = (TextView) this.host.hostFragment.findViewCached(R.id.title_edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "title_edit");
            // The text is set before the view is shown, so the label never appears with its
            // previous text.
            textView2.setVisibility(0);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
