/*
 * Edits one alarm or creates a new one. onViewCreated picks a mode from the ViewModel's
 * selectedId. It then fills the activity-scoped AlarmEditViewModel with the current time and saved
 * defaults, a bedtime preset or a stored alarm, and binds observers that copy those values into
 * the views. The user sets the time with number pickers or an on-screen keypad; handleDigit writes
 * each keypad digit into the hour and minute texts, the pickers and timeInMinutes. On the save
 * touch, saveAlarm reads the pickers, fills in a day when none is chosen, inserts a new row,
 * removes the edited one and cancels its schedule, broadcasts the time and navigates back.
 */
package com.fendarel.iosclock.ui.alarm

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.fendarel.iosclock.R
import com.fendarel.iosclock.extensions.alarmDatabase
import com.fendarel.iosclock.extensions.appPreferences
import com.fendarel.iosclock.extensions.formatTime
import com.fendarel.iosclock.extensions.cancelAlarm
import com.fendarel.iosclock.listeners.TouchOnlyListener
import com.fendarel.iosclock.objects.Alarm
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel
import com.shawnlin.numberpicker.NumberPicker
import com.suke.widget.SwitchButton

import java.util.Calendar
import textview.decor.core.TextViewDecorator

/**
 * Implements TouchOnlyListener so that onTouch handles the cancel and save views. Each listener,
 * observer and runnable class built below is handed this fragment as its constructor argument.
 */
class EditAlarm : Fragment(), TouchOnlyListener {

    /**
     * Counts save touches. onTouch saves only on the first one, and nothing in this class resets
     * the count, so repeated touches cannot insert the alarm twice.
     */
    var saveClicks = 0
    /**
     * Read from selectedId in onViewCreated. -1 or -2 add a new alarm (-1 is also used when
     * selectedId is unset), -5 opens the bedtime preset, and any other value is the id of the
     * stored alarm being edited. saveAlarm deletes the row under this id after inserting its
     * replacement.
     */
    var alarmId = 0
    lateinit var navController: NavController
    /**
     * Obtained from the activity's ViewModelProvider, so its values outlive this fragment's view
     * and are shared with other fragments of the same activity that request AlarmEditViewModel. It
     * is assigned in onViewCreated, and the methods here dereference it with !!, so none of them
     * may run before that.
     */
    @JvmField var viewModel: AlarmEditViewModel? = null

    /**
     * Stays 0 in this class. Only when it is 0 does onViewCreated load starting values and
     * setupIosTimeLayout open or close the keypad.
     */
    var entryMode = 0
    /**
     * Set to true by showKeyboard and to false after each handleDigit, so only the first digit
     * after the keypad opens clears the shown time.
     */
    var freshInput = true     // true = nhấn mới, lần đầu sẽ xóa cũ
    /**
     * showKeyboard resets this to "all". Any value other than "all" or "mins" is handled as hour
     * entry.
     */
    var inputMode = "all" // "all", "mins" hoặc chế độ giờ
    /**
     * In "all" mode this is rebuilt after every digit from the hour text plus the minute text, so
     * it holds what is displayed rather than every key pressed.
     */
    var digits = "" // các chữ số đã nhập

    /**
     * Applies one keypad digit to the hour and minute texts according to inputMode, clamps
     * out-of-range values, copies the texts into the pickers, then recomputes timeInMinutes.
     * Example in "all" mode with 24-hour format: pressing 1, 2, 3, 0 shows 1:23 after three digits
     * and 12:30 after four.
     */
    fun handleDigit(digit: String) {
        if (inputMode == "all") {
            // A fresh entry clears both texts and the buffer, so the first digit starts a new
            // time.
            if (freshInput) {
                requireView().findViewById<TextView>(R.id.hours_ios14).text = ""
                requireView().findViewById<TextView>(R.id.mins_ios14).text = ""
                digits = ""
            }

            digits += digit

            // ✅ Luôn hiển thị mỗi phím nhấn vào minute (khi chưa đủ 3 chữ số)
            if (digits.length < 3) {
                // With fewer than three digits, the digits all go to the minutes: pressing 4 then
                // 5 shows 45 with an empty hour.
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = digits
            }

            // ✅ Khi đủ 3 số thì phân bổ lại
            if (digits.length == 3) {
                // Three digits split into one hour digit and two minute digits: 123 becomes 1:23.
                val first = digits[0]
                val second = digits[1]
                val third = digits[2]
                requireView().findViewById<TextView>(R.id.hours_ios14).text = "$first"
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "$second$third"
                // Minutes above 59 keep only their last digit, as with four digits: 785 is 7:05.
                if ("$second$third".toInt() > 59) {
                    requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "0$third"
                }
            }

            // ✅ Khi đủ 4 số
            if (digits.length == 4) {
                // Four digits split two and two. An invalid minute pair keeps only its last digit,
                // and an invalid hour keeps only its second digit: 2930 gives hour 29, which is
                // too large, so the result is 9:30.
                val a = digits[0]
                val b = digits[1]
                val c = digits[2]
                val d = digits[3]

                // Gán tạm giá trị
                requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "$a$b"
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "$c$d"

                // ✅ Validate phút: cho "0d"
                if (requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().toInt() > 59) {
                    requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "0$d"
                }

                // ✅ Validate giờ
                val hour24 = requireView().findViewById<TextView>(R.id.hours_ios14).text.toString().toInt()
                // The hour limit depends on the format: 23 in 24-hour format and 12 in 12-hour
                // format. So 1530 becomes 5:30 in 12-hour format and stays 15:30 in 24-hour
                // format.
                if (hour24 > 23 && requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "$b"
                }
                if (hour24 > 12 && !requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "$b"
                }
            }

            // ✅ Nếu nhập nhiều hơn 4 → reset chuỗi
            if (digits.length > 4) {
                // A fifth digit abandons the previous entry and starts again with that digit alone
                // in the minutes. This case is reachable because after four digits the buffer is
                // rebuilt from two hour characters and two minute characters.
                requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = ""
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = ""
                digits = ""
                digits += digit
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = digits
            }

            // ✅ Cập nhật digits tổng
            digits = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text.toString() + requireView().findViewById<TextView?>(R.id.mins_ios14)?.text.toString()

            // ✅ Sync với picker
            if (requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.isNotEmpty()) {
                // The texts are copied into the pickers only when they are non-empty, because
                // toInt on an empty string would throw.
                val h = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.toString().toInt()
                requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.value = h
            }
            if (requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.isNotEmpty()) {
                val m = requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().toInt()
                requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)?.value = m
            }

        } else if (inputMode == "mins") {
            // Minute entry: a fresh press clears only the minutes and leaves the hour untouched.
            if (freshInput) {
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = ""
            }

            // While fewer than two characters are shown, the digit is appended. A result above 59
            // keeps only the new digit, so 6 then 7 shows 07.
            if (requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().length < 2) {
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "${requireView().findViewById<TextView?>(R.id.mins_ios14)?.text}$digit"
                if (requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().toInt() > 59) {
                    requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "0$digit"
                }
            } else {
                // With two characters already shown, the older one drops out and the new digit is
                // appended: 45 followed by 3 shows 53. Index 1 exists because this branch requires
                // a length of at least 2.
                val currentDigits = requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!
                val latestTwo = currentDigits[1]// giữ digit cuối cùng
                requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "$latestTwo$digit"
                if (requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().toInt() > 59) {
                    requireView().findViewById<TextView?>(R.id.mins_ios14)?.text = "0$digit"
                }
            }

            // The minute text is parsed to an Int for the picker, so it must hold digits at this
            // point.
            requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)?.value = requireView().findViewById<TextView?>(R.id.mins_ios14)?.text!!.toString().toInt()

        } else {
            // Hour entry mirrors minute entry, with the limit taken from the 24-hour setting.
            if (freshInput) {
                requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = ""
            }

            if (requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.toString().length < 2) {
                requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "${requireView().findViewById<TextView?>(R.id.hours_ios14)?.text}$digit"

                // hour24 is read after appending, so in 12-hour format 1 then 5 gives 15, which is
                // above 12 and is replaced by 05.
                val hour24 = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.toString().toInt()
                if (hour24 > 23 && requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "0$digit"
                }

                if (hour24 > 12 && !requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "0$digit"
                }
            } else {
                // The same sliding window as for minutes: 12 followed by 3 gives 23, which is kept
                // in 24-hour format but replaced by 03 in 12-hour format.
                val currentDigits = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!
                val latestTwo = currentDigits[1]
                requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "$latestTwo$digit"

                val hour24 = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.toString().toInt()
                if (hour24 > 23 && requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "0$digit"
                }

                if (hour24 > 12 && !requireContext().appPreferences.is24HourFormat) {
                    requireView().findViewById<TextView?>(R.id.hours_ios14)?.text = "0$digit"
                }
            }

            requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.value = requireView().findViewById<TextView?>(R.id.hours_ios14)?.text!!.toString().toInt()
        }

        // Later digits extend the current entry until showKeyboard sets this flag again.
        freshInput = false
        // Keeps timeInMinutes in step with the typed value through the pickers.
        updateTimeFromPickers()
    }

    /**
     * Only inflates the layout. All lookups and wiring wait for onViewCreated, when the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_alarm, container, false)
    }

    /** Looks a view up in this screen's layout. */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Unlike findViewById above, which throws through requireView when there is no view, this
     * returns null when the view is absent or the id is not found in it.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** The stored alarm that this screen edits, or null when it adds a new one. */
    fun getAlarm(): Alarm? = context?.alarmDatabase?.findById(alarmId)

    /**
     * Fills the ViewModel for the chosen mode, then wires the observers, pickers, buttons, AM/PM
     * picker and keypad. setupAmPmPicker must run after the when block because it reads
     * timeInMinutes. setupIosTimeLayout must run after setupAmPmPicker because it reads the AM/PM
     * picker to check the matching radio button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        viewModel = ViewModelProvider(requireActivity()).get(AlarmEditViewModel::class.java)

        TextViewDecorator.decorate(requireView().findViewById<TextView>(R.id.tv_random))
        TextViewDecorator.decorate(requireView().findViewById<TextView>(R.id.tv_tutorial))

        setupSnooze()

        // ===== Get Alarm ID =====
        alarmId = try{ viewModel!!.selectedId.value!!} catch (e: Exception){ -1}

        // A null ViewModel or an unset selectedId throws inside the try above, and alarmId falls
        // back to -1, the add mode.
        when (alarmId) {
            -1, -2 -> { // THÊM mới
                if (entryMode == 0) {
                    // New alarms start at the current time and take their sound, ringtone title
                    // and snooze from the preferences that saveAlarm writes. So each new alarm
                    // repeats the last saved choices.
                    val now = Calendar.getInstance()
                    val hours = now.get(Calendar.HOUR_OF_DAY)
                    val minutes = now.get(Calendar.MINUTE)
                    // timeInMinutes holds a minute of the day, so 08:15 is stored
                    // as 495.
                    viewModel!!.timeInMinutes.value = hours * 60 + minutes
                    viewModel!!.soundUri.value = requireContext().appPreferences.defaultUriSong
                    viewModel!!.ringtoneName.value = requireContext().appPreferences.defaultTitleSong
                    viewModel!!.timeSnooze.value = requireContext().appPreferences.defaultTimeSnooze
                }
            }
            -5 -> { // button bedtime
                if (entryMode == 0) {
                    // 22 * 60 + 60 is 1380, which is 23:00. This preset also sets a hint, a header
                    // title and checkRandom to true.
                    viewModel!!.timeInMinutes.value = (22 * 60) + 60
                    viewModel!!.labelHint.value = requireContext().getString(R.string.tomorrow_note)
                    viewModel!!.headerTitle.value = requireContext().getString(R.string.bedtime)
                    viewModel!!.checkRandom.value = true
                }
            }
            else -> { // SỬA alarm
                // Hiện nút xoá (nếu có)
                requireView().findViewById<RelativeLayout?>(R.id.rl_delete)?.visibility = View.VISIBLE
                // Gắn tiêu đề sửa
                viewModel!!.headerTitle.value = requireContext().getString(R.string.edit_alarm)
                // The row is looked up even when entryMode is not 0. A missing row leaves the
                // ViewModel values as they were.
                val alarm: Alarm? =
                    requireContext().alarmDatabase.findById(alarmId)

                if (entryMode == 0) {
                    if (alarm != null) {
                        viewModel!!.timeInMinutes.value = alarm.timeInMinutes
                        viewModel!!.timeSnooze.value = alarm.timeSnooze
                        viewModel!!.soundUri.value = alarm.soundUri

                        // Nội dung audio
                        viewModel!!.ringtoneName.value = alarm.soundTitle
                        viewModel!!.repeatEnabled.value = alarm.repeatOne

                        // A repeat-once alarm starts with no days selected (progress 0). Otherwise
                        // progress takes the stored days bitmask.
                        if (viewModel!!.repeatEnabled.value == true) {
                            viewModel!!.progress.value = 0
                        } else {
                            viewModel!!.progress.value = alarm.days
                        }
                        viewModel!!.checkRandom.value = alarm.checkRandom
                        viewModel!!.timeRandom.value = alarm.timeRandom
                        viewModel!!.imageUri.value = alarm.imageUri

                        viewModel!!.vibrateEnabled.value = alarm.vibrate

                        viewModel!!.title.value = alarm.label

                        viewModel!!.powerAlarm.value = alarm.powerAlarm
                    }
                }
            }
        }

        bindViewModel()
        setupPickerListeners()
        finishSetup()
        setupActionButtons()
        setupAmPmPicker()
        setupIosTimeLayout()
    }

    /**
     * When the iOS default style is on, hides the snooze text and the power, math and random rows,
     * and shows the snooze switch set from isSnoozeAlarm, with its changes routed to
     * SnoozeSwitchListener. Otherwise snooze is forced on in the preferences and no switch is
     * shown.
     */
    fun setupSnooze() {
        if (requireContext().appPreferences.isIosDefault) {
            requireView().findViewById<ImageView?>(R.id.img4)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_snooze_edit)?.visibility = View.GONE
            requireView().findViewById<SwitchButton>(R.id.switch_snooze)?.visibility = View.VISIBLE // hiện switch iOS
            requireView().findViewById<RelativeLayout>(R.id.power_alarm)?.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.math_alarm)?.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.radom_alarm)?.visibility = View.GONE

            if (requireContext().appPreferences.isSnoozeAlarm) {
                requireView().findViewById<SwitchButton?>(R.id.switch_snooze)?.isChecked = true
            } else {
                requireView().findViewById<SwitchButton?>(R.id.switch_snooze)?.isChecked = false
            }

            requireView().findViewById<SwitchButton?>(R.id.switch_snooze)?.setOnCheckedChangeListener(SnoozeSwitchListener(this))
        } else {
            requireContext().appPreferences.isSnoozeAlarm = true

        }


    }

    fun bindViewModel() {
        observeViewModel()
    }

    /**
     * Registers the switch listeners and one observer per ViewModel value, all tied to
     * viewLifecycleOwner so they stop when the view is destroyed. LiveData passes an already set
     * value to each observer once its owner is active, so the values set in onViewCreated reach
     * the views without a further change.
     */
    fun observeViewModel() {
        requireView().findViewById<SwitchButton?>(R.id.check_math)!!.setOnCheckedChangeListener(MathSwitchListener(this));
        requireView().findViewById<SwitchButton?>(R.id.check_important)!!.setOnCheckedChangeListener(ImportantSwitchListener(this));
        requireView().findViewById<SwitchButton?>(R.id.radom_time)!!.setOnCheckedChangeListener(RandomTimeSwitchListener(this));
        viewModel!!.labelText.observe(viewLifecycleOwner, EditAlarmResultObserver(this))
        viewModel!!.timeRandom.observe(viewLifecycleOwner, MathCheckObserver(this))
        viewModel!!.powerAlarm.observe(viewLifecycleOwner, ImportantCheckObserver(this))
        viewModel!!.imageUri.observe(viewLifecycleOwner, RandomTimeObserver(this));
        viewModel!!.labelHint.observe(viewLifecycleOwner, LabelHintObserver(this))
        viewModel!!.timeInMinutes.observe(viewLifecycleOwner, TimePickerObserver(this))
        viewModel!!.ringtoneName.observe(viewLifecycleOwner, SongTitleObserver(this))
        viewModel!!.title.observe(viewLifecycleOwner, LabelObserver(this))
        viewModel!!.progress.observe(viewLifecycleOwner, RepeatObserver(this))
        viewModel!!.timeSnooze.observe(viewLifecycleOwner, SnoozeTextObserver(this))
    }


    /**
     * The pickers report user changes through these listeners. handleDigit also writes picker
     * values directly.
     */
    fun setupPickerListeners() {
        requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.setOnValueChangedListener(
            EditAlarmValueListener(this)
        )
        requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)?.setOnValueChangedListener(
            MinutesValueListener(this)
        )
    }

    fun finishSetup() {
    }

    fun onSnoozeToggle(isChecked: Boolean) {
    }

    /**
     * Runs only when isIosNew is set. It shows the new time layout in place of the old one, wires
     * the keypad, and wires taps on the hours, the minutes and the time block.
     */
    fun setupIosTimeLayout() {
        if (requireContext().appPreferences.isIosNew) {
            requireView().findViewById<RelativeLayout?>(R.id.layout_ios_time)?.visibility = View.VISIBLE // mở ios new
            requireView().findViewById<RelativeLayout>(R.id.ios_old)?.visibility = View.GONE

            setupKeypad()

            requireView().findViewById<View>(R.id.hide_keyboard).setOnClickListener(HideKeyboardClickListener(this))
            requireView().findViewById<RelativeLayout?>(R.id.layout_ios_time)?.setOnClickListener(DelegateClickListenerB(this))
            requireView().findViewById<TextView?>(R.id.mins_ios14)?.setOnClickListener(MinsTabClickListener(this))
            requireView().findViewById<TextView?>(R.id.hours_ios14)?.setOnClickListener(HoursTabClickListener(this))
            requireView().findViewById<LinearLayout?>(R.id.layout_time)?.setOnClickListener(KeyboardToggleClickListener(this))

            if (entryMode == 0) {
                // Id -2 plays the slide-out animation at once; the others post
                // ShowKeyboardRunnable after 100 ms.
                if (alarmId == -2) {
                    animateKeyboardOut()
                } else {
                    Handler().postDelayed(ShowKeyboardRunnable(this), 100)
                }
            }

            // In 24-hour format the time block is pinned to the parent's end with a margin of 60;
            // LayoutParams margins are in pixels. In 12-hour format the AM/PM radio group is shown
            // instead.
            if (requireContext().appPreferences.is24HourFormat) {
                // The cast requires layout_time to be present and to carry RelativeLayout
                // parameters.
                val params = requireView().findViewById<LinearLayout?>(R.id.layout_time)?.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                params.marginEnd = 60
                requireView().findViewById<LinearLayout?>(R.id.layout_time)?.layoutParams = params
            } else {
                requireView().findViewById<RadioGroup?>(R.id.new_am_pm)?.visibility = View.VISIBLE

                // Picker value 1 means AM and 2 means PM, as set up in setupAmPmPicker.
                if (requireView().findViewById<NumberPicker>(R.id.npk_am_pm).value == 1) {
                    requireView().findViewById<RadioButton?>(R.id.am_iosnew)?.isChecked = true
                } else {
                    requireView().findViewById<RadioButton?>(R.id.pm_iosnew)?.isChecked = true
                }
            }
        }
    }

    /**
     * Binds the delete key, the ten digit keys and the AM/PM radio buttons, then posts
     * TimeDisplayRunnable to run 200 ms later.
     */
    fun setupKeypad() {
        requireView().findViewById<LinearLayout?>(R.id.number_del)?.setOnClickListener(NumpadClickListener(this))

        requireView().findViewById<LinearLayout?>(R.id.number_0)?.setOnClickListener(EditAlarmOption0Listener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_1)?.setOnClickListener(EditAlarmOption1Listener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_2)?.setOnClickListener(EditAlarmOption2Listener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_3)?.setOnClickListener(EditAlarmOption3Listener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_4)?.setOnClickListener(EditAlarmOption4Listener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_5)?.setOnClickListener(EditAlarmOption5ClickListener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_6)?.setOnClickListener(EditAlarmOption6ClickListener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_7)?.setOnClickListener(EditAlarmOption7ClickListener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_8)?.setOnClickListener(Digit8ClickListener(this))
        requireView().findViewById<LinearLayout?>(R.id.number_9)?.setOnClickListener(Digit9ClickListener(this))

        requireView().findViewById<RadioButton?>(R.id.am_iosnew)?.setOnClickListener(AmPmOneClickListener(this))
        requireView().findViewById<RadioButton?>(R.id.pm_iosnew)?.setOnClickListener(AmPmTwoClickListener(this))

        // Handler() without a Looper binds to the calling thread's looper, which is the main
        // thread here.
        Handler().postDelayed(TimeDisplayRunnable(this), 200)

    }

    /**
     * Starts a new "all" entry, highlights the time in the keypad colour with a bordered
     * background, and slides the keypad panel up over 350 ms.
     */
    fun showKeyboard() {
        freshInput = true
        inputMode = "all"
        requireView().findViewById<TextView?>(R.id.mins_ios14)?.setTextColor(Color.parseColor("#DD9338"))
        requireView().findViewById<TextView?>(R.id.hours_ios14)?.setTextColor(Color.parseColor("#DD9338"))
        requireView().findViewById<TextView?>(R.id.center_time)?.setTextColor(Color.parseColor("#DD9338"))
        requireView().findViewById<LinearLayout?>(R.id.layout_time)?.setBackgroundResource(R.drawable.round_bg_ampm_boder)

        YoYo.with(Techniques.SlideInUp)
            .duration(350)
            .playOn(requireView().findViewById<LinearLayout?>(R.id.ll_kb))

        requireView().findViewById<RelativeLayout?>(R.id.keyboard_alarm)?.visibility = View.VISIBLE
    }

    /**
     * Reverses the styling applied by showKeyboard. The keypad is hidden by HideKeyboardCallback
     * only when the 350 ms slide ends, so it stays visible while it animates.
     */
    fun animateKeyboardOut() {
        requireView().findViewById<TextView?>(R.id.mins_ios14)?.setTextColor(Color.parseColor("#ffffff"))
        requireView().findViewById<TextView?>(R.id.hours_ios14)?.setTextColor(Color.parseColor("#ffffff"))
        requireView().findViewById<TextView?>(R.id.center_time)?.setTextColor(Color.parseColor("#ffffff"))
        requireView().findViewById<LinearLayout?>(R.id.layout_time)?.setBackgroundResource(R.drawable.round_bg_ampm)

        YoYo.with(Techniques.SlideOutDown)
            .duration(350)
            .onStart(NoOpAnimatorCallbackTwo.INSTANCE)
            .onEnd(HideKeyboardCallback(this))
            .playOn(requireView().findViewById<LinearLayout?>(R.id.ll_kb))
    }

    // ===== AM/PM Picker =====
    fun setupAmPmPicker() {
        // Value 1 shows AM and value 2 shows PM. The two displayed values must match the range of
        // 1 to 2 set below.
        val amPmValues = arrayOf(requireContext().getString(R.string.am2), requireContext().getString(R.string.pm2))
        requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.minValue = 1
        requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.maxValue = 2
        requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.displayedValues = amPmValues

        if (!requireContext().appPreferences.is24HourFormat) {
            requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.visibility = View.VISIBLE

            // chế độ 12 giờ
            requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.minValue = 1
            // In 12-hour format the hour picker runs from 1 to 12. In 24-hour format its range is
            // whatever the layout defines.
            requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.maxValue = 12

            val minutes = viewModel!!.timeInMinutes.value!!
            // 720 is 12:00, so any minute of the day above 719 is afternoon and selects PM.
            // Otherwise the picker keeps its current value.
            if (minutes > 719) {
                // Nếu PM thì mặc định chọn PM
                requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.value = 2
            }
        }

        requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.setOnValueChangedListener(EditAlarmPickerListener(this))
    }

    /**
     * Binds the delete, repeat, label, snooze and sound rows, each to its own click listener.
     */
    fun setupActionButtons() {
        requireView().findViewById<RelativeLayout?>(R.id.rl_delete)?.setOnClickListener(DeleteClickListener(this))
        requireView().findViewById<RelativeLayout?>(R.id.repaet)?.setOnClickListener(RepeatClickListener(this))
        requireView().findViewById<RelativeLayout?>(R.id.rl_label)?.setOnClickListener(LabelClickListener(this))
        requireView().findViewById<RelativeLayout?>(R.id.clt_snooze)?.setOnClickListener(SnoozeClickListener(this))
        requireView().findViewById<RelativeLayout?>(R.id.rl_sound)?.setOnClickListener(SoundClickListener(this))

    }


    /* ===================== SAVE ===================== */
    fun saveAlarm() {
        // Reads the pickers first, so the saved time matches what is shown, including any keypad
        // entry.
        updateTimeFromPickers()

        // Negative values are raised to 0, which is midnight.
        val minuteOfDay = viewModel!!.timeInMinutes.value!!.toInt().coerceAtLeast(0)
        val titleValue = viewModel!!.title.value.toString()
        val snoozeMinutes = viewModel!!.timeSnooze.value!!.toInt()
        val imageUriValue = viewModel!!.imageUri.value.toString()
        val soundUriValue = viewModel!!.soundUri.value.toString()

        var selectedDaysValue = viewModel!!.progress.value!!

        // chưa chọn ngày: chọn ngày báo thức kế tiếp
        if (selectedDaysValue == 0) {
            // With no days chosen, exactly one day bit is set. Bit 0 is Monday through bit 6 for
            // Sunday, mapped from Calendar.DAY_OF_WEEK, where Sunday is 1.
            val calendarLocal = Calendar.getInstance()
            val currentDayOfWeek = calendarLocal.get(Calendar.DAY_OF_WEEK)
            val nowMinutes = calendarLocal.get(Calendar.HOUR_OF_DAY) * 60 + calendarLocal.get(Calendar.MINUTE)

            // A time still ahead today selects today's bit; otherwise tomorrow's bit is chosen.
            // Example: on Wednesday at 10:00, an alarm at 07:00 (420 is not above 600) sets 8,
            // which is Thursday. Sunday wraps to Monday, which is 1.
            if (minuteOfDay > nowMinutes) {
                if (currentDayOfWeek == 2) viewModel!!.progress.value = 1
                if (currentDayOfWeek == 3) viewModel!!.progress.value = 2
                if (currentDayOfWeek == 4) viewModel!!.progress.value = 4
                if (currentDayOfWeek == 5) viewModel!!.progress.value = 8
                if (currentDayOfWeek == 6) viewModel!!.progress.value = 16
                if (currentDayOfWeek == 7) viewModel!!.progress.value = 32
                if (currentDayOfWeek == 1) viewModel!!.progress.value = 64
            } else {
                if (currentDayOfWeek == 2) viewModel!!.progress.value = 2
                if (currentDayOfWeek == 3) viewModel!!.progress.value = 4
                if (currentDayOfWeek == 4) viewModel!!.progress.value = 8
                if (currentDayOfWeek == 5) viewModel!!.progress.value = 16
                if (currentDayOfWeek == 6) viewModel!!.progress.value = 32
                if (currentDayOfWeek == 7) viewModel!!.progress.value = 64
                if (currentDayOfWeek == 1) viewModel!!.progress.value = 1
            }
        }

        // Read again after the block above, because that block writes progress.
        var daysBitmaskValue = viewModel!!.progress.value!!

        // These values are passed with !! into the Alarm below, so each must be set before saving.
        val vibrateEnabledValue = viewModel!!.vibrateEnabled.value

        val soundTitleValue = viewModel!!.ringtoneName.value?.toString()

        val repeatEnabledValue = viewModel!!.repeatEnabled.value

        val checkRandomValue = viewModel!!.checkRandom.value

        val timeRandomValue = viewModel!!.timeRandom.value

        val randomBeforeValue = viewModel!!.randomBefore.value

        val powerAlarmValue = viewModel!!.powerAlarm.value

        // Tạo alarm mới
        val newAlarm = Alarm(0,
            minuteOfDay,
            daysBitmaskValue,
            true,
            vibrateEnabledValue!!,
            soundTitleValue.toString(),
            soundUriValue,
            imageUriValue,
            snoozeMinutes,
            titleValue,
            repeatEnabledValue!!,
            checkRandomValue!!,
            timeRandomValue!!,
            randomBeforeValue!!,
            powerAlarmValue!!,
            "",
            "",
            ""
        )

        // snooze
        if (viewModel!!.powerAlarm.value == true) {
            requireContext()
        }

        // Stores the ringtone, sound and snooze as defaults, which the add branch of onViewCreated
        // loads next time.
        requireContext().appPreferences.defaultTitleSong = viewModel!!.ringtoneName.value
        requireContext().appPreferences.defaultUriSong = viewModel!!.soundUri.value
        requireContext().appPreferences.defaultTimeSnooze = viewModel!!.timeSnooze.value
        requireContext().alarmDatabase.insertAlarm(newAlarm, requireContext().alarmDatabase.writableDatabase)
        // The edited alarm is stored as a new row with id 0. The row under alarmId is then deleted
        // and its schedule cancelled. Ids 0 and -5 skip this step.
        if (alarmId != 0 && alarmId != -5) {
            requireContext().alarmDatabase.deleteAlarm(alarmId)
            context?.let {
                it.cancelAlarm(alarmId)
            }
        }

        // The saved time is shown in text_sv and sent in the broadcast below. In 12-hour format,
        // minutes below 720 get " AM"; otherwise 720 is subtracted and " PM" is appended, so 810
        // (13:30) is formatted from 90 minutes. formatTime receives the minutes multiplied by 60.
        if (requireContext().appPreferences.is24HourFormat) {
            val checkFirst = requireContext().appPreferences.checkFirst
            if (checkFirst != null && checkFirst == 1  ) {
                requireView().findViewById<TextView?>(R.id.text_sv)?.text = requireContext().formatTime(newAlarm.timeInMinutes * 60, false, false)
            }
            requireView().findViewById<TextView?>(R.id.text_sv)?.text = requireContext().formatTime(newAlarm.timeInMinutes * 60, false, false)
        } else {
            if (newAlarm.timeInMinutes < 720) {
                requireView().findViewById<TextView?>(R.id.text_sv)?.text = requireContext().formatTime(newAlarm.timeInMinutes * 60, false, true) + " AM"
            } else {
                requireView().findViewById<TextView?>(R.id.text_sv)?.text = requireContext().formatTime((newAlarm.timeInMinutes - 720) * 60, false, true) + " PM"
            }
        }

        // An implicit broadcast whose action and extra key are both "setalarm", carrying the
        // displayed time text to any receiver registered for that action.
        val intent = Intent()
        intent.action = "setalarm"
        intent.putExtra("setalarm", requireView().findViewById<TextView?>(R.id.text_sv)?.text.toString())
        requireContext().sendBroadcast(intent)

        requireContext()
        // The fragment leaves through BackNavigationRunnable after 100 ms.
        Handler().postDelayed(BackNavigationRunnable(this), 100)
    }

    /**
     * Touches on views other than cancel and save are ignored.
     */
    override fun onTouch(v: View?, event: MotionEvent?) {
        val viewId = v?.id

        if (viewId == R.id.cancel_alarm) {
            // Cancel navigates up without saving, then posts ShowOnBotRunnable to run 300 ms
            // later.
            navController.navigateUp()
            Handler().postDelayed(ShowOnBotRunnable.instance, 300)

        }else if (viewId == R.id.save_alarm) {
            saveClicks++

            if (saveClicks != 1) return

            saveAlarm()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("tetscafo","vao")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Converts the three pickers to a minute of the day in timeInMinutes. In 12-hour format, 12 AM
     * becomes 0, 12 PM stays 12, and other PM hours get 12 added: 7:15 PM gives 19 * 60 + 15 =
     * 1155.
     */
    fun updateTimeFromPickers() {
        // Requires an attached fragment, because a null context fails the !!.
        if (!(context?.appPreferences)!!.is24HourFormat) {
            if (requireView().findViewById<NumberPicker?>(R.id.npk_am_pm)?.value == 1) { // AM
                if (requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.value == 12) {
                    viewModel!!.timeInMinutes.value = (0 * 60) + requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)!!.value
                } else {
                    viewModel!!.timeInMinutes.value = (requireView().findViewById<NumberPicker?>(R.id.nbp_hours)!!.value * 60) + requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)!!.value
                }
            } else { // PM
                if (requireView().findViewById<NumberPicker?>(R.id.nbp_hours)?.value == 12) {
                    viewModel!!.timeInMinutes.value = (requireView().findViewById<NumberPicker?>(R.id.nbp_hours)!!.value * 60) + requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)!!.value
                } else {
                    // chuyển từ 12h sang 24h
                    viewModel!!.timeInMinutes.value = ((requireView().findViewById<NumberPicker?>(R.id.nbp_hours)!!.value + 12) * 60) + requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)!!.value
                }
            }
        } else {
            // In 24-hour format, if either picker is missing, the time falls back to 12:30, which
            // is 750.
            if (requireView().findViewById<NumberPicker?>(R.id.nbp_hours) != null && requireView().findViewById<NumberPicker?>(R.id.nbp_minutes) != null) {
                viewModel!!.timeInMinutes.value = (requireView().findViewById<NumberPicker?>(R.id.nbp_hours)!!.value * 60) + requireView().findViewById<NumberPicker?>(R.id.nbp_minutes)!!.value
            } else {
                viewModel!!.timeInMinutes.value = (12 * 60) + 30
            }
        }
    }

    /* ===================== DEFAULT VALUES ===================== */
    fun setDefaultValues() {
        // Resets every edit value to a new-alarm state: 12:30, no days, a 10-minute snooze, repeat
        // and vibrate on, and random and power options off.
        viewModel!!.timeRandom.value = 0

        viewModel!!.timeInMinutes.value = (12 * 60) + 30
        viewModel!!.progress.value = 0
        viewModel!!.timeSnooze.value = 10
        viewModel!!.title.value = "Alarm"

        viewModel!!.ringtoneName.value = "Default"
        viewModel!!.soundUri.value = ""

        viewModel!!.repeatEnabled.value = true
        viewModel!!.vibrateEnabled.value = true

        viewModel!!.checkRandom.value = false

        viewModel!!.labelHint.value = "Label"
        viewModel!!.headerTitle.value = "Add Alarm"
        viewModel!!.timeInMinutes.value = (12 * 60) + 30
        viewModel!!.imageUri.value = "0"
        viewModel!!.randomBefore.value = true
        viewModel!!.powerAlarm.value = false

        viewModel!!.dirty.value = false
        viewModel!!.labelText.value = "";
        // -1 is the add case in onViewCreated, so the next opening of this screen creates an alarm
        // rather than editing one.
        viewModel!!.selectedId.value = -1
    }

}
