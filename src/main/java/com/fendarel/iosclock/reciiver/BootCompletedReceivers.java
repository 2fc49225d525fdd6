package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * BroadcastReceiver that reset the Alarms when the device has just booted.
 */
public final class BootCompletedReceivers extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Pending system alarms are lost when the device restarts, so every stored alarm is
		// scheduled again here.
		ContextExtensions.rescheduleAlarms(context);
	}
}
