/*
 * Switches the alarm list between normal and edit mode when the edit button is tapped, and uses
 * the button's own text as the stored state. Entering edit mode shows setting_alarm, hides
 * tv_time_next, reloads the alarms with loadAlarms(1) and relabels the button with the done
 * string. Leaving edit mode reverses each of these steps and reloads with loadAlarms(0).
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendarel.iosclock.R;

final class EditToggleClickListener implements View.OnClickListener {

    EditToggleClickListener(AlarmIosFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) fragment.findCachedViewById(R.id.edit);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "edit");
        // The state lives only in the button text: the edit string enters edit mode, and any other
        // text, such as done, takes the leave branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView.getText(), fragment.requireContext().getString(R.string.edit))) {
            ImageView settingView = (ImageView) fragment.findCachedViewById(R.id.setting_alarm);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingView, "setting_alarm");
            settingView.setVisibility(View.VISIBLE);
            // The list is cleared before each reload so loadAlarms starts from an empty list in
            // the new mode.
            fragment.alarms.clear();
            fragment.loadAlarms(1);
            textView = (TextView) fragment.findCachedViewById(R.id.edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "edit");
            textView.setText(fragment.requireContext().getString(R.string.done));
            textView = (TextView) fragment.findCachedViewById(R.id.tv_time_next);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "tv_time_next");
            textView.setVisibility(View.GONE);
        } else {
            textView = (TextView) fragment.findCachedViewById(R.id.tv_time_next);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "tv_time_next");
            textView.setVisibility(View.VISIBLE);
            ImageView settingView = (ImageView) fragment.findCachedViewById(R.id.setting_alarm);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settingView, "setting_alarm");
            settingView.setVisibility(View.GONE);
            fragment.alarms.clear();
            fragment.loadAlarms(0);
            // The button text is restored to the edit string last, so the next tap enters edit
            // mode again.
            textView = (TextView) fragment.findCachedViewById(R.id.edit);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "edit");
            textView.setText(fragment.requireContext().getString(R.string.edit));
        }
    }

    final AlarmIosFragment fragment;
}
