@file:JvmName("ContextExtensions")

package com.fendarel.iosclock.extensions

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.fendarel.iosclock.MainActivity
import com.fendarel.iosclock.R
import com.fendarel.iosclock.alarmservice.ServiceSnooze
import com.fendarel.iosclock.objects.Alarm
import com.fendarel.iosclock.reciiver.AlarmReceivers
import com.fendarel.iosclock.reciiver.DateTimeWidgetUpdateReceivers
import com.fendarel.iosclock.reciiver.HideTimerReceivers
import com.fendarel.iosclock.settings.AlarmDatabase
import com.fendarel.iosclock.settings.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The app's preferences and alarm database, and the AlarmManager scheduling of the alarms.
 * Kotlin calls these as extensions (context.appPreferences); Java as ContextExtensions.getAppPreferences(context).
 */
val Context.appPreferences: AppPreferences get() = AppPreferences(this)

val Context.alarmDatabase: AlarmDatabase get() = AlarmDatabase.getOrCreate(this)

/** Request codes of the extra alarm that rings some minutes before an alarm, kept apart from the alarm ids. */
private const val EXTRA_ALARM_OFFSET = 100000

/** A new, disabled alarm at the given minute of the day and day mask, with the default sound and snooze. */
fun Context.createAlarm(timeInMinutes: Int, days: Int): Alarm {
    val prefs = appPreferences
    return Alarm(0, timeInMinutes, days, false, true, prefs.defaultTitleSong, prefs.defaultUriSong, "0",
        prefs.defaultTimeSnooze, "", false, false, 0, false, false, "", "", "")
}

/**
 * The next time the alarm rings, in epoch milliseconds. Days are a mask with Monday = 1 up to
 * Sunday = 64; an empty mask rings at the next occurrence of the time.
 */
fun getNextAlarmTime(alarm: Alarm, now: Calendar = Calendar.getInstance()): Long {
    val next = now.clone() as Calendar
    next.set(Calendar.HOUR_OF_DAY, alarm.timeInMinutes / 60)
    next.set(Calendar.MINUTE, alarm.timeInMinutes % 60)
    next.set(Calendar.SECOND, 0)
    next.set(Calendar.MILLISECOND, 0)
    for (i in 0..7) {
        if (next.after(now)) {
            val dayBit = 1 shl ((next.get(Calendar.DAY_OF_WEEK) + 5) % 7)
            if (alarm.days == 0 || alarm.days and dayBit != 0) return next.timeInMillis
        }
        next.add(Calendar.DAY_OF_MONTH, 1)
    }
    return next.timeInMillis
}

private fun Context.alarmIntent(requestCode: Int, alarmId: Int): PendingIntent {
    val intent = Intent(this, AlarmReceivers::class.java).putExtra("alarm_id", alarmId)
    return PendingIntent.getBroadcast(this, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

private fun Context.setAlarm(triggerAt: Long, requestCode: Int, alarmId: Int) {
    val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val info = AlarmManager.AlarmClockInfo(triggerAt, openAppPendingIntent())
    manager.setAlarmClock(info, alarmIntent(requestCode, alarmId))
}

/** Schedules the alarm's next ring; showToast tells the user how long until it rings. */
fun Context.scheduleAlarm(alarm: Alarm, showToast: Boolean) {
    val triggerAt = getNextAlarmTime(alarm)
    setAlarm(triggerAt, alarm.id, alarm.id)
    if (showToast) {
        val minutes = ((triggerAt - System.currentTimeMillis()) / 60000L + 1).toInt()
        val text = getString(R.string.alarm_set_in, minutes / 60 / 24, minutes / 60 % 24, minutes % 60)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}

/** Rings the alarm again after the given number of seconds. */
fun Context.scheduleSnoozeAlarm(alarm: Alarm, seconds: Int) {
    setAlarm(System.currentTimeMillis() + seconds * 1000L, alarm.id, alarm.id)
}

/** Schedules the extra alarm that rings the given number of minutes before the alarm's next ring. */
fun Context.scheduleSoundReminder(alarm: Alarm, minutesBefore: Int) {
    setAlarm(getNextAlarmTime(alarm) - minutesBefore * 60000L, EXTRA_ALARM_OFFSET + alarm.id, alarm.id)
}

/** Cancels the alarm's scheduled ring and its extra alarm. */
fun Context.cancelAlarm(id: Int) {
    val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    manager.cancel(alarmIntent(id, id))
    manager.cancel(alarmIntent(EXTRA_ALARM_OFFSET + id, id))
}

/** Cancels the alarm's scheduled rings and removes its "next alarm" notification. */
fun Context.cancelAlarm(alarm: Alarm) {
    cancelAlarm(alarm.id)
    clearAlarm(alarm)
}

/** Schedules every enabled alarm again, e.g. after a reboot, with the extra alarm of those that have one. */
fun Context.rescheduleAlarms() {
    for (alarm in alarmDatabase.enabledAlarms) {
        scheduleAlarm(alarm, false)
        if (alarm.imageUri == "1") scheduleSoundReminder(alarm, (10..30).random())
    }
}

fun Context.openAppPendingIntent(): PendingIntent {
    val intent = Intent(this, MainActivity::class.java)
    return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/** Shares this app's store link through the system share sheet (the settings "share" row). */
fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
    startActivity(Intent.createChooser(intent, null))
}

/** Opens the store page of the given package: the store app's market:// page, or the web page when no store app handles it. */
fun Context.openAppInStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** The days of the mask as short weekday names, e.g. "Mon Wed Fri". */
fun Context.getDaysText(days: Int): String {
    val names = resources.getStringArray(R.array.week_days_short)
    return names.filterIndexed { i, _ -> days and (1 shl i) != 0 }.joinToString(" ")
}

/** A time of day given in seconds as "HH:MM", or "HH:MM:SS" with showSeconds; use12Hour counts hours 1 to 12. */
fun Context.formatTime(seconds: Int, showSeconds: Boolean, use12Hour: Boolean): String {
    val hours = seconds / 3600 % 24
    val text = String.format("%02d:%02d", if (use12Hour) (hours + 11) % 12 + 1 else hours, seconds / 60 % 60)
    return if (showSeconds) text + String.format(":%02d", seconds % 60) else text
}

/** Hides the timer and stopwatch notification. */
fun Context.hideCountDownNotification() {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(9999)
}

/** The timer notification's Stop action: a broadcast to HideTimerReceivers. */
fun Context.stopIntent(): PendingIntent {
    val intent = Intent(this, HideTimerReceivers::class.java)
    return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/** True while the screen is on, so an expired timer stays a notification in the running app. */
fun Context.isScreenOn(): Boolean = (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

/** Removes the alarm's "next alarm" notification. */
fun Context.clearAlarm(alarm: Alarm) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(alarm.id)
}

/** The calendar's day in its own time zone, e.g. "Tue, 16 Dec". */
fun Context.getFormattedDate(calendar: Calendar): String {
    val format = SimpleDateFormat("EEE, d MMM", Locale.getDefault())
    format.timeZone = calendar.timeZone
    return format.format(calendar.time)
}

/** True while the device's lock screen shows. */
fun Context.isLockScreenVisible(): Boolean = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

/**
 * Posts the ringing alarm's notification, with a Snooze action for ServiceSnooze while snoozing is on.
 * It goes away after the minute that TimerService rings.
 */
fun Context.prepareAlarm(alarm: Alarm) {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH).apply { setBypassDnd(true) })
    }
    val builder = NotificationCompat.Builder(this, "Alarm")
        .setSmallIcon(R.drawable.ic_launcher)
        .setContentTitle(getString(R.string.alarm))
        .setContentText(alarm.label)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setTimeoutAfter(60_000L)
    if (appPreferences.isSnoozeAlarm) {
        val snooze = Intent(this, ServiceSnooze::class.java).putExtra("alarm_id", alarm.id)
        builder.addAction(0, getString(R.string.snooze2),
            PendingIntent.getService(this, alarm.id, snooze, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }
    manager.notify(alarm.id, builder.build())
}

/** When the next enabled alarm rings, e.g. "Mon 07:00"; empty when no alarm is on. */
fun Context.nextAlarmText(): String {
    val next = alarmDatabase.enabledAlarms.minOfOrNull { getNextAlarmTime(it) } ?: return ""
    val pattern = if (appPreferences.is24HourFormat) "EEE HH:mm" else "EEE h:mm a"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(next)
}

/** Redraws every home-screen widget. */
fun Context.updateWidgets() {
    val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(ComponentName(this, MyWidgetDateTimeProvider::class.java))
    val intent = Intent(this, MyWidgetDateTimeProvider::class.java)
        .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    sendBroadcast(intent)
}

/** Asks for the widgets' next redraw at the start of the next minute. */
fun Context.scheduleWidgetUpdate() {
    val intent = Intent(this, DateTimeWidgetUpdateReceivers::class.java)
    val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val nextMinute = (System.currentTimeMillis() / 60000L + 1) * 60000L
    (getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC, nextMinute, pendingIntent)
}
