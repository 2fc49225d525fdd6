/*
 * Shows a ringing alarm over the lock screen and decides what happens to the stored alarm once it
 * has fired. onCreate reads the alarm by id and fills the time, date and label. It picks which
 * buttons are visible and may start a math challenge. It then rewrites, reschedules or cancels the
 * stored alarm according to its flags, and starts sound, vibration and the power-alarm timers.
 * Repeating work runs as self-reposting runnables on several main-thread Handlers. The volume and
 * vibration loops stop themselves once the shared alarmActive flag is false. onDestroy, or a
 * correct math answer, clears the queued callbacks.
 */
package com.fendarel.iosclock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fendarel.iosclock.alarmservice.TimerService
import com.fendarel.iosclock.extensions.WindowFlags
import com.fendarel.iosclock.extensions.alarmDatabase
import com.fendarel.iosclock.extensions.appPreferences
import com.fendarel.iosclock.extensions.cancelAlarm
import com.fendarel.iosclock.extensions.rescheduleAlarms
import com.fendarel.iosclock.extensions.scheduleAlarm
import com.fendarel.iosclock.extensions.scheduleSnoozeAlarm
import com.fendarel.iosclock.extensions.scheduleSoundReminder
import com.fendarel.iosclock.objects.Alarm
import com.fendarel.iosclock.objects.MathQuestion
import app.resources.common.helpers.ErrorToasts
import app.resources.common.helpers.TimerLauncher
import textview.decor.core.TextViewDecorator
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Started with an optional Int extra "alarm_id". Without it the screen still rings the default
 * sound, but no alarm record is read or changed.
 */
class LockSceenAlarmActivity : AppCompatActivity() {
    /**
     * The single player in use. stopMediaPlayer stops, releases and nulls it, and playAlarmSound
     * replaces it with a new instance each time it runs.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Carries the 15-second AlarmSoundRunnable call for power alarms, and is cleared in onDestroy.
     */
    private val snoozeHandler: Handler = Handler()
    var audioManager: AudioManager? = null
    /**
     * Holds the delayed torch-on posted by scheduleDelayedStart, so clearing it before 200 ms
     * cancels the torch.
     */
    @JvmField val stopHandler: Handler = Handler()
    /**
     * Drives the once-per-second tickCountdown loop in math mode, and is cleared on a correct
     * answer and in onDestroy.
     */
    val countdownHandler: Handler = Handler()
    /**
     * Holds the single five-minute self-close posted at the end of onCreate.
     */
    private val autoStopHandler: Handler = Handler()
    /**
     * Created only by startVibration when the alarm vibrates and stays null otherwise, which is
     * why every use goes through ?. calls.
     */
    var vibrationHandler: Handler? = null
    /**
     * -1 marks a missing extra, and hasAlarmId is derived from this comparison in onCreate.
     */
    private var alarmId: Int = -1
    private var alarm: Alarm? = null
    private var hasAlarmId: Boolean = false
    /**
     * Set true in onCreate just before playback. scheduleReplay and the vibration runnable check
     * it on each tick and stop reposting once it is false.
     */
    var alarmActive: Boolean = false
    /**
     * Updated only after setTorchMode returns without throwing, so it reflects the last state that
     * was applied.
     */
    var torchOn: Boolean = false
    var vibrator: Vibrator? = null
    private val repeatHandler: Handler = Handler()
    /**
     * Starting level for the volume ramp. playAlarmSound raises it to 1.0 before creating the
     * player whenever ramping does not apply.
     */
    @JvmField var volume: Float = 0.1f
    /**
     * Filled only in math mode, and tickCountdown and the OK button index into it with
     * questionIndex.
     */
    @JvmField var questions = arrayListOf<MathQuestion>()
    var questionIndex = 0
    /**
     * Seconds left for the current question, counted down from 30 by tickCountdown. Whole steps of
     * 1.0 from 30.0 are exact in Float, so the == 0.0f test is reached.
     */
    private var countdown:Float=30.0f

    /**
     * The ?. calls skip every step when no player exists, so calling this twice, or before any
     * sound started, does nothing.
     */
    fun stopMediaPlayer() {
        mediaPlayer?.stop(); mediaPlayer?.release(); mediaPlayer = null
    }

    /**
     * Returns findViewById's result directly, and nothing is stored between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    fun scheduleDelayedStart() {
        // Posting on stopHandler instead of an anonymous Handler lets onDestroy and the math OK
        // button cancel the torch-on if the screen closes within 200 ms.
        stopHandler.postDelayed({
            setTorch("on")
        }, 200)
    }

    /**
     * Stops the sound before finishing, and passing (0, 0) to overridePendingTransition suppresses
     * the close animation. Handlers and the torch are left for onDestroy to clean up.
     */
    fun stopAndClose() {
        stopMediaPlayer()
        finish()
        overridePendingTransition(0, 0)
    }

    fun setupButtons() {
        // The non-null lookup requires btn_stop in every layout this activity inflates, while
        // btn_stop2 below is looked up as nullable and may be absent.
        findViewById<Button>(R.id.btn_stop).setOnClickListener {
            handleStopRequest()
        }
        findViewById<Button?>(R.id.btn_stop2)?.apply {
            setOnClickListener {
                stopAndClose()
            }
        }
    }

    fun scheduleReplay() {
        // Every 2000 ms the loop applies the current volume and then adds 0.05. Starting from 0.1,
        // the tick that applies 1.0 comes after about 18 increments, roughly 36 seconds. After
        // that setVolume is skipped but the loop keeps reposting while alarmActive holds.
        repeatHandler.postDelayed({
            if (alarmActive) {
                mediaPlayer?.apply {
                    if (isPlaying) {
                        // The current level is applied before the increment, so the first tick
                        // re-applies the starting 0.1 that playAlarmSound already set.
                        if (volume < 1.0f) setVolume(volume, volume)
                        volume += 0.05f
                    }
                }
                // Reposts even when the player is paused or null, so only alarmActive turning
                // false ends the loop.
                scheduleReplay()
            }
        }, 2000)
    }

    fun applyBackground() {
        val preferences = this.appPreferences
        // Indices 2 to 6 pick fixed backgrounds. Any other index loads the user's imageUri
        // and shows the lock image.
        if (preferences.modeColor == 6) {
            // parseColor reads the eight hex digits as alpha first, so this background is slightly
            // translucent.
            findViewById<ConstraintLayout>(R.id.bg00).setBackgroundColor(Color.parseColor("#F2232222"))
        } else if (preferences.modeColor == 2) {
            findViewById<ConstraintLayout>(R.id.bg00).setBackgroundResource(R.drawable.bg22)
        } else if (preferences.modeColor == 3) {
            findViewById<ConstraintLayout>(R.id.bg00).setBackgroundResource(R.drawable.bg33)
        } else if (preferences.modeColor == 4) {
            findViewById<ConstraintLayout>(R.id.bg00).setBackgroundResource(R.drawable.bg44)
        } else if (preferences.modeColor == 5) {
            findViewById<ConstraintLayout>(R.id.bg00).setBackgroundResource(R.drawable.bg55)
        } else {
            // Only this branch shows img_lock, so with indices 2 to 6 it keeps its layout
            // visibility.
            findViewById<ImageView>(R.id.img_lock).visibility = View.VISIBLE
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
            }, 300)
            // Custom background image chosen by the user
            val url = this.appPreferences.imageUri
            // Glide loads and decodes off the main thread. onResourceReady is delivered on the
            // main thread, which is why it can touch the view directly. DiskCacheStrategy.ALL
            // caches both the source data and the decoded result.
            Glide.with(this).asBitmap().load(url)
                .placeholder(R.drawable.ic_default2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Replaces whatever background bg00 had with the decoded bitmap, scaled by
                        // BitmapDrawable to the activity's resource density.
                        findViewById<ConstraintLayout>(R.id.bg00).background =
                            BitmapDrawable(resources, resource)
                    }

                    // Required by CustomTarget, and left empty so the bitmap already set as
                    // background stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    fun playAlarmSound() {
        // Volume ramping needs both an alarm id and isIncreaseVolumeGradually; otherwise playback
        // starts at full volume.
        if (!hasAlarmId || !this.appPreferences.isIncreaseVolumeGradually) volume = 1.0f
        // The alarm's own soundUri takes precedence, and the default song is used when alarm is
        // null, as it is with no id.
        val uri = Uri.parse(alarm?.soundUri ?: this.appPreferences.defaultUriSong)
        // In mute mode no player is created, but the ramp loop below may still be scheduled.
        if (!this.appPreferences.isMute) {
            try {
                // also() stores the player before configuring it, so when setDataSource or prepare
                // throws, the catch block can release this half-built instance.
                MediaPlayer().also { mediaPlayer = it }.apply {
                    // The alarm stream makes playback follow the device's alarm volume instead of
                    // media volume.
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    setDataSource(this@LockSceenAlarmActivity, uri)
                    setVolume(volume, volume)
                    isLooping = true
                    // prepare() is synchronous, and start() must follow it on the same instance.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // Fall back to the bundled alarm sound, releasing the player that failed
                mediaPlayer?.release()
                val rada = Uri.parse("android.resource://${baseContext.packageName}/raw/rada")
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    // Only IOException is caught around setDataSource and prepare here, and
                    // start() runs after either attempt whether or not it succeeded.
                    try {
                        setDataSource(this@LockSceenAlarmActivity, rada)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    setVolume(volume, volume)
                    isLooping = true
                    try {
                        prepare()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    start()
                }
                // The toast reports the exception from the first attempt, after the fallback
                // playback has been started.
                ErrorToasts.showError(this, e, 0)
            }
        }
        // When volume was forced to 1.0, the loop still runs but never calls setVolume, because
        // its volume < 1.0f check fails.
        if (this.appPreferences.isIncreaseVolumeGradually) scheduleReplay()
    }

    fun handleStopRequest() {
        // Sound stops first in every branch. The snooze branches then close the screen, while the
        // countdown branch leaves it open.
        stopMediaPlayer()
        // With snoozing on, a snooze longer than 2 minutes is shortened by one minute and
        // converted to seconds, so 5 gives 240 s. Values of 2 or less keep the full length, so 2
        // gives 120 s. With snoozing off, a countdown of defaultTimeSnooze * 60 seconds starts and
        // the sound replays when its callback receives false.
        if (this.appPreferences.isSnoozeAlarm && alarm != null && alarm!!.timeSnooze > 2) {
            // alarm is assigned only in onCreate, so the null check in the condition still holds
            // for the !! reads that follow.
            this.scheduleSnoozeAlarm(alarm!!, (alarm!!.timeSnooze - 1) * 60)
            stopAndClose()
        } else if (this.appPreferences.isSnoozeAlarm && alarm != null) {
            this.scheduleSnoozeAlarm(alarm!!, alarm!!.timeSnooze * 60)
            stopAndClose()
        } else TimerLauncher.startCountdown(
                this,
                (this.appPreferences.defaultTimeSnooze!!) * 60,
                true,
                false,
                false,
                {
                // Only the Boolean passed to this callback is used here. A false result restarts
                // playback on this activity with a new MediaPlayer, because the previous one was
                // released above.
                if (!it) {
                    playAlarmSound()
                }
            },
                null)
    }

    fun setTorch(onOff: String) {
        // Torch control via CameraManager needs API 23, and on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val camManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            var cameraId: String? = null;
            try {
                // Uses the first listed camera. An empty list throws here, and because the
                // exception is ignored, cameraId stays null and nothing happens.
                cameraId = camManager.cameraIdList[0];
            } catch (e: Exception) {
            }
            cameraId?.let {
                // Only the exact string "on" turns the torch on, and any other value, such as the
                // "" passed from onDestroy, turns it off.
                val on = onOff == "on"
                try {
                    camManager.setTorchMode(it, on);
                    // A failing setTorchMode, for example when the camera is in use, is ignored
                    // and leaves torchOn unchanged.
                    torchOn = on;
                } catch (e: Exception) {

                }

            }

        }
    }

    fun tickCountdown() {
        // The loop posts its first tick at once, so the display shows 29 immediately after the
        // screen opens, and the question rotates 30 ticks later.
        countdown-=1
        findViewById<TextView>(R.id.tv_cowndown).text = countdown.toInt().toString()
        if(countdown==0.0f){
            countdown=30.0f
            findViewById<RoundCornerProgressBar>(R.id.animation_view).progress = 30.0f
            // Draws a new index uniformly, and the same question may be drawn again. An empty
            // questions list would make this range empty and random() throw.
            questionIndex=(0..questions.size - 1).random()
            findViewById<TextView>(R.id.tv_question).text = questions[questionIndex].question
            // The typed answer is cleared together with the question change, so partial input
            // never carries over to a new question.
            findViewById<EditText>(R.id.edt_result).setText("")
        }else{
            findViewById<RoundCornerProgressBar>(R.id.animation_view).progress = countdown
        }


    }

    fun startVibration() {
        // A null alarm counts as no vibration.
        val shouldVibrate = alarm?.vibrate ?: false
        if (shouldVibrate) {
            try {
                vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrationHandler = Handler()
                // post runs the first pulse after onCreate returns, by which point alarmActive is
                // already true.
                vibrationHandler?.post(object : Runnable {
                    override fun run() {
                        // When alarmActive is false the runnable neither vibrates nor reposts,
                        // which is how the loop ends without an explicit removal.
                        if (alarmActive) this@LockSceenAlarmActivity.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On API 26+ this gives a 500 ms pulse every 1000 ms. Older
                                // versions below use a 1000 ms vibration every 2000 ms.
                                vibrator?.vibrate(
                                    VibrationEffect.createOneShot(
                                        500,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                ); vibrationHandler?.postDelayed(
                                    this,
                                    1000
                                )
                            } else {
                                @Suppress("DEPRECATION") vibrator?.vibrate(1000); vibrationHandler?.postDelayed(
                                    this,
                                    2000
                                )
                            }
                        }
                    }
                })
            } catch (e: Exception) {
            }
        }
    }


    @SuppressLint("SimpleDateFormat")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // From here on the order matters. The layout must be inflated before any findViewById, and
        // applyBackground needs bg00 and img_lock to exist.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_alarm)
        TextViewDecorator.decorate(findViewById<TextView>(R.id.time_now))
        applyBackground()
        WindowFlags.wakeAndShowOverLock(this)
        // Stops TimerService so that service is not running alongside this ringing screen.
        TimerService.newServiceIntent(this).also { stopService(it) }
        alarmId = intent.getIntExtra("alarm_id", -1)
        val rightNow: Date = Calendar.getInstance().time
        // Short weekday, day of month and short month name, formatted in the default locale.
        val formatter = SimpleDateFormat("EEE, d MMM")
        findViewById<TextView>(R.id.date_now).text = formatter.format(rightNow)
        hasAlarmId = alarmId != -1
        if (hasAlarmId) {
            alarm = this.alarmDatabase.findById(alarmId)
            // An unknown id returns early. Sound, vibration, buttons, auto-close and
            // rescheduleAlarms are then all skipped, and alarmActive stays false.
            if (alarm == null) return
            // Both formats show the current clock, not the alarm's time. The alarm is used only to
            // choose the AM or PM label.
            if (this.appPreferences.is24HourFormat) {
                val sdf = SimpleDateFormat("HH:mm"); val rightNow2: Date = Calendar.getInstance().time
                findViewById<TextView>(R.id.time_now).text = sdf.format(rightNow2)
            } else {
                // timeInMinutes counts from midnight. 720 (12:00) and later get the PM label, so
                // 719 (11:59) is the last AM value.
                if (alarm!!.timeInMinutes > 719) {
                    findViewById<TextView?>(R.id.time_am_pm)?.text = getString(R.string.pm2)
                    findViewById<TextView?>(R.id.time_am_pm)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.time_now).text =
                        SimpleDateFormat("hh:mm").format(Calendar.getInstance().time)
                } else {
                    findViewById<TextView?>(R.id.time_am_pm)?.text = getString(R.string.am2)
                    findViewById<TextView?>(R.id.time_am_pm)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.time_now).text =
                        SimpleDateFormat("hh:mm").format(Calendar.getInstance().time)
                }
            }
            // With isPu false, only btn_stop2 stays usable, and it closes the screen without
            // snoozing.
            if (!this.appPreferences.isPu) {
                findViewById<Button?>(R.id.btn_stop2)?.visibility = View.VISIBLE
                findViewById<Button?>(R.id.btn_stop)?.visibility = View.INVISIBLE
                findViewById<Button?>(R.id.btn_snooze)?.visibility = View.INVISIBLE
                findViewById<TextView?>(R.id.time_snooze)?.visibility = View.INVISIBLE
                findViewById<Button?>(R.id.btn_snooze_2)?.visibility = View.INVISIBLE
            }

            // Math challenge mode: the alarm is dismissed by solving a question
            if(alarm!!.timeRandom==1){
                // Everything below runs only in math mode, and onCreate then continues to the
                // alarm-update branches like any other alarm.
                findViewById<RelativeLayout>(R.id.progress_math).visibility = View.VISIBLE
                findViewById<EditText>(R.id.edt_result).requestFocus()
                // Keeps the system keyboard closed, so answers can only be entered through the
                // btn_0 to btn_9 digit buttons.
                findViewById<EditText>(R.id.edt_result).showSoftInputOnFocus = false

                findViewById<RoundCornerProgressBar>(R.id.animation_view).progressColor = android.graphics.Color.parseColor("#EC941A")
                findViewById<RoundCornerProgressBar>(R.id.animation_view).progressBackgroundColor = android.graphics.Color.parseColor("#ffffff")

                // The first tick only runs after onCreate returns, so questions is already filled
                // by then even though it is assigned further down.
                countdownHandler.post(object : Runnable {
                    override fun run() {
                        tickCountdown()
                        countdownHandler.postDelayed(this, 1000)
                    }
                })
                // btn_snooze_2 snoozes or starts the countdown through handleStopRequest, which
                // does not need a correct answer.
                findViewById<Button>(R.id.btn_snooze_2).setOnClickListener {
                    handleStopRequest()
                }
                findViewById<LinearLayout>(R.id.btn_0).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("0")}
                findViewById<LinearLayout>(R.id.btn_1).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("1")}
                findViewById<LinearLayout>(R.id.btn_2).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("2")}
                findViewById<LinearLayout>(R.id.btn_3).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("3")}
                findViewById<LinearLayout>(R.id.btn_4).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("4")}
                findViewById<LinearLayout>(R.id.btn_5).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("5")}
                findViewById<LinearLayout>(R.id.btn_6).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("6")}
                findViewById<LinearLayout>(R.id.btn_7).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("7")}
                findViewById<LinearLayout>(R.id.btn_8).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("8")}
                findViewById<LinearLayout>(R.id.btn_9).setOnClickListener{ findViewById<EditText>(R.id.edt_result).text.append("9")}
                // Deletes one trailing character, and an empty field is left unchanged.
                findViewById<LinearLayout>(R.id.btn_clear).setOnClickListener{
                    val text= findViewById<EditText>(R.id.edt_result).text
                    if(text.isNotEmpty()){
                        text.delete(text.length - 1, text.length);
                    }
                }
                questions = arrayListOf(
                    MathQuestion("16+31-3=?",44),
                    MathQuestion("35+36-2=?",69),
                    MathQuestion("27+51-3=?",75),
                    MathQuestion("17+34+3=?",54),
                    MathQuestion("31+52-4=?",79),
                    MathQuestion("11+34-3=?",42),
                    MathQuestion("52+25-3=?",74),
                    MathQuestion("16+31-6=?",41),
                    MathQuestion("11+22-4=?",29),
                    MathQuestion("12+21-3=?",30),
                    MathQuestion("19+39+5=?",63),
                    MathQuestion("26+31-3=?",54),
                    MathQuestion("36+31+4=?",71),
                    MathQuestion("21+32-5=?",48),
                    MathQuestion("31+32-1=?",62),
                    MathQuestion("17+18-5=?",30),
                    MathQuestion("14+35-1=?",48),
                    MathQuestion("15+16-3=?",28),
                    MathQuestion("12+45-6=?",51),
                    MathQuestion("25+37-1=?",61),
                    MathQuestion("33-21+11=?",23),
                    MathQuestion("16+17-11=?",22),
                    MathQuestion("13+46-11=?",48),
                    MathQuestion("24+36+5=?",65),
                    MathQuestion("32-23+21=?",30),
                    MathQuestion("53-22+18=?",49),
                    MathQuestion("63-25+10=?",48),
                    MathQuestion("44-12+14=?",46),
                    MathQuestion("78-22+10=?",66),
                )
                // In math mode, label, snooze text and both the snooze and stop buttons are
                // hidden, leaving the question and keypad.
                findViewById<RelativeLayout>(R.id.question).visibility = View.VISIBLE
                findViewById<TextView>(R.id.label).visibility = View.GONE
                findViewById<TextView>(R.id.time_snooze).visibility = View.GONE
                findViewById<Button>(R.id.btn_snooze).visibility = View.GONE
                findViewById<Button>(R.id.btn_stop).visibility = View.GONE
                questionIndex=(0..questions.size - 1).random()
                findViewById<TextView>(R.id.tv_question).text = questions[questionIndex].question
                findViewById<LinearLayout>(R.id.btn_ok_math).setOnClickListener{
                    // toIntOrNull returns null for an empty field or an out-of-range number, and
                    // null never equals an Int result, so such input does nothing. A wrong answer
                    // is also ignored and the typed digits stay in the field.
                    val result= findViewById<EditText>(R.id.edt_result).text.toString().toIntOrNull()
                    if(result==questions[questionIndex].result){
                        // Clearing alarmActive first lets any replay tick already queued on
                        // repeatHandler exit without reposting. Every handler is emptied before
                        // finish, and onDestroy later turns the torch off.
                        alarmActive = false
                        stopMediaPlayer()
                        repeatHandler.removeCallbacksAndMessages(null)
                        snoozeHandler.removeCallbacksAndMessages(null)
                        stopHandler.removeCallbacksAndMessages(null)
                        countdownHandler.removeCallbacksAndMessages(null)
                        autoStopHandler.removeCallbacksAndMessages(null)
                        vibrationHandler?.removeCallbacksAndMessages(null)
                        finish()
                    }
                }
            }
            findViewById<TextView>(R.id.label).text = alarm!!.label
            val mins: Int = alarm!!.timeSnooze
            // Shows the alarm's timeSnooze minutes, the same value handleStopRequest uses when it
            // schedules a snooze.
            findViewById<TextView>(R.id.time_snooze).text =
                getString(R.string.snooze_after) + " " + mins + " " + getString(R.string.minutes)
            val repeatOne: Boolean = alarm!!.repeatOne
            val randomTime = alarm!!.imageUri
            val rb: Boolean = alarm!!.randomBefore
            // Four cases follow, chosen by imageUri being "1", randomBefore and repeatOne. Each
            // one decides what btn_snooze does and how the stored alarm is rewritten or scheduled.
            if (randomTime == "1" && rb) {
                findViewById<TextView>(R.id.time_snooze).visibility = View.GONE
                // In this case btn_snooze only silences the sound, leaving the screen, vibration
                // and timers running.
                findViewById<Button>(R.id.btn_snooze).setOnClickListener {

                    stopMediaPlayer()

                }
                // The copy keeps the id and the listed fields. It passes true as the fourth
                // argument and false as the fourteenth, and the last three arguments are written
                // as empty strings.
                val newAlarm = Alarm(
                    alarmId,
                    alarm!!.timeInMinutes,
                    alarm!!.days,
                    true,
                    alarm!!.vibrate,
                    alarm!!.soundTitle,
                    alarm!!.soundUri,
                    alarm!!.imageUri,
                    alarm!!.timeSnooze,
                    alarm!!.label,
                    alarm!!.repeatOne,
                    alarm!!.checkRandom,
                    alarm!!.timeRandom,
                    false,
                    alarm!!.powerAlarm,
                    "",
                    "",
                    ""
                )
                this.alarmDatabase.updateAlarm(newAlarm)
                this.scheduleAlarm(newAlarm, false)
            } else if (randomTime == "1" && !rb) {
                // This listener is replaced further down when repeatOne is false. It stays in
                // effect only for the repeatOne case.
                findViewById<Button>(R.id.btn_snooze).setOnClickListener {

                    stopMediaPlayer()
                    vibrationHandler?.removeCallbacksAndMessages(null)
                    mediaPlayer = null
                    finish()
                }
                if (repeatOne) {
                    // Same copy as in the repeatOne branch below, with the fourth argument false.
                    // It is stored and its schedule cancelled instead of rescheduled.
                    val newAlarm = Alarm(
                        alarmId,
                        alarm!!.timeInMinutes,
                        alarm!!.days,
                        false,
                        alarm!!.vibrate,
                        alarm!!.soundTitle,
                        alarm!!.soundUri,
                        alarm!!.imageUri,
                        alarm!!.timeSnooze,
                        alarm!!.label,
                        alarm!!.repeatOne,
                        alarm!!.checkRandom,
                        alarm!!.timeRandom,
                        true,
                        alarm!!.powerAlarm,
                        "",
                        "",
                        ""
                    )
                    this.alarmDatabase.updateAlarm(newAlarm)
                    this.cancelAlarm(newAlarm.id)
                } else {
                    // Stored with true as both the fourth and the fourteenth argument, then
                    // rescheduled with scheduleAlarm.
                    val newAlarm = Alarm(
                        alarmId,
                        alarm!!.timeInMinutes,
                        alarm!!.days,
                        true,
                        alarm!!.vibrate,
                        alarm!!.soundTitle,
                        alarm!!.soundUri,
                        alarm!!.imageUri,
                        alarm!!.timeSnooze,
                        alarm!!.label,
                        alarm!!.repeatOne,
                        alarm!!.checkRandom,
                        alarm!!.timeRandom,
                        true,
                        alarm!!.powerAlarm,
                        "",
                        "",
                        ""
                    )
                    this.alarmDatabase.updateAlarm(newAlarm)
                    this.scheduleAlarm(newAlarm, false)
                    if (newAlarm.imageUri == "1") {
                        // The reminder delay is drawn uniformly from 10 to 30 inclusive.
                        this.scheduleSoundReminder(newAlarm, (10..30).random())
                    }
                    findViewById<Button>(R.id.btn_snooze).setOnClickListener {
                        stopAndClose()
                    }
                }
            } else if (!repeatOne) {
                // The stored alarm is rescheduled unchanged and is not rewritten in the database.
                this.scheduleAlarm(alarm!!, false)
                if (alarm!!.imageUri == "1") {
                    val randomSnooze: Int = (10..30).random(); this.scheduleSoundReminder(alarm!!, randomSnooze)
                }
                findViewById<Button>(R.id.btn_snooze).setOnClickListener {
                    stopAndClose()
                }
            } else {
                // One-time alarm: disable it and cancel its schedule
                val newAlarm = Alarm(
                    alarmId,
                    alarm!!.timeInMinutes,
                    alarm!!.days,
                    false,
                    alarm!!.vibrate,
                    alarm!!.soundTitle,
                    alarm!!.soundUri,
                    alarm!!.imageUri,
                    alarm!!.timeSnooze,
                    alarm!!.label,
                    alarm!!.repeatOne,
                    alarm!!.checkRandom,
                    alarm!!.timeRandom,
                    true,
                    alarm!!.powerAlarm,
                    "",
                    "",
                    ""
                )
                // The record is written before the cancel, so the stored state already matches
                // once the schedule is removed.
                this.alarmDatabase.updateAlarm(newAlarm)
                this.cancelAlarm(newAlarm.id)

                // Closes like stopAndClose but also clears alarmActive first, so the replay and
                // vibration loops end on their next tick.
                findViewById<Button>(R.id.btn_snooze).setOnClickListener {
                    alarmActive = false
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
        // Runs for every alarm that was found, and also when no id was given, in which case the
        // default sound plays without vibration.
        alarmActive = true
        playAlarmSound()
        startVibration()
        setupButtons()
        // Only power alarms get the torch, turned on after 200 ms, and an AlarmSoundRunnable run
        // with this activity 15 seconds in.
        if (alarm?.powerAlarm == true) {
            scheduleDelayedStart()
            Handler().postDelayed({
            }, 45_000)
            snoozeHandler.postDelayed({
                AlarmSoundRunnable(this).run()
            }, 15_000)
        }
        // After 5 * 60 * 1000 ms, that is 5 minutes, the activity closes itself. When snoozing is
        // off, a countdown of defaultTimeSnooze * 60 seconds starts first.
        autoStopHandler.postDelayed({
            if (!this.appPreferences.isSnoozeAlarm) TimerLauncher.startCountdown(
                this,
                (this.appPreferences.defaultTimeSnooze!!) * 60,
                true,
                false,
                false,
                {
                if (!it) {
                    playAlarmSound()
                }
            },
                null)
            // finish runs whether or not a countdown was started. It leads to onDestroy, which
            // clears the remaining handlers and turns the torch off.
            this@LockSceenAlarmActivity.finish()
        }, 5 * 60 * 1000L)
        // Runs on every opening that got this far, including the no-id case, but not after the
        // early return for an unknown id.
        this@LockSceenAlarmActivity.rescheduleAlarms()
    }

    override fun onDestroy() {
        // The cleanup runs after super.onDestroy, and any exception it throws is swallowed so
        // teardown never fails.
        super.onDestroy()
        try {
            // repeatHandler is not emptied here. Its pending tick, if any, sees alarmActive false
            // and does not repost.
            alarmActive = false
            stopMediaPlayer()
            // Turns the torch off even when it was never turned on, because any value other than
            // "on" means off.
            setTorch("")
            snoozeHandler.removeCallbacksAndMessages(null)
            stopHandler.removeCallbacksAndMessages(null)
            countdownHandler.removeCallbacksAndMessages(null)
            autoStopHandler.removeCallbacksAndMessages(null)
            vibrationHandler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }
}
