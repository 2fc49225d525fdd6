/*
 * Click handler for the minutes field of EditAlarm, mirroring HoursTabClickListener. If the
 * keyboard_alarm panel is visible, it switches entry to "mins", sets freshInput to true and swaps
 * the label highlight. If the panel is hidden, it only opens the keyboard.
 */
package com.fendarel.iosclock.ui.alarm;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendarel.iosclock.R;

final class MinsTabClickListener implements View.OnClickListener {
    final EditAlarm editAlarm;

    MinsTabClickListener(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) this.editAlarm.findViewCached(R.id.keyboard_alarm);
        if (relativeLayout != null) {
            // An open panel stays open. Only the mode and colors change here, and the minutes
            // label takes the selected color that the hours tab uses for its own label.
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                this.editAlarm.setFreshInput(true);
                EditAlarm editAlarm = this.editAlarm;
                editAlarm.setInputMode("mins");
                ((TextView) editAlarm.findViewCached(R.id.hours_ios14)).setTextColor(Color.parseColor("#656567"));
                ((TextView) editAlarm.findViewCached(R.id.mins_ios14)).setTextColor(Color.parseColor("#DD9338"));
                return;
            }
            // A closed panel is opened, but the input mode stays as it was, so a second tap is
            // needed to select minutes.
            this.editAlarm.showKeyboard();
            return;
        }
        // A missing panel view fails with a null-pointer error instead of being ignored.
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
