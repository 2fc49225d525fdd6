/*
 * Timer counterpart of AlarmStopTask with the same behavior: stops TimerService's current player,
 * then stops the service.
 */
package com.fendarel.iosclock.alarmservice;

import android.media.MediaPlayer;

final class TimerStopTask implements Runnable {

    final TimerService service;

    TimerStopTask(TimerService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        MediaPlayer player = this.service.getPlayer();
        player.stop();
        this.service.stopSelf();
    }
}
