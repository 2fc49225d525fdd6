/*
 * Handles the delete key of the alarm time keypad: each click removes one entered character, then
 * pushes the result into the hour and minute pickers. The shared state is editAlarm.digits plus
 * the hours_ios14 and mins_ios14 text fields, and inputMode picks which one is trimmed. In "all"
 * mode digits is the source and both fields are rebuilt from it. In the other modes one field is
 * trimmed and digits is rebuilt from both fields. Every path ends in updateTimeFromPickers, so the
 * pickers are set first.
 */
package com.fendarel.iosclock.ui.alarm

import android.view.View
import android.widget.TextView

import com.fendarel.iosclock.R
import com.shawnlin.numberpicker.NumberPicker

import app.resources.extensions.IntParser

/**
 * Keeps no state of its own; everything it reads and writes lives on editAlarm.
 */
class NumpadClickListener(private val editAlarm: EditAlarm): View.OnClickListener {
    override fun onClick(v: View?) {
        if (editAlarm.inputMode == "all") {
            // An empty digits string has nothing to remove, so the else branch clears digits and
            // both fields instead.
            if (editAlarm.digits.count() > 0) {

                editAlarm.digits = editAlarm.digits.substring(0, editAlarm.digits.length - 1)

                // Up to two remaining digits are all minutes, e.g. "12" becomes "1": hours is
                // emptied and minutes shows "1".
                if (editAlarm.digits.length < 3) {
                    editAlarm.findViewById<TextView>(R.id.hours_ios14).setText("")

                    val str_minutes = editAlarm.findViewById<TextView>(R.id.mins_ios14)
                    str_minutes?.setText(editAlarm.digits)
                }

                // Three digits split into one hour digit and two minute digits, e.g. "1230"
                // trimmed to "123" shows hours "1" and minutes "23".
                if (editAlarm.digits.length == 3) {
                    val chr_hours = editAlarm.digits.get(0)
                    val chr_mins_1 = editAlarm.digits.get(1)
                    val chr_mins_2 = editAlarm.digits.get(2)


                    editAlarm.findViewById<TextView>(R.id.hours_ios14).setText(chr_hours.toString())

                    val str_minutes = editAlarm.findViewById<TextView>(R.id.mins_ios14)
                    str_minutes?.setText(chr_mins_1.toString() + chr_mins_2.toString())
                }
            } else {

            editAlarm.digits = ""
            editAlarm.findViewById<TextView>(R.id.hours_ios14).setText("")
            editAlarm.findViewById<TextView>(R.id.mins_ios14)?.setText("")
            }

            // Pickers are updated only from non-empty fields, so a field emptied above leaves its
            // picker at its earlier value.
            if (editAlarm.findViewById<TextView>(R.id.hours_ios14).text.length > 0) {
                val hours = editAlarm.findViewById<TextView>(R.id.hours_ios14).getText()

                val hours_int = IntParser.parse(hours)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_hours)?.setValue(hours_int)
            }
            if (editAlarm.findViewById<TextView>(R.id.mins_ios14).text.length > 0) {
                val minutes = editAlarm.findViewById<TextView>(R.id.mins_ios14).getText()

                val minutes_int = IntParser.parse(minutes)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_minutes)?.setValue(minutes_int)
            }
        } else if (editAlarm.inputMode == "mins"){
            if (editAlarm.findViewById<TextView>(R.id.mins_ios14).text.length > 0) {
                editAlarm.findViewById<TextView>(R.id.mins_ios14).setText(editAlarm.findViewById<TextView>(R.id.mins_ios14).text.subSequence(0, editAlarm.findViewById<TextView>(R.id.mins_ios14).text.length - 1).toString())

                editAlarm.digits = editAlarm.findViewById<TextView>(R.id.hours_ios14)?.text.toString() + editAlarm.findViewById<TextView>(R.id.mins_ios14)?.text.toString()
            }

            if (editAlarm.findViewById<TextView>(R.id.hours_ios14).text.length > 0) {
                val hours = editAlarm.findViewById<TextView>(R.id.hours_ios14).getText()

                val hours_int = IntParser.parse(hours)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_hours)?.setValue(hours_int)
            }

            if (editAlarm.findViewById<TextView>(R.id.mins_ios14).text.length > 0) {
                val minutes = editAlarm.findViewById<TextView>(R.id.mins_ios14).getText()

                val minutes_int = IntParser.parse(minutes)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_minutes)?.setValue(minutes_int)
            }
        } else {
            if (editAlarm.findViewById<TextView>(R.id.hours_ios14).text.length > 0) {
                editAlarm.findViewById<TextView>(R.id.hours_ios14).setText(editAlarm.findViewById<TextView>(R.id.hours_ios14).text.subSequence(0, editAlarm.findViewById<TextView>(R.id.hours_ios14).text.length - 1).toString())

                editAlarm.digits = editAlarm.findViewById<TextView>(R.id.hours_ios14)?.text.toString() + editAlarm.findViewById<TextView>(R.id.mins_ios14)?.text.toString()
            }

            if (editAlarm.findViewById<TextView>(R.id.hours_ios14).text.length > 0) {
                val hours = editAlarm.findViewById<TextView>(R.id.hours_ios14).getText()

                val hours_int = IntParser.parse(hours)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_hours)?.setValue(hours_int)
            }

            if (editAlarm.findViewById<TextView>(R.id.mins_ios14).text.length > 0) {
                val minutes = editAlarm.findViewById<TextView>(R.id.mins_ios14).getText()

                val minutes_int = IntParser.parse(minutes)

                editAlarm.findViewById<NumberPicker>(R.id.nbp_minutes)?.setValue(minutes_int)
            }
        }

        // Runs after the picker values are set, so the alarm time comes from the updated pickers.
        editAlarm.updateTimeFromPickers()
    }
}
