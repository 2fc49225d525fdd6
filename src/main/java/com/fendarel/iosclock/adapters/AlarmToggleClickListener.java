/*
 * Handles a click on an alarm row's toggle. For an alarm with getDays() above zero, it reports the
 * alarm id, the switch's checked state and the time text to the adapter's ResultListener. For any
 * other alarm it forces the switch off and reports nothing. A wasAlarmToggled flag kept in
 * AppPreferences tells the first such click from later ones. The first click sets the flag and
 * sends the plain time text, and later clicks format the time by the 24-hour setting.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.ResultListener;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.settings.AppPreferences;
import com.suke.widget.SwitchButton;

final class AlarmToggleClickListener implements View.OnClickListener {
   final View rootView;
   final AlarmAdapter presenter;
   final Alarm alarm;

   AlarmToggleClickListener(View rootView, AlarmAdapter presenter, Alarm alarm) {
      this.rootView = rootView;
      this.presenter = presenter;
      this.alarm = alarm;
   }

   @Override
   public final void onClick(View view) {
      // Zero or a negative day value leads to the else branch, which only unchecks the switch.
      if (this.alarm.getDays() > 0) {
         Context context = this.rootView.getContext();
         // The flag is read from AppPreferences, not from this listener, so later clicks take this
         // branch for as long as the stored flag stays true.
         if (ContextExtensions.getAppPreferences(context).wasAlarmToggled()) {
            context = this.rootView.getContext();
            AppPreferences preferences = null;
            if (context != null) {
               preferences = ContextExtensions.getAppPreferences(context);
            }

            // Null preferences end in a NullPointerException before any callback runs.
            if (preferences == null) {
               throw new NullPointerException();
            }

            if (preferences.is24HourFormat()) {
               ResultListener callback = this.presenter.getCallback();
               int id = this.alarm.getId();
               SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
               boolean enabled = alarmSwitch.isChecked();
               TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
               callback.onResult(id, enabled, timeView.getText().toString());
            } else {
               // In 12-hour mode the time and tv_am texts are joined with no separator, so "7:30"
               // and "AM" give "7:30AM".
               ResultListener callback = this.presenter.getCallback();
               int id = this.alarm.getId();
               SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
               boolean enabled = alarmSwitch.isChecked();
               StringBuilder builder = new StringBuilder();
               TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
               builder = builder.append(timeView.getText());
               TextView amView = (TextView)this.rootView.findViewById(R.id.tv_am);
               callback.onResult(id, enabled, builder.append(amView.getText()).toString());
            }
         } else {
            // On the first click the flag is stored before the callback runs, and the time text is
            // sent without its AM/PM part whatever the hour format.
            context = this.rootView.getContext();
            ContextExtensions.getAppPreferences(context).setAlarmToggled(true);
            ResultListener callback = this.presenter.getCallback();
            int id = this.alarm.getId();
            SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
            boolean enabled = alarmSwitch.isChecked();
            TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
            callback.onResult(id, enabled, timeView.getText().toString());
         }
      } else {
         // an alarm without any repeat day cannot be switched on
         SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
         alarmSwitch.setChecked(false);
      }

   }
}
