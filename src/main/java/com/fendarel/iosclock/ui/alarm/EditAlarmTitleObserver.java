/*
 * Sets the edit screen's title from an observed integer. Each branch writes one string resource
 * into the title_edit view and stores the same string in host.titleText. TitleAnimationCallback
 * later writes titleText back into that view, so the stored text and the shown text must stay
 * equal. A null value is treated like any unmatched value and gets the edit title.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.TextView;

import com.fendarel.iosclock.R;

public final class EditAlarmTitleObserver implements androidx.lifecycle.Observer<Integer> {

    EditAlarmTitleObserver(EditAlarmHostFragment host) { this.host = host; }

    // -1 and -2 show the "add" title, -5 the bedtime title, anything else the edit title.
    @Override
    public void onChanged(Integer i) {
        TextView titleView;
        String title;
        // The condition holds for null and for any value other than -1 and -2. For example, i = 7
        // passes this test, fails the -5 test and ends up with the edit title; i = -2 skips to the
        // add branch.
        if ((i == null || i.intValue() != -1) && (i == null || i.intValue() != -2)) {
            if (i != null && i.intValue() == -5) {
                // The not-null check throws if title_edit is not found, so this observer must fire
                // only while the host's view exists.
                titleView = (TextView) host.findCachedViewById(R.id.title_edit);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "title_edit");
                Context context = host.getContext();
                // getContext is null once the fragment is detached, and each lookup throws in that
                // case.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                titleView.setText(context.getString(R.string.bedtime));
                Context context1 = host.getContext();
                if (context1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                title = context1.getString(R.string.bedtime);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "context!!.getString(R.string.bedtime)");
                // titleText is kept in step with the displayed text so TitleAnimationCallback can
                // restore the same title later.
                host.titleText = title;
            } else {
                titleView = (TextView) host.findCachedViewById(R.id.title_edit);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "title_edit");
                Context context = host.getContext();
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                titleView.setText(context.getString(R.string.edit_alarm));
                Context context1 = host.getContext();
                if (context1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                title = context1.getString(R.string.edit_alarm);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "context!!.getString(R.string.edit_alarm)");
                host.titleText = title;
            }
        } else {
            // -1 and -2 share this one branch and get identical results.
            titleView = (TextView) host.findCachedViewById(R.id.title_edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "title_edit");
            Context context = host.getContext();
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            titleView.setText(context.getString(R.string.alarm_add));
            Context context1 = host.getContext();
            if (context1 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            title = context1.getString(R.string.alarm_add);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "context!!.getString(R.string.alarm_add)");
            host.titleText = title;
        }
    }

    final EditAlarmHostFragment host;
}
