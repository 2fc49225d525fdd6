/*
 * Hosts the clock app's bottom-navigation shell and drives the countdown timer's display and
 * notifications. A bottom-bar selection goes through NavigationItemListener, which may show a
 * paced interstitial first and navigates once it closes or fails, or otherwise navigates at once
 * through navigateToMenuItem. A destination listener keeps the checked menu item in step with the
 * controller. Timer state is kept in public fields that the tick runnables and observers created
 * here read and change. onTick turns that state into text, a progress percent and notifications.
 * EventBus messages hide the bar or cancel the timer, and onDestroy unregisters the bus and stops
 * the timer service.
 */
package com.fendarel.iosclock

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fendarel.iosclock.alarmservice.TimerService
import com.fendarel.iosclock.extensions.*
import com.fendarel.iosclock.helpers.CheckedMessage
import com.fendarel.iosclock.helpers.SharedHolder
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel
import vendor.common.util.time.TimeFormatter
import vendor.common.util.version.VersionUtils
import app.core.ads.interstitial.InterstitialAdManager
import app.core.ads.interstitial.PacedInterstitial
import app.core.ads.nativead.NativeAdLoader
import app.rating.dialog.RatingDialogLauncher
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppCompatActivity() {
    var runElapsed = 0L
    var stopwatchStart = 0L
    var stopwatchElapsed = 0L
    var totalElapsed = 0L
    var lapOffset = 0
    @JvmField var tickCount = 0
    var handler: Handler? = null
    /**
     * Timer length in seconds; onTick treats timerTotal minus elapsedTicks as the time remaining.
     */
    @JvmField var timerTotal = 0
    /**
     * Flipped by toggleRunning; when true, onStart switches to the countdown tab and onTick may
     * post progress notifications.
     */
    @JvmField var isRunning = false
    var lastSecond = 0
    var lapCount = 0
    /**
     * When true, onStart selects the stopwatch tab, after any countdown selection, so the
     * stopwatch tab wins if both flags are set.
     */
    var stopwatchActive = false
    var repeatCount = 0
    /**
     * Subtracted from timerTotal in onTick; scheduleTick steps it back by one whenever the timer
     * is paused.
     */
    @JvmField var elapsedTicks = 0
    /**
     * Reset to SystemClock.uptimeMillis only when scheduleTick runs with restartTimer set.
     */
    @JvmField var lastTickTime = 0L
    @JvmField var viewModel: AlarmEditViewModel? = null
    @JvmField var seconds = 0
    @JvmField var minutes = 0
    @JvmField var milliseconds = 0
    /**
     * Must be assigned by setupFullScreenAd in onCreate before any bottom-bar selection, or the
     * listener throws UninitializedPropertyAccessException.
     */
    lateinit var fullScreenAdLoader: PacedInterstitial
    /**
     * Filled in asynchronously by loadNativeExitAd; it may still be null when back is pressed and
     * is passed on as is.
     */
    private var nativeExitAd: NativeAd? = null

    /**
     * Follows start destinations down through nested graphs until it reaches a non-graph screen; a
     * root whose start is a nested graph returns that graph's start screen. The !! throws if a
     * start id has no matching node.
     */
    private fun findLeafDestination(graph: NavGraph): NavDestination {
        var current: NavDestination = graph
        while (current is NavGraph) {
            current = current.findNode(current.startDestination)!!
        }
        return current
    }
    /**
     * Loads the interstitial during onCreate so that one can be ready by the first tab change.
     */
    private fun setupFullScreenAd() {
        val request = InterstitialAdManager.create("full_main")
        fullScreenAdLoader = PacedInterstitial(request, 4)
        fullScreenAdLoader.load(this)
    }

    private fun setNativeExitAd(nativeAd: NativeAd?) {
        nativeExitAd = nativeAd
    }

    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * On success the loaded ad replaces nativeExitAd; null is passed as the third argument.
     */
    private fun loadNativeExitAd() {
        val request = NativeAdLoader.create("native_exit")
        request.load(this, { setNativeExitAd(it) }, null)
    }

    /**
     * Walks up the parent chain, so an id that belongs to an enclosing graph matches every screen
     * inside that graph.
     */
    private fun hasDestination(destination: NavDestination, id: Int): Boolean {
        var current: NavDestination? = destination
        while (current != null) {
            if (current.id == id) return true
            current = current.parent
        }
        return false
    }

    private fun setupNavigation(view: BottomNavigationView, navController: NavController) {
        view.setOnNavigationItemSelectedListener(NavigationItemListener(navController))

        // The controller holds the view only weakly; once the view is collected, the listener
        // removes itself on the next destination change.
        val viewRef = WeakReference(view)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
                val navigationView = viewRef.get()
                if (navigationView == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }

                val menu = navigationView.menu
                var i = 0
                val size = menu.size()
                // Checks each item whose id is the new destination or one of its parent graphs.
                while (i < size) {
                    val item = menu.getItem(i)
                    if (hasDestination(destination, item.itemId)) {
                        item.isChecked = true
                    }
                    i++
                }
            }
        })
    }

    /**
     * Navigates whether the ad is dismissed or fails to show, so the user's tab choice is never
     * dropped.
     */
    private inner class NavigationAdCallback(
        private val item: MenuItem,
        private val controller: NavController
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            this@MainActivity.navigateToMenuItem(item, controller)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            this@MainActivity.navigateToMenuItem(item, controller)
        }
    }

    private inner class NavigationItemListener(
        private val controller: NavController
    ) : BottomNavigationView.OnNavigationItemSelectedListener {

        /**
         * recordShown runs on every selection before isDue is tested. Returning false while the ad
         * shows leaves the item unselected, and the destination listener checks it after
         * navigation.
         */
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            fullScreenAdLoader.recordShown()

            return if (fullScreenAdLoader.isDue()) {
                fullScreenAdLoader.show(this@MainActivity, NavigationAdCallback(item, controller))
                false
            } else {
                // The Boolean from navigateToMenuItem decides whether the tapped item becomes
                // selected.
                navigateToMenuItem(item, controller)
            }
        }
    }
    /**
     * Pads each part to two digits and keeps larger values whole, e.g. (1, 5, 30) gives
     * "01:05.30". The parts are also left in firstPart, secondPart and thirdPart.
     */
    fun formatTime(hh: Int, mm: Int, ss: Int): String {
        when {
            hh == 0 -> firstPart = "00"
            hh / 10 == 0 -> firstPart = "0" + hh
            else -> firstPart = hh.toString()
        }

        when {
            mm == 0 -> secondPart = "00"
            mm / 10 == 0 -> secondPart = "0" + mm
            else -> secondPart = mm.toString()
        }

        when {
            ss == 0 -> thirdPart = "00"
            ss / 10 == 0 -> thirdPart = "0" + ss
            else -> thirdPart = ss.toString()
        }

        return "$firstPart:$secondPart.$thirdPart"
    }

    fun navigateToMenuItem(item: MenuItem, controller: NavController): Boolean {
        val builder = NavOptions.Builder().setLaunchSingleTop(true)

        // Requires a current destination that has a parent graph; the target is looked up in that
        // parent to pick anim resources for activity destinations and animator resources for all
        // others.
        if (controller.currentDestination!!.parent!!.findNode(item.itemId) is ActivityNavigator.Destination) {
            builder.setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            builder.setEnterAnim(R.animator.nav_default_enter_anim)
                .setExitAnim(R.animator.nav_default_exit_anim)
                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }

        // Items without the CATEGORY_SECONDARY bit in their order pop back to the graph's leaf
        // start screen, which is kept, so switching tabs does not stack screens.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            builder.setPopUpTo(findLeafDestination(controller.graph).id, false)
        }

        val navOptions = builder.build()
        // An id that can't be reached makes navigate throw IllegalArgumentException; returning
        // false keeps the item unselected.
        return try {
            controller.navigate(item.itemId, null, navOptions)
            true
        } catch (_: IllegalArgumentException) {
            false
        }
    }

    var firstPart: String = ""
    var secondPart: String = ""
    var thirdPart: String = ""

    /**
     * The expiry notification carries a Stop action. On Oreo and later the channel is created on
     * each call, and repeating that with an existing id does not reset the user's channel
     * settings.
     */
    fun showTimerNotification(message: String) {
        val title = getString(R.string.timer)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "timer_channel"

        if (VersionUtils.isOreoPlus()) {
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSmallIcon(R.drawable.timer_on)
        builder.setContentIntent(openAppPendingIntent())
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setSound(null)

        // Posting again under the same id then updates the text silently instead of alerting
        // again.
        builder.setOnlyAlertOnce(true)

        builder.setAutoCancel(true)
        builder.setChannelId(channelId)
        builder.addAction(R.drawable.ic_cross_vector, getString(R.string.stop), stopIntent())
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // All three notification methods post under this same id, so each replaces whatever the
        // others showed.
        manager.notify(9999, builder.build())
    }
    /**
     * Needs viewModel to be set first because of the !!; the Handler binds to the calling thread's
     * looper.
     */
    fun observeTicks() {
        handler = Handler()
        val tick = ClockTickRunnable(this)
        viewModel!!.stopwatchState.observe(this, TickObserver(this, tick))
    }

    fun observeState() {
        viewModel!!.timerState.observe(this, StateObserver(this))
    }
    /**
     * Returns true in every case. For example, timerTotal 90 and elapsedTicks 30 give remaining
     * 60, text for 60 seconds and progress 66 (66.67 truncated). Once elapsedTicks reaches 95,
     * remaining is -5, the text gets a leading minus and progress is left unchanged.
     */
    fun onTick(): Boolean {
        val remaining = timerTotal - elapsedTicks
        val absSeconds = Math.abs(remaining)
        var formatted = TimeFormatter.formatSeconds(absSeconds, false)
        // Stores the signed remaining value, so negative overtime is saved too.
        appPreferences.setTimeCurrent(remaining)

        if (remaining < 0) formatted = "-$formatted"
        viewModel!!.timerText.value = formatted

        val percentLeft = ((remaining.toFloat() / timerTotal.toFloat()) * 100.0f).toInt()
        if (remaining > 0) viewModel!!.timerProgress.value = percentLeft

        // Expiry handling runs only on the tick where remaining is exactly 0; later negative ticks
        // only update the text.
        if (remaining == 0) {
            viewModel!!.timerProgress.value = 0
            val showMsg = getString(R.string.time_expired)

            // With the screen on, a refresh is scheduled after the maximum reminder seconds times
            // 1000 ms, the Stop notification is posted, and TimerService is started, with any
            // exception swallowed. With the screen off, the service starts and Main2Activity is
            // opened.
            if (isScreenOn()) {
                Handler().postDelayed(MainRefreshRunnable(this), appPreferences.getTimerMaxReminderSecs() * 1000L)
                showTimerNotification(showMsg)
                try {
                    showTimerNotification(showMsg)

                    val intent = TimerService.newTimerIntent(this)
                    startService(intent)
                } catch (e: Exception) {
                    // Nếu lỗi thì kệ, không crash app
                }

            } else {
                val intent = TimerService.newTimerIntent(this)
                startService(intent)

                val intentHome = Intent(this, Main2Activity::class.java)
                startActivity(intentHome)
            }

        } else if (remaining > 0 && !isVisible && isRunning) {
            // While the activity is not visible, the running countdown is mirrored in a
            // notification that has no Stop action.
            showTimerNotificationAlt(formatted)
        }
        return true
    }
    /**
     * Uses its own channel and has no Stop action; the shared id means it overwrites the expiry
     * notification.
     */
    fun showTimerNotificationAlt(message: String) {
        val title = getString(R.string.timer)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "timer_channel2"

        if (VersionUtils.isOreoPlus()) {
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSmallIcon(R.drawable.timer_on)
        builder.setContentIntent(openAppPendingIntent())
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setSound(null)

        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)
        builder.setChannelId(channelId)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        manager.notify(9999, builder.build())
    }

    /**
     * Has its own channel and a stopwatch icon, but shares id 9999 with the timer notifications.
     */
    fun showStopwatchNotification(message: String) {
        val title = getString(R.string.stopwatch)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "count_down_channell"
        if (VersionUtils.isOreoPlus()) {
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSmallIcon(R.drawable.stopwatch_on)
        builder.setContentIntent(openAppPendingIntent())
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setSound(null)

        builder.setOnlyAlertOnce(true)

        builder.setAutoCancel(true)
        builder.setChannelId(channelId)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        manager.notify(9999, builder.build())
    }

    /**
     * Set to true in onStart and to false in onStop; onTick reads it to decide on background
     * notifications.
     */
    @JvmField var isVisible = true
    /**
     * One second, in milliseconds.
     */
    @JvmField val TICK_INTERVAL = 1000L
    /**
     * Created during construction, so it runs on the thread that constructs the activity.
     */
    @JvmField val tickHandler = Handler()
    val periodicTick = PeriodicTickRunnable(this)

    /**
     * Always hides the countdown notification first. When running, periodicTick is posted at once.
     * When paused, every pending callback is cleared, tickCount is reset and elapsedTicks is
     * stepped back by one.
     */
    fun scheduleTick(restartTimer: Boolean) {
        hideCountDownNotification()

        if (isRunning) {
            tickHandler.post(periodicTick)
            if (restartTimer) {
                lastTickTime = SystemClock.uptimeMillis()
            }
        } else {
            // The null token removes all callbacks and messages on tickHandler, not only
            // periodicTick.
            tickHandler.removeCallbacksAndMessages(null)
            tickCount = 0
            elapsedTicks--
        }
    }
    /**
     * Always reschedules with restartTimer set, so every resume resets lastTickTime.
     */
    fun toggleRunning() {
        isRunning = !isRunning

        scheduleTick(true)
    }
    /**
     * With more than two back-stack entries the default back handling runs. Otherwise a rating
     * dialog is shown with the exit ad, and the default back action runs from its completion
     * lambda.
     */
    override fun onBackPressed() {
        val host = Navigation.findNavController(this, R.id.nav_host_fragment)
        if (host.backStack.size > 2) {
            super.onBackPressed()
            return
        }

        RatingDialogLauncher.show(
            this,
            nativeExitAd,
        ) {
            callSuperOnBackPressed()
        }

    }

    companion object {
        /**
         * Process-wide flag, true from onCreate until onDestroy of the latest instance.
         */
        var isAlive: Boolean = false
    }

    /**
     * Deleted on every onCreate.
     */
    var databaseName ="clock_ios.db"

    /**
     * Order matters here: the ad loader must exist before navigation is set up, and viewModel must
     * be assigned before observeTicks and observeState dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAlive = true


        setContentView(R.layout.activity_main)

        setupFullScreenAd()

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // The bedtime tab is hidden when isIosNew is true and shown otherwise.
        if(appPreferences.isIosNew())
            navView.menu.findItem(R.id.bedtime_ios).isVisible = false
        else
            navView.menu.findItem(R.id.bedtime_ios).isVisible = true

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        setupNavigation(navView, navController)

        // A null tint list keeps the icons' own colours.
        findViewById<BottomNavigationView>(R.id.nav_view).itemIconTintList = null

        val store = SharedHolder.instance.eventBus

        // Registers only when a bus exists; onDestroy unregisters inside its try block.
        if (store != null) {
            store.register(this)
        }

        // 1. Lấy số lần mở app hiện tại
        val currentLaunchCount = appPreferences.getCheckFirst()

        // 2. Kiểm tra: Nếu là lần mở app đầu tiên (Count == 0)
        if (currentLaunchCount == 0) {
            // On the first launch only, the selected time zones are seeded with three fixed ids
            // stored as strings.
            val answers = HashSet<Int>()
            answers.add(14)
            answers.add(29)
            answers.add(75)

            val stringAnswers = answers.map { it.toString() }.toSet()
            appPreferences.setSelectedTimeZones(stringAnswers)
        }
        // The launch counter goes up on every onCreate, and the !! requires a stored value.
        appPreferences.setCheckFirst(appPreferences.getCheckFirst()!! + 1)

        val launchCount = appPreferences.getCheckFirst()

        // After the increment, a count of 1 means first launch: a stored 0 becomes 1, and the
        // system's 24-hour setting is copied once.
        if (launchCount != null && launchCount == 1) {
            if (DateFormat.is24HourFormat(this)) {
                appPreferences.set24HourFormat(true)
            } else {
                appPreferences.set24HourFormat(false)
            }
        }

        viewModel = ViewModelProvider(this).get(AlarmEditViewModel::class.java)

        appPreferences.setTimeSaiso(appPreferences.getTimeSaiso() + 1)
        // Failures while deleting the database are ignored, so startup continues.
        try {
            deleteDatabase(databaseName)
        } catch (_: Exception) {
        }

        observeTicks()
        observeState()
        loadNativeExitAd()
    }


    /**
     * The steps share one try block, so a failure skips the rest of them, but super.onDestroy
     * still runs.
     */
    override fun onDestroy() {
        try {
            hideCountDownNotification()
            SharedHolder.instance.eventBus.unregister(this)
            isAlive = false

            val serviceIntent = TimerService.newServiceIntent(this)
            stopService(serviceIntent)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }



    /** Hides or shows the bottom bar while a sub-screen is open, and resets the timer when its notification's Stop is tapped. */
    @Subscribe
    fun onMessage(message: CheckedMessage) {
        when (message.message) {
            "off_bot" -> findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
            "on_bot" -> findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
            "cancle" -> {
                // The button state is set before the timer state, so an observer reacting to the
                // cancel already sees "1".
                viewModel!!.timerButtonState.value = "1"
                viewModel!!.timerState.value = "cancle"
            }
        }
    }

    /**
     * Setting selectedItemId runs the item listener, so these switches also count toward ad
     * pacing.
     */
    override fun onStart() {
        super.onStart()
        this.isVisible = true

        if(isRunning) {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.countdown_ios
        }

        if(stopwatchActive) {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.stopwatch_ios
        }

        // Any countdown notification is removed once the activity is visible again.
        hideCountDownNotification()
    }

    override fun onStop() {
        // Cleared before super runs, so ticks from this point on post background progress
        // notifications.
        this.isVisible = false
        super.onStop()
    }
}
