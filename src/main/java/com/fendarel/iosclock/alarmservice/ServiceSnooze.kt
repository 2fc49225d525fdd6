/*
 * Handles a snooze request for the alarm whose id comes in the alarm_id extra: it cancels that
 * alarm, stops TimerService, reschedules the alarm after its snooze time when imageUri and
 * randomBefore allow, and vibrates for 100 ms.
 */
package com.fendarel.iosclock.alarmservice

import android.app.IntentService
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.fendarel.iosclock.extensions.*

class ServiceSnooze : IntentService("Snooze") {
    override fun onHandleIntent(intent: Intent?) {
        // The !! throws on a null intent; a missing extra gives -1, and nothing below runs unless
        // findById returns an alarm for the id.
        val id = intent!!.getIntExtra("alarm_id", -1)
        val alarm = alarmDatabase.findById(id)
        if (alarm != null) {
            // Cancel for exact alarm
            cancelAlarm(id)
            this.stopService(TimerService.newServiceIntent(this))

            // An imageUri of "1" reschedules only when randomBefore is false, while "0" always
            // reschedules; a timeSnooze of 9 gives a delay of 540 seconds.
            if (alarm.imageUri == "1" && !alarm.randomBefore) {
                // Reschedule after the snooze time (minutes converted to seconds)
                scheduleSnoozeAlarm(alarm, alarm.timeSnooze * 60)
            }
            if (alarm.imageUri == "0") {
                // Reschedule after the snooze time (minutes converted to seconds)
                scheduleSnoozeAlarm(alarm, alarm.timeSnooze * 60)
            }
            try {
                val v = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(100)
                }
            } catch (e: Exception) {
                // No vibration will occur
            }
        }
    }
}
