/*
 * Shows the sound settings for an alarm being edited, or for the timer when the "sound" argument
 * is 2. It reads and writes the activity-scoped AlarmEditViewModel, which other screens share.
 * Each click, switch, seek bar, observer and back-press object receives this fragment, and the
 * fragment registers itself on the shared event bus. The setup in onViewCreated must run first,
 * because the later methods depend on requireView, viewModel and navController. A picked audio
 * file comes back through onActivityResult with request code 1; leaving through a back view
 * navigates up and posts "stopsound".
 */
package com.fendarel.iosclock.ui.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendarel.iosclock.R
import com.fendarel.iosclock.adapters.RingtoneAdapter
import com.fendarel.iosclock.AppUtils
import com.fendarel.iosclock.extensions.appPreferences
import com.fendarel.iosclock.helpers.CheckedMessage
import com.fendarel.iosclock.helpers.SharedHolder
import com.fendarel.iosclock.listeners.TouchOnlyListener
import com.fendarel.iosclock.objects.SongIos
import com.fendarel.iosclock.settings.RingtoneLoader
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel
import com.suke.widget.SwitchButton
import org.greenrobot.eventbus.Subscribe

/**
 * onTouch handles the two back views, which are passed together with this fragment to
 * AppUtils.attachPressScale.
 */
class SoundFragment : Fragment(), TouchOnlyListener {
    private lateinit var navController: NavController
    /**
     * Set in onViewCreated. Every later use goes through !!, so calling those methods before
     * onViewCreated throws.
     */
    @JvmField var viewModel: AlarmEditViewModel? = null
    var ringtoneAdapter: RingtoneAdapter? = null
    /**
     * Holds -1 when there are no arguments or no "sound" key; 2 selects timer mode throughout the
     * fragment.
     */
    var soundType: Int = -1
    /**
     * Stopped in onStop and on "stopsound"; released and cleared only in onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in loadSongs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listSound: ArrayList<SongIos>
    val playerHandler = android.os.Handler()
    // Add a variable to store the volume
    var volume: Int = 0
    var audioManager: AudioManager? = null
    /** Touches on the volume bar since the last release; only the first one starts the preview. */
    var touchCount = 0
    /**
     * Looks the view up again on each call and returns null while no view exists, where
     * requireView would throw.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sound, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        viewModel = ViewModelProvider(requireActivity()).get(AlarmEditViewModel::class.java)
        SharedHolder.instance.eventBus.register(this)
        // The key is read only when arguments exist, and a missing "sound" key falls back to -1.
        arguments?.let { _ ->
            soundType = requireArguments().getInt("sound", -1)
        }
        // Only timer mode shows the back header row.
        if (soundType == 2)
            requireView().findViewById<RelativeLayout>(R.id.back_sound_ll).visibility = View.VISIBLE
        val backNav = requireActivity().onBackPressedDispatcher
        // The callback is tied to this fragment's lifecycle and starts enabled, so it is removed
        // once the fragment is destroyed.
        backNav.addCallback(this, true, SoundBackPressCallback(this))
        initListeners()
        setupPickSong()
        // Handler() binds to the main looper, because onViewCreated runs there; the runnable fires
        // 550 ms after this line.
        Handler().postDelayed(SoundRefreshRunnable(this), 550)
        setupVibrateAndVolume()
        bindBackButtons()
    }

    fun bindBackButtons() {
        AppUtils.attachPressScale(this.requireView().findViewById<ImageView>(R.id.img_back_sound), this)
        AppUtils.attachPressScale(requireView().findViewById<TextView>(R.id.back_sound), this)
    }

    fun initListeners() {
        // Timer mode seeds the view model from the stored timer preferences; alarm mode keeps
        // whatever the view model already holds.
        if (soundType == 2) {
            // The stored timer URI is put into soundUri before the observer is attached, so the
            // observer gets it on its first call.
            viewModel!!.soundUri.value = context?.appPreferences!!.timerSoundUri
            requireView().findViewById<TextView>(R.id.song_title).text =
                requireContext().appPreferences.timerSoundTitle
            observeSongTitle()
        } else {
            observeSongTitle()
            // Only alarm mode also observes ringtoneName; timer mode takes the title from
            // preferences instead.
            viewModel!!.ringtoneName.observe(viewLifecycleOwner, SongTitleObserver2(this))
        }

        // ==== Vibrate switch ====
        viewModel!!.vibrateEnabled.observe(viewLifecycleOwner, VibrateCheckObserver(this))

        // ==== Default alarm sound ====
        requireView().findViewById<RelativeLayout>(R.id.choose_default_song)
            .setOnClickListener(SoundClickListener2(this))

        // Each preset row gets its own listener object that holds this fragment.
        requireView().findViewById<RelativeLayout>(R.id.choose_max1)
            .setOnClickListener(MaxVolumeClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.choose_gunfire)
            .setOnClickListener(GunfireClickListener(this))

        requireView().findViewById<RelativeLayout>(R.id.choose_max2)
            .setOnClickListener(CoffinClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.choose_max3)
            .setOnClickListener(MemoriesSoundClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.choose_ip2)
            .setOnClickListener(IphoneXSoundClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.iphone1)
            .setOnClickListener(IphoneXSSoundClickListener(this))
    }

    fun setupVolumeBar(vSb: SeekBar, streamType: Int) {
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        vSb.max = audioManager!!.getStreamMaxVolume(streamType)
        vSb.progress = audioManager!!.getStreamVolume(streamType)
        requireView().findViewById<TextView>(R.id.check_mute).text = vSb.progress.toString()
        // The listener is attached before the mute check, so the reset to 0 below also reaches it
        // as a change not made by the user.
        vSb.setOnSeekBarChangeListener(SoundSeekBarListener(this))
        // While the mute preference is set, the bar and label show 0 whatever the real stream
        // volume is.
        if (requireContext().appPreferences.isMute) {
            requireView().findViewById<TextView>(R.id.check_mute).text = "0"
            vSb.progress = 0
        }
    }

    fun loadSongs() {
        // Any failure while loading or binding the list is swallowed, and the list stays as it
        // was.
        try {
            val songs = RingtoneLoader(requireContext()).loadSongs()
            // A loader result that is not an ArrayList throws ClassCastException here, which the
            // catch absorbs.
            listSound = songs as ArrayList<SongIos>
            requireView().findViewById<RecyclerView>(R.id.rv_song).apply {
                // reverseLayout puts index 0 at the bottom, so scrolling to the last index brings
                // the top of the list into view.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                ringtoneAdapter = RingtoneAdapter(
                    requireContext(),
                    listSound,
                    SongSelectListener(this@SoundFragment)
                )

                requireView().findViewById<RecyclerView>(R.id.rv_song).adapter = ringtoneAdapter
                requireView().findViewById<RecyclerView>(R.id.rv_song)
                    .scrollToPosition(listSound.size - 1)
                ringtoneAdapter?.notifyItemInserted(listSound.size - 1)

            }
        } catch (_: Exception) {
        }
    }

    fun setupPickSong() {
        requireView().findViewById<RelativeLayout>(R.id.pick_song).setOnClickListener(
            OpenAudioClickListener(this)
        )
    }

    fun navigateBack() {
        // Navigation comes first, then subscribers are told to stop any preview, and in timer mode
        // the shared view model is reset.
        navController.navigateUp()
        SharedHolder.instance.eventBus.post(CheckedMessage("stopsound", 1))
        if (soundType == 2) {
            resetDefaults()
        }
    }

    fun setupVibrateAndVolume() {
        requireView().findViewById<SwitchButton>(R.id.check_vibarate).apply {
            setOnCheckedChangeListener(SoundSwitchListener(this@SoundFragment))
        }

        // The volume bar controls the alarm stream.
        setupVolumeBar(requireView().findViewById(R.id.volumeSeekbar), AudioManager.STREAM_ALARM)
        viewModel!!.labelText.observe(viewLifecycleOwner, SoundBackObserver(this))
    }

    fun observeSongTitle() {
        viewModel!!.soundUri.observe(viewLifecycleOwner, SoundSelectionObserver(this))
    }

    fun resetDefaults() {
        // Fixed literals are written to the shared view model, and every active observer of these
        // fields receives them.
        viewModel!!.timeInMinutes.value = 750
        viewModel!!.progress.value = 0
        viewModel!!.timeSnooze.value = 10
        viewModel!!.title.value = "Alarm"
        viewModel!!.ringtoneName.value = "Default"
        viewModel!!.soundUri.value = ""
        viewModel!!.repeatEnabled.value = true
        viewModel!!.vibrateEnabled.value = true
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
       // Only the two back views act on a touch; any other id, or a null view, is ignored.
       when (v?.id) {
              R.id.img_back_sound -> {
                navigateBack()
                }
              R.id.back_sound -> {
                  navigateBack()
              }
       }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data :  Intent?){
        // Other request codes, results that are not OK, and null intents leave everything
        // unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Throws if the returned intent carries no URI.
                    val uri = data.data!!
                    // An empty name is replaced by the alarm string resource.
                    val fileName = e.e.b.m.g_2.m(requireContext(), uri).ifEmpty { getString(R.string.alarm) }
                    viewModel!!.ringtoneName.value = fileName
                    viewModel!!.soundUri.value = uri.toString()
                    // Only timer mode saves the pick to preferences; alarm mode keeps it in the
                    // view model alone.
                    if (soundType == 2) {
                        requireContext().appPreferences.timerSoundUri = uri.toString()
                        requireContext().appPreferences.timerSoundTitle = fileName
                    }
                }

            }
        }
    }
    /** "stopsound", posted on leaving the screen, stops the preview. */
    @Subscribe
    fun onMessage(message: CheckedMessage) {
        // Every other message is ignored.
        if (message.message == "stopsound") { mediaPlayer?.stop(); ringtoneAdapter?.stopPlayer() }
    }

    override fun onStop() {
        super.onStop()
        // Stopped but not released, so the player stays available until onDestroy.
        mediaPlayer?.stop()
        ringtoneAdapter?.stopPlayer()
    }
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the field makes later stop calls from onStop or onMessage skip it.
        mediaPlayer = null
        ringtoneAdapter?.stopPlayer()
        // Pairs with the registration in onViewCreated, so the fragment stops receiving
        // "stopsound" after destruction.
        SharedHolder.instance.eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
