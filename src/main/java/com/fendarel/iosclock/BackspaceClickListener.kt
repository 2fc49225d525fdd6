/*
 * Removes the last character from the activity's edt_result field on each click and puts the
 * cursor at the end of the shortened text.
 */
package com.fendarel.iosclock

import android.view.View
import android.widget.EditText

class BackspaceClickListener(private val activity: LockSceenAlarmActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val value = activity.findViewById<EditText>(R.id.edt_result).getText().toString()
        var newValue = ""
        // An empty field stays empty, because substring would throw with an end index of minus
        // one.
        if (value != ""){
            newValue = value.substring(0, value.length - 1)
        }
        activity.findViewById<EditText>(R.id.edt_result).setText(newValue)
        activity.findViewById<EditText>(R.id.edt_result).setSelection(activity.findViewById<EditText>(R.id.edt_result).text.length)

    }
}
