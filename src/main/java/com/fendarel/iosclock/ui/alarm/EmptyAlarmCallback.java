/*
 * Implements AlarmAdapter.AlarmSwitchListener with no state and no added methods.
 */
package com.fendarel.iosclock.ui.alarm;

import com.fendarel.iosclock.adapters.AlarmAdapter;

public final class EmptyAlarmCallback implements AlarmAdapter.AlarmSwitchListener {

    EmptyAlarmCallback() {}
}
