package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.extensions.ContextExtensions;

public final class UpdateWidgetReceivers extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Calls only updateWidgets, without the scheduleWidgetUpdate call that
		// DateTimeWidgetUpdateReceivers also makes.
		ContextExtensions.updateWidgets(context);
	}
}
