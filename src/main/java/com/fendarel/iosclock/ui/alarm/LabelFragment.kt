/*
 * Edits an alarm's label in a single text field and hands it back through the activity-scoped
 * AlarmEditViewModel. onViewCreated focuses the field, registers a back-press callback and
 * observers on labelText and title, and posts LabelSelectionRunnable; saveLabel writes the text to
 * title and navigates up. onDestroyView drops pending posts and hides the keyboard.
 */
package com.fendarel.iosclock.ui.alarm

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.fendarel.iosclock.R
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel

class LabelFragment: Fragment() {

    private lateinit var navController: NavController
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; onDestroyView empties it.
     */
    private val selectionHandler = Handler()
    /**
     * Assigned in onViewCreated; observeLabel and saveLabel need it set first.
     */
    lateinit var labelViewModel: AlarmEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_label, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        labelViewModel = ViewModelProvider(requireActivity()).get(
            AlarmEditViewModel::class.java)
        // Tied to this fragment's lifecycle and enabled from the start, so back presses reach
        // LabelBackPressCallback only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this,true,LabelBackPressCallback
            (this))
        labelViewModel.labelText.observe(viewLifecycleOwner,LabelBackObserver(this))
        requireView().findViewById<EditText>(R.id.edt_label).requestFocus()
        // Runs 500 ms after the field has requested focus, unless the view is gone by then.
        selectionHandler.postDelayed(LabelSelectionRunnable(this), 500)
        observeLabel()
        initFocus()
    }

    fun initFocus() {

    }

    fun observeLabel() {
        labelViewModel.title.observe(this.viewLifecycleOwner,
            LabelTextObserver(this)
        )
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Stores the field's text as the title, even when it is empty, then navigates up with the nav
     * controller.
     */
    fun saveLabel() {
        val txtLabel = requireView().findViewById<EditText>(R.id.edt_label).text.toString()
        labelViewModel.title.value = txtLabel
        navController.navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectionHandler.removeCallbacksAndMessages(null)
        // Hides the keyboard from whichever view in the activity still has focus; with no focused
        // view nothing is done.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm:InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
