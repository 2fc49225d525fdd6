package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.alarmservice.TimerService;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;
import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * BroadcastReceiver that hides the countdown notification, stops the timer service
 * and posts a cancel message.
 */
public final class HideTimerReceivers extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The steps run in this order: hide the notification, stop the timer service, then post
		// "cancle" with code 1. That key and code must match whatever subscribers check for.
		ContextExtensions.hideCountDownNotification(context);
		context.stopService(TimerService.newServiceIntent(context));
		SharedHolder.instance.getEventBus().post(new CheckedMessage("cancle", 1));
	}
}
