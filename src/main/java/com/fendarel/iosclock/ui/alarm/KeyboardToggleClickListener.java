/*
 * Click listener that toggles the keyboard_alarm panel of EditAlarm: a visible panel is animated
 * out, and a hidden one is opened with showKeyboard. Unlike the hours and minutes tab listeners,
 * it changes no input mode or colors.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.RelativeLayout;

import com.fendarel.iosclock.R;

final class KeyboardToggleClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    KeyboardToggleClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) this.editAlarm.findViewCached(R.id.keyboard_alarm);
        if (relativeLayout != null) {
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                this.editAlarm.animateKeyboardOut();
            } else {
                this.editAlarm.showKeyboard();
            }
        } else {
            // If the panel view cannot be found, the click fails with a null-pointer error instead
            // of being ignored.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
