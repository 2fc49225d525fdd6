/*
 * Receives broadcasts and ignores them, since onReceive has an empty body.
 */
package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlayMusicCountDown extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
