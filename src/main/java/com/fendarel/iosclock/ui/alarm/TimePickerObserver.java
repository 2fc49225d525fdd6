/*
 * Observer that copies a minute-of-day value into the editor's hour and minute NumberPickers, then
 * rewrites the tv_random text with the picked time. How the value is split depends on the app's
 * 24-hour preference: in 12-hour mode, values of 720 and above are lowered by 720 first. The label
 * is built from the pickers' current values, not from the input, so it shows what the pickers hold
 * after setValue. The observer needs an attached context and a non-null value; if either is
 * missing, it throws a NullPointerException.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.shawnlin.numberpicker.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerObserver implements Observer<Integer> {
    final EditAlarm editAlarm;

    TimePickerObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(Integer minuteOfDay) {
        // getContext returns null once the fragment is detached, so an update arriving after that
        // throws.
        Context context = this.editAlarm.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // 24-hour mode: minutes = value % 60, then hours = (value - minutes read back from the
        // picker) / 60. For 1000 that gives 40 and (1000 - 40) / 60 = 16.
        if (ContextExtensions.getAppPreferences(context).is24HourFormat()) {
            NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
            Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
            if (minuteOfDay == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            minutesPicker.setValue(minuteOfDay.intValue() % 60);
            NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
            Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
            int totalMinutes = minuteOfDay.intValue();
            NumberPicker currentMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
            Intrinsics.checkExpressionValueIsNotNull(currentMinutesPicker, "nbp_minutes");
            // Reading the minute back from the picker, instead of reusing value % 60, ties the
            // hour to what the picker holds. When the picker holds exactly what was set, the
            // division is exact.
            hoursPicker.setValue((totalMinutes - currentMinutesPicker.getValue()) / 60);
        } else {
            if (minuteOfDay == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // 12-hour mode below 720 splits the value as in 24-hour mode, so 0 to 719 gives hours
            // 0 to 11; for example, 545 gives hour 9 and minute 5.
            if (minuteOfDay.intValue() < 720) {
                NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
                minutesPicker.setValue(minuteOfDay.intValue() % 60);
                NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
                Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
                int totalMinutes = minuteOfDay.intValue();
                NumberPicker currentMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(currentMinutesPicker, "nbp_minutes");
                hoursPicker.setValue((totalMinutes - currentMinutesPicker.getValue()) / 60);
            } else {
                // From 720 up, the value is first reduced by 720, so 810 becomes 90, giving minute
                // 30 and hour (90 - 30) / 60 = 1. Thus 810 and 90 put the same numbers in the
                // pickers.
                NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
                minutesPicker.setValue((minuteOfDay.intValue() - 720) % 60);
                NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
                Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
                int totalMinutes = minuteOfDay.intValue() - 720;
                NumberPicker currentMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(currentMinutesPicker, "nbp_minutes");
                hoursPicker.setValue((totalMinutes - currentMinutesPicker.getValue()) / 60);
            }
        }
        Context labelContext = this.editAlarm.getContext();
        if (labelContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // This localized string becomes the prefix of tv_random; a space and the picked time
        // follow it.
        String randomText = labelContext.getString(R.string.alarm_random_10_to_30_min_before_12_30);
        Intrinsics.checkExpressionValueIsNotNull(randomText, "context!!.getString(R.st…0_to_30_min_before_12_30)");
        NumberPicker firstHoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
        Intrinsics.checkExpressionValueIsNotNull(firstHoursPicker, "nbp_hours");
        // Four cases pad the time by hand, giving a single-digit hour or minute a leading 0. Hour
        // 7 and minute 5 produce 07:05 after the prefix.
        if (firstHoursPicker.getValue() < 10) {
            NumberPicker firstMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
            Intrinsics.checkExpressionValueIsNotNull(firstMinutesPicker, "nbp_minutes");
            if (firstMinutesPicker.getValue() < 10) {
                TextView randomView = (TextView) this.editAlarm.findViewCached(R.id.tv_random);
                Intrinsics.checkExpressionValueIsNotNull(randomView, "tv_random");
                NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
                Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
                int hours = hoursPicker.getValue();
                NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
                randomView.setText(randomText + " 0" + hours + ":0" + minutesPicker.getValue());
                return;
            }
        }
        NumberPicker secondHoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
        Intrinsics.checkExpressionValueIsNotNull(secondHoursPicker, "nbp_hours");
        // Hour 10 or more with minutes under 10 pads only the minute: hour 14 and minute 5 produce
        // 14:05.
        if (secondHoursPicker.getValue() >= 10) {
            NumberPicker secondMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
            Intrinsics.checkExpressionValueIsNotNull(secondMinutesPicker, "nbp_minutes");
            if (secondMinutesPicker.getValue() < 10) {
                TextView randomView = (TextView) this.editAlarm.findViewCached(R.id.tv_random);
                Intrinsics.checkExpressionValueIsNotNull(randomView, "tv_random");
                NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
                Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
                int hours = hoursPicker.getValue();
                NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
                randomView.setText(randomText + " " + hours + ":0" + minutesPicker.getValue());
                return;
            }
        }
        NumberPicker thirdHoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
        Intrinsics.checkExpressionValueIsNotNull(thirdHoursPicker, "nbp_hours");
        // Hour under 10 with minutes of 10 or more pads only the hour: hour 7 and minute 45
        // produce 07:45.
        if (thirdHoursPicker.getValue() < 10) {
            NumberPicker thirdMinutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
            Intrinsics.checkExpressionValueIsNotNull(thirdMinutesPicker, "nbp_minutes");
            if (thirdMinutesPicker.getValue() >= 10) {
                TextView randomView = (TextView) this.editAlarm.findViewCached(R.id.tv_random);
                Intrinsics.checkExpressionValueIsNotNull(randomView, "tv_random");
                NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
                Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
                int hours = hoursPicker.getValue();
                NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
                randomView.setText(randomText + " 0" + hours + ":" + minutesPicker.getValue());
                return;
            }
        }
        // In the remaining case both values are 10 or more and no padding is added, so 14 and 45
        // produce 14:45. Each earlier branch returns after setting the text, so exactly one format
        // is applied.
        TextView randomView = (TextView) this.editAlarm.findViewCached(R.id.tv_random);
        Intrinsics.checkExpressionValueIsNotNull(randomView, "tv_random");
        NumberPicker hoursPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_hours);
        Intrinsics.checkExpressionValueIsNotNull(hoursPicker, "nbp_hours");
        int hours = hoursPicker.getValue();
        NumberPicker minutesPicker = (NumberPicker) this.editAlarm.findViewCached(R.id.nbp_minutes);
        Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "nbp_minutes");
        randomView.setText(randomText + " " + hours + ":" + minutesPicker.getValue());
    }
}
