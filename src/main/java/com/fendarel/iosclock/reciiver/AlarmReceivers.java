/*
 * Handles an alarm broadcast carrying an alarm_id extra, loading the matching Alarm from the alarm
 * database and stopping quietly when the id is missing or unknown. It then clears the app's
 * notifications, opens LockSceenAlarmActivity when ContextExtensions reports the lock screen is
 * not visible, prepares the alarm and starts TimerService for it. Finally it posts a high-priority
 * full-screen notification that reopens the same activity.
 */
package com.fendarel.iosclock.reciiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fendarel.iosclock.LockSceenAlarmActivity;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.alarmservice.TimerService;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.fendarel.iosclock.settings.AlarmDatabase;

/**
 * BroadcastReceiver that handles an alarm.
 */
public final class AlarmReceivers extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmDatabase db = ContextExtensions.getAlarmDatabase(context);
		// -1 is the default for a missing extra, so it doubles as the "no alarm" signal.
		int id = intent.getIntExtra("alarm_id", -1);
		if (id == -1) {
			return;
		}

		Alarm alarm = db.findById(id);
		if (alarm == null) {
			return;
		}

		NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
		// Removes every notification this app has posted, including an earlier alarm's, before the
		// new one goes up.
		notificationManager.cancelAll();

		if (!ContextExtensions.isLockScreenVisible(context)) {
			Intent lockIntent = new Intent(context, LockSceenAlarmActivity.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockIntent.putExtra("alarm_id", id);
			context.startActivity(lockIntent);
		}

		ContextExtensions.prepareAlarm(context, alarm);
		Intent serviceIntent = TimerService.newAlarmIntent(context, id);
		// From Android O a background start must use startForegroundService, and the service then
		// has to call startForeground soon after; older versions use startService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startForegroundService(serviceIntent);
		} else {
			context.startService(serviceIntent);
		}

		Intent lockScreenIntent = new Intent(context, LockSceenAlarmActivity.class);
		lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		lockScreenIntent.putExtra("alarm_id", id);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, lockScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Alarm");
		notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
		notificationBuilder.setContentTitle(context.getString(R.string.alarm));
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
		notificationBuilder.setFullScreenIntent(pendingIntent, true);

		Notification notification = notificationBuilder.build();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id matches the builder's "Alarm" id and is created before notify,
			// because on O and later a notification needs an existing channel to be shown.
			NotificationChannel channel = new NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH);
			channel.setBypassDnd(true);
			notificationManager.createNotificationChannel(channel);
		}

		// A fixed id means a later alarm replaces this notification instead of adding a second
		// one.
		notificationManager.notify(9998, notification);

	}
}
