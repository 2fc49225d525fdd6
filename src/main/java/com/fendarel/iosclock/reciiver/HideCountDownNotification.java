/*
 * Receives a broadcast and passes its context to ContextExtensions.hideCountDownNotification; the
 * intent is not read.
 */
package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.extensions.ContextExtensions;

/**
 * BroadcastReceiver that hides the countdown notification.
 */
public final class HideCountDownNotification extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ContextExtensions.hideCountDownNotification(context);
	}
}
