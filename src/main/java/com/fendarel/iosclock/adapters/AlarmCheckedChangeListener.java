/*
 * Reacts to an alarm row's switch being flipped. It reports the alarm id, the switch's checked
 * state and the shown time text to the adapter's ResultListener, then recolours the row's day,
 * time and AM/PM labels. With the switch on, the reported time depends on the 24-hour setting in
 * AppPreferences: the time alone in 24-hour mode, otherwise the time, a space and the tv_am text.
 * With the switch off, the time text is reported as shown. Each call looks the views up again from
 * the row view given at construction.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.callback.ResultListener;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.settings.AppPreferences;
import com.suke.widget.SwitchButton;

/**
 * One instance belongs to a single row, and rootView must hold alarm_switch_ios, alarm_time_ios,
 * tv_day_ios and tv_am, because each branch finds them by id and casts them without checks.
 */
final class AlarmCheckedChangeListener implements SwitchButton.OnCheckedChangeListener {
   final View rootView;
   final AlarmAdapter presenter;
   final Alarm alarm;

   AlarmCheckedChangeListener(View rootView, AlarmAdapter presenter, Alarm alarm) {
      this.rootView = rootView;
      this.presenter = presenter;
      this.alarm = alarm;
   }

   @Override
   public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
      if (isChecked) {
         Context context = this.rootView.getContext();
         AppPreferences preferences = null;
         if (context != null) {
            preferences = ContextExtensions.getAppPreferences(context);
         }

         // The view having no context and the lookup returning null both end here in a
         // NullPointerException, before any callback or recolouring runs.
         if (preferences == null) {
            throw new NullPointerException();
         } else {
            // In 24-hour mode the time text is sent as it stands, for example "19:30".
            if (preferences.is24HourFormat()) {
               ResultListener callback = this.presenter.getCallback();
               int id = this.alarm.getId();
               SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
               boolean enabled = alarmSwitch.isChecked();
               TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
               callback.onResult(id, enabled, timeView.getText().toString());
            } else {
               // In 12-hour mode, a time text of "7:30" and a tv_am text of "AM" are sent as "7:30
               // AM".
               ResultListener callback = this.presenter.getCallback();
               int id = this.alarm.getId();
               SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
               boolean enabled = alarmSwitch.isChecked();
               StringBuilder builder = new StringBuilder();
               TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
               StringBuilder timeBuilder = builder.append(timeView.getText()).append(' ');
               TextView amView = (TextView)this.rootView.findViewById(R.id.tv_am);
               callback.onResult(id, enabled, timeBuilder.append(amView.getText()).toString());
            }

            ((TextView)this.rootView.findViewById(R.id.tv_day_ios)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView)this.rootView.findViewById(R.id.alarm_time_ios)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView)this.rootView.findViewById(R.id.tv_am)).setTextColor(Color.parseColor("#FFFFFF"));
         }
      } else {
         // Switching off sends the bare time text in both hour formats, so no AM/PM part is added
         // on this path.
         ResultListener callback = this.presenter.getCallback();
         int id = this.alarm.getId();
         SwitchButton alarmSwitch = (SwitchButton)this.rootView.findViewById(R.id.alarm_switch_ios);
         boolean enabled = alarmSwitch.isChecked();
         TextView timeView = (TextView)this.rootView.findViewById(R.id.alarm_time_ios);
         callback.onResult(id, enabled, timeView.getText().toString());
         // a disabled alarm is shown with dimmed text
         ((TextView)this.rootView.findViewById(R.id.tv_day_ios)).setTextColor(Color.parseColor("#73FFFFFF"));
         ((TextView)this.rootView.findViewById(R.id.alarm_time_ios)).setTextColor(Color.parseColor("#73FFFFFF"));
         ((TextView)this.rootView.findViewById(R.id.tv_am)).setTextColor(Color.parseColor("#73FFFFFF"));
      }

   }
}
