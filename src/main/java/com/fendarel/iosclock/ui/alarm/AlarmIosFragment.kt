/*
 * Shows the stored alarms in a list, keeps each alarm's schedule in step with its enabled state,
 * and turns touches into adding an alarm or opening settings. On view creation loadAlarms pins
 * one-time alarms to a weekday, rereads alarmDatabase and builds the adapter. refreshAlarm
 * schedules or cancels one alarm and, on the first enabled call since notifyCount was last reset,
 * posts a "next alarm" notification. A broadcast receiver for "setalarm" lives from onCreate to
 * onDestroy, and the activity-scoped AlarmEditViewModel shares selectedId and position with other
 * screens.
 */
package com.fendarel.iosclock.ui.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import vendor.common.util.version.VersionUtils
import textview.decor.core.TextViewDecorator
import com.fendarel.iosclock.AppUtils
import com.fendarel.iosclock.R
import com.fendarel.iosclock.adapters.AlarmAdapter
import com.fendarel.iosclock.extensions.*
import com.fendarel.iosclock.listeners.TouchOnlyListener
import com.fendarel.iosclock.objects.Alarm
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel
import java.util.Calendar

/**
 * Implements ResultListener through onResult and TouchOnlyListener through onTouch, so it can be
 * handed to the adapter and to AppUtils.attachPressScale as its own listener.
 */
class AlarmIosFragment : Fragment(), ResultListener, TouchOnlyListener {
    private lateinit var navController: NavController
    private var star5: ImageView? = null
    private var star4: ImageView? = null

    private var alarmAdapter: AlarmAdapter? = null

    private var star1: ImageView? = null
    /**
     * Raised by every refreshAlarm call on an enabled alarm; only the call that brings it to
     * exactly 1 shows the notification.
     */
    private var notifyCount = 0
    private var star3: ImageView? = null
    private var star2: ImageView? = null
    /**
     * Registered for the "setalarm" action in onCreate and unregistered in onDestroy; a failure in
     * either call is ignored.
     */
    private var alarmReceiver: BroadcastReceiver = SetAlarmReceiver(this)
    var alarmViewModel: AlarmEditViewModel? = null
    @JvmField var alarms: ArrayList<Alarm> = ArrayList()
    private fun setupClickListeners() {
        // Each button is passed to AppUtils.attachPressScale with this fragment as listener, and
        // onTouch tells them apart by view id.
        AppUtils.attachPressScale(requireView().findViewById(R.id.add), this)
        AppUtils.attachPressScale(requireView().findViewById(R.id.setting_alarm), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        setupClickListeners()
        val appPreferences = requireContext().appPreferences
        // If firstAlarm is null the safe call leaves it null; otherwise each view creation adds 1
        // to the stored value.
        appPreferences.firstAlarm = appPreferences.firstAlarm?.plus(1)
        // Mode 0 is handed to both AlarmAdapter and AlarmItemClickHandler.
        loadAlarms(0)
        requireView().findViewById<TextView>(R.id.edit).setOnClickListener(EditToggleClickListener(this))
        // Scoped to the activity, so every screen that asks the activity's provider gets this same
        // AlarmEditViewModel instance.
        alarmViewModel = ViewModelProvider(requireActivity()).get(
            AlarmEditViewModel::class.java)
        // Must follow the view model assignment above, because observeAlarms dereferences
        // alarmViewModel with !!.
        observeAlarms()
        TextViewDecorator.decorate(requireView().findViewById<TextView>(R.id.tv_time_next))

            hideEmptyState()

        val callback =
            requireActivity().onBackPressedDispatcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // From Android 13 a receiver registered at run time says whether other apps may reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().registerReceiver(alarmReceiver, IntentFilter("setalarm"), Context.RECEIVER_NOT_EXPORTED) else
            requireContext().registerReceiver(
                alarmReceiver,
                IntentFilter("setalarm")
            )
        }catch (e:Exception){

        }
    }

    /**
     * Pairs with onCreate rather than onDestroyView, so the receiver stays registered across view
     * recreation for as long as the fragment lives.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            requireContext().unregisterReceiver(alarmReceiver)
        }catch (e:Exception){

        }
    }

    public fun hideEmptyState(){

    }

    /**
     * Pins each repeatOne alarm to a single weekday and writes it back. It then reloads the alarms
     * and rebuilds the list, passing mode to the adapter and click handler.
     */
    fun loadAlarms(mode: Int) {
        // A null context or database leaves alarms and the list unchanged.
        val list = context?.alarmDatabase?.alarms
        if(list!=null) {
            alarms = list
            // Skips the loop when the list is empty.
            if (alarms.size - 1 >= 0) {
                for (i in 0..(alarms.size - 1)) {
                    if (alarms[i].repeatOne) {
                        var day = 0
                        val myCal = Calendar.getInstance()
                        val dayOfWeek = myCal[Calendar.DAY_OF_WEEK]
                        val timeNow = alarms[i].timeInMinutes
                        // Minutes since midnight, the same scale as timeInMinutes; at 07:30 this
                        // is 450.
                        val timeNowInInt = myCal[Calendar.HOUR_OF_DAY] * 60 + myCal[Calendar.MINUTE]
                        // An alarm time equal to or earlier than now takes the following day's
                        // bit; a later time takes today's.
                        if (timeNow <= timeNowInInt) {
                            // Next
                            day = if (dayOfWeek == Calendar.MONDAY) 2 else 0
                            if (dayOfWeek == Calendar.TUESDAY) day = 4
                            if (dayOfWeek == Calendar.WEDNESDAY) day = 8
                            if (dayOfWeek == Calendar.THURSDAY) day = 16
                            if (dayOfWeek == Calendar.FRIDAY) day = 32
                            if (dayOfWeek == Calendar.SATURDAY) day = 64
                            if (dayOfWeek == Calendar.SUNDAY) day = 1
                        } else {
                            // Today
                            day = if (dayOfWeek == Calendar.MONDAY) 1 else 0//monday
                            if (dayOfWeek == Calendar.TUESDAY) day =
                                2 //tue
                            if (dayOfWeek == Calendar.WEDNESDAY) day =
                                4 //wed
                            if (dayOfWeek == Calendar.THURSDAY) day =
                                8 //thur
                            if (dayOfWeek == Calendar.FRIDAY) day =
                                16 //fri
                            if (dayOfWeek == Calendar.SATURDAY) day =
                                32 // sat
                            if (dayOfWeek == Calendar.SUNDAY) day =
                                64 //sun
                        }
                        // Copies every field of the stored alarm except the day value, which
                        // becomes the single bit chosen above; the remaining positions get true
                        // and three empty strings.
                        val alarm = Alarm(
                            alarms[i].id,
                            alarms[i].timeInMinutes,
                            day,
                            alarms[i].isEnabled,
                            alarms[i].vibrate,
                            alarms[i].soundTitle,
                            alarms[i].soundUri,
                            alarms[i].imageUri,
                            alarms[i].timeSnooze,
                            alarms[i].label,
                            alarms[i].repeatOne,
                            alarms[i].checkRandom,
                            alarms[i].timeRandom,
                            true,
                            alarms[i].powerAlarm, "", "", ""
                        )
                        // Written back before the second read below, so the list shown already
                        // carries the pinned days.
                        requireContext().alarmDatabase.updateAlarm(alarm)
                    }

                    if (i == alarms.size - 1) {
                        break
                    }
                }
            }
            // Rereads from the database instead of reusing the first list, so the adapter gets the
            // rows as they stand after the updates.
            context?.let {
                val db = it.alarmDatabase
                if(db!=null){
                    val savedAlarms = db.alarms
                    if (savedAlarms != null) {
                        alarms = savedAlarms
                        // reverseLayout is true, so position 0 sits at the bottom and later items
                        // stack above it.
                        requireView().findViewById<RecyclerView>(R.id.alarms_list_ios).layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                        // A new adapter is built on every call, and the mode reaches both the
                        // adapter and the item click handler.
                        alarmAdapter =
                            AlarmAdapter(
                                mode,
                                requireContext(),
                                alarms,
                                AlarmToggleCallback(this),
                                AlarmItemClickHandler(
                                    this,
                                    mode
                                ), EmptyAlarmCallback()
                            )
                        requireView().findViewById<RecyclerView>(R.id.alarms_list_ios).adapter =
                            alarmAdapter
                        val touchHelper = ItemTouchHelper(
                            AlarmSwipeDeleteCallback(
                                this,
                                requireContext()
                            )
                        )
                        // Keeps up to 50 off-screen item views cached instead of rebinding them.
                        requireView().findViewById<RecyclerView>(R.id.alarms_list_ios)
                            .setItemViewCacheSize(50)
                        touchHelper.attachToRecyclerView(requireView().findViewById(R.id.alarms_list_ios))
                        // With the reversed layout the last index is the topmost row, so this
                        // brings the top of the list into view.
                        requireView().findViewById<RecyclerView>(R.id.alarms_list_ios)
                            .scrollToPosition(alarms.size - 1)
                        alarmAdapter!!.notifyItemInserted(alarms.size - 1)
                        requireView().findViewById<NestedScrollView>(R.id.myScrollViewAlarm)
                            ?.setOnScrollChangeListener(
                                NestedScrollListener(this)
                            )
                        // The list gives up focus and the scroll view requests it, so the scroll
                        // view rather than the list holds focus after loading.
                        requireView().findViewById<RecyclerView>(R.id.alarms_list_ios)
                            ?.isFocusable = false
                        requireView().findViewById<NestedScrollView>(R.id.myScrollViewAlarm)
                            ?.requestFocus()
                    }
                }
            }
        }
    }
    /**
     * Sets notifyCount directly; passing 0 lets the next enabled refreshAlarm show the
     * notification again.
     */
    fun setNotifyCount(am:Int){
        notifyCount = am
    }
    /**
     * Schedules an enabled alarm, or cancels and clears a disabled one. Example: with notifyCount
     * 0 an enabled alarm raises it to 1, so notifications are cleared and the "next alarm"
     * notification shows txtShow after the bracketed next_alarm string; a second call raises it to
     * 2 and only schedules.
     */
    fun refreshAlarm(
        alarm: Alarm,
        txtShow: String
    ) {
        if (alarm.isEnabled) {
            hideEmptyState()
            var txt = txtShow
            txt = "[" + context?.getString(R.string.next_alarm) + "] $txt"
            notifyCount+=1
            if (notifyCount == 1) {
                // Runs only from API 23, where getSystemService accepts a class; it removes this
                // app's shown notifications before the new one is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val notificationManager =
                        requireContext().getSystemService(
                            NotificationManager::class.java
                        )
                    notificationManager.cancelAll()
                }
                showNextAlarmNotification(txt, alarm)
                val handler = Handler()
                // The no-argument Handler posts to the calling thread's looper, and
                // ResetPickerRunnable runs there 200 ms later.
                handler.postDelayed(ResetPickerRunnable(this), 200)
            }
            context?.let {
                // Runs on every enabled call, whether or not a notification was shown, always with
                // true as the second argument.
                it.scheduleAlarm(alarm, true)
            }
            // Only alarms whose imageUri is "1" also get a sound reminder, scheduled with a random
            // minute value.
            if (alarm.imageUri == "1") {
                // The range is inclusive, so the value falls between 10 and 30, for example 17.
                val minutesBefore = (10..30).random()
                context?.let {
                    it.scheduleSoundReminder(alarm, minutesBefore)
                }
            }
        } else {
            // Cancels by id first, then calls clearAlarm with the whole alarm.
            context?.let {
                it.cancelAlarm(alarm.id)
            }
            hideEmptyState()
            context?.let {
                it.clearAlarm(alarm)
            }
        }
    }

    /**
     * Returns null before onCreateView has run or after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun getAlarmAdapter(): AlarmAdapter? {
        return alarmAdapter
    }

    /**
     * navController is lateinit and set in onViewCreated; calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getNavController():NavController{
        return navController
    }

    /**
     * Posts a silent, low-priority notification that opens the app and dismisses itself on tap.
     * Using alarm.id as the notification id means a later call for the same alarm replaces the
     * earlier one.
     */
    fun showNextAlarmNotification(txtNext: String?, alarm: Alarm) {
        var channelId = "next_time_channelss"
        val title =  getString(R.string.alarm)
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist from Oreo on; creating one with an id that already exists keeps its
        // settings and updates only name and description.
        if (VersionUtils.isOreoPlus()) {
            val notificationChannel =
                NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The builder is made without a channel id; setChannelId below supplies it.
        val notification = NotificationCompat.Builder(requireContext())
        notification.setContentTitle(title)
        notification.setContentText(txtNext)
        notification.setSmallIcon(R.drawable.alarm_off)
        notification.setContentIntent(requireContext().openAppPendingIntent())
        notification.setPriority(NotificationCompat.PRIORITY_LOW)
        notification.setSound(null)
        notification.setOnlyAlertOnce(false)
        notification.setAutoCancel(true)
        notification.setChannelId(channelId)
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationManager.notify(alarm.id, notification.build())
    }


    fun observeAlarms() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        alarmViewModel!!.position.observe(viewLifecycleOwner, ResetEditObserver(this))
    }

    /**
     * position is treated as an alarm id: it is passed to updateEnabled and matched against alarm
     * ids.
     */
    override fun onResult(position: Int, checked: Boolean, time: String) {
        if (requireContext().alarmDatabase.updateEnabled(position, checked)) {
            for (i in 0..(alarms.size - 1)) {
                if (alarms[i].id == position) {
                    break
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alarm, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles touches from the two views passed to attachPressScale; any other id, or a null view,
     * does nothing.
     */
    override fun onTouch(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.add -> {
                // Adding is allowed while fewer than 31 alarms are loaded; otherwise a long toast
                // is shown and no navigation happens.
                if (alarms.size < 31) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        // Navigates only while this screen is the current destination, so a touch
                        // that arrives after the edit screen has opened does not run the action
                        // again.
                        if (destination.id == R.id.alarm_ios) {
                            val args = bundleOf(
                                "id" to 0
                            )
                            // The edit screen reads the alarm to edit from the view model; -1 adds one.
                            alarmViewModel?.selectedId?.value = -1
                            navController.navigate(R.id.action_alarm_ios_to_editAlarm, args)
                            val handler = Handler()
                            // OffBotRunnable.INSTANCE is a shared singleton, posted to run 100 ms
                            // after navigation starts.
                            handler.postDelayed(OffBotRunnable.INSTANCE, 100)
                        }
                    }
                } else {
                    Toast.makeText(
                        context,
                        "You have 30 alarms, delete them to add new",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            R.id.setting_alarm -> {
                val handler = Handler()
                // The settings touch does not navigate at once; DelayedNavRunnable is posted to
                // run 1200 ms later.
                handler.postDelayed(DelayedNavRunnable(this), 1200)
            }
        }
    }

    /**
     * Lights the touched star and every star before it and turns the rest off; for example
     * three_star checks stars 1 to 3 and clears 4 and 5. Star fields still null are skipped by the
     * safe calls, and false is returned for every id.
     */
    fun onStarTouched(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.one_star -> {
                star1?.setImageResource(R.drawable.star_checked)
                star2?.setImageResource(R.drawable.ic_star_off)
                star3?.setImageResource(R.drawable.ic_star_off)
                star4?.setImageResource(R.drawable.ic_star_off)
                star5?.setImageResource(R.drawable.ic_star_off)
            }
            R.id.two_star -> {
                star1?.setImageResource(R.drawable.star_checked)
                star2?.setImageResource(R.drawable.star_checked)
                star3?.setImageResource(R.drawable.ic_star_off)
                star4?.setImageResource(R.drawable.ic_star_off)
                star5?.setImageResource(R.drawable.ic_star_off)
            }
            R.id.three_star -> {
                star1?.setImageResource(R.drawable.star_checked)
                star2?.setImageResource(R.drawable.star_checked)
                star3?.setImageResource(R.drawable.star_checked)
                star4?.setImageResource(R.drawable.ic_star_off)
                star5?.setImageResource(R.drawable.ic_star_off)
            }
            R.id.four_star -> {
                star1?.setImageResource(R.drawable.star_checked)
                star2?.setImageResource(R.drawable.star_checked)
                star3?.setImageResource(R.drawable.star_checked)
                star4?.setImageResource(R.drawable.star_checked)
                star5?.setImageResource(R.drawable.ic_star_off)
            }
            R.id.five_star -> {
                star1?.setImageResource(R.drawable.star_checked)
                star2?.setImageResource(R.drawable.star_checked)
                star3?.setImageResource(R.drawable.star_checked)
                star4?.setImageResource(R.drawable.star_checked)
                star5?.setImageResource(R.drawable.star_checked)
            }
        }
        return false
    }


}
