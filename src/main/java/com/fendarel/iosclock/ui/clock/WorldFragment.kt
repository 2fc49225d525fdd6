/*
 * Shows the chosen world clocks in a RecyclerView and opens a picker dialog from the add and edit
 * buttons. loadWorlds reads the selected zone ids from app preferences and matches them against
 * the full zone list. onViewCreated loads once, then posts ReloadWorldsRunnable on the handler
 * field. That handler's callbacks are cleared in both onDestroyView and onDestroy.
 */
package com.fendarel.iosclock.ui.clock

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendarel.iosclock.R
import com.fendarel.iosclock.AppUtils
import com.fendarel.iosclock.extensions.appPreferences
import com.fendarel.iosclock.settings.TimeFormat
import com.fendarel.iosclock.adapters.WorldClockAdapter
import com.fendarel.iosclock.listeners.TouchOnlyListener

import app.resources.extensions.ViewExtensions

class WorldFragment : Fragment(), TouchOnlyListener {
    /**
     * Counts add and edit taps inside the current reset window; only a count of 1 opens the
     * picker.
     */
    var openCount = 0
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_world, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons report to onTouch with this fragment as the TouchOnlyListener, and both
        // lead to the same picker.
        AppUtils.attachPressScale(requireView().findViewById<RelativeLayout>(R.id.add_world), this)

        AppUtils.attachPressScale(requireView().findViewById<TextView>(R.id.edit_world), this)

        loadWorlds()
        handler.post(ReloadWorldsRunnable(this))
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        when(v?.getId()) {
            R.id.add_world -> {
                showWorldPicker()
            }
            R.id.edit_world -> {
                showWorldPicker()
            }
        }
    }

    fun showWorldPicker() {
        openCount++

        // Only the first tap within the delay opens the picker
        if (openCount == 1) {
            WorldPickerDialog(
                activity as AppCompatActivity,
                WorldPickerCallback(this)
            )
        }

        // Each tap schedules its own reset. For example, taps at 0 ms and 500 ms raise the count
        // to 1 then 2, and only the first opens a dialog; the reset at 1200 ms lets the next tap
        // open again. The reset uses a new Handler, so clearing the handler field does not cancel
        // it.
        Handler().postDelayed({
            openCount = 0
        }, 1200)
    }

    fun loadWorlds() {
        try {
            val prefs = requireContext().appPreferences
            val selectedWorlds = prefs.selectedTimeZones

            // The list is hidden when no zone is selected.
            ViewExtensions.setVisibleIf(requireView().findViewById<RecyclerView>(R.id.rv_world), !selectedWorlds.isEmpty())

            // Saved ids are converted with toInt and compared with each zone's id; unselected
            // zones and null entries are dropped.
            val selectedIds = selectedWorlds.map { it.toInt() }
            val allZones = TimeFormat.getTimeZones()
            val timeZones = allZones.filter { tz -> tz != null && selectedIds.contains(tz.id) }

            val adapter = WorldClockAdapter(requireContext(), ArrayList(timeZones), WorldItemListener())
            // reverseLayout is true, so position 0 sits at the bottom and scrolling to the last
            // position shows the top of the list.
            requireView().findViewById<RecyclerView>(R.id.rv_world).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            requireView().findViewById<RecyclerView>(R.id.rv_world).adapter = adapter

            requireView().findViewById<RecyclerView>(R.id.rv_world).scrollToPosition(timeZones.size - 1)
            adapter.notifyItemInserted(timeZones.size - 1)
        } catch(e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reload loop needs the view; onViewCreated starts it again with the new one.
        handler.removeCallbacksAndMessages(null)
    }
}
