/*
 * Plays an alarm or timer sound in a foreground service and ends it after 60 seconds. Callers
 * start it with an intent from newAlarmIntent or newTimerIntent. onStartCommand promotes the
 * service to the foreground, replaces the single player and handler it keeps, and posts an
 * AlarmStopTask or TimerStopTask. Those tasks read the player through getPlayer, stop it and stop
 * the service. onDestroy then releases the player and drops any pending task.
 */
package com.fendarel.iosclock.alarmservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;

public final class TimerService extends Service {

    private MediaPlayer player;
    private Handler handler;

    private Notification buildNotification() {
        // The channel id "Alarm" must match the id of the channel that startAsForeground creates
        // on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), "Alarm");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(this.getApplicationContext().getString(R.string.alarm));
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setCategory(NotificationCompat.CATEGORY_ALARM);
        return builder.build();
    }

    /**
     * The alarm id travels in the "idAlarm" extra, which onStartCommand uses to look up the alarm
     * and its sound.
     */
    public static Intent newAlarmIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra("idAlarm", alarmId);
        return intent;
    }

    public static Intent newTimerIntent(Context context) {
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra("timer", true);
        return intent;
    }

    /**
     * Carries neither "idAlarm" nor "timer", so onStartCommand returns at once for it without
     * playing anything.
     */
    public static Intent newServiceIntent(Context context) {
        return new Intent(context, TimerService.class);
    }

    private final void startAsForeground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_DEFAULT);
                // The channel itself is silent; all audio comes from the MediaPlayer.
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }

            this.startForeground(9998, this.buildNotification());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This self-start intent has no extras, so its onStartCommand call returns early
                // at the extras check.
                this.startForegroundService(new Intent(this, TimerService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by the stop tasks when they run, so they get whichever player the field holds at that
     * moment.
     */
    public final MediaPlayer getPlayer() {
        return this.player;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing queued callbacks keeps a stop task from later calling stop on the player
        // released here.
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Integer idAlarm = null;

        if (intent.hasExtra("idAlarm") || intent.hasExtra("timer")) {
            // A timer intent has no "idAlarm" extra, so idAlarm becomes the default -1.
            idAlarm = intent.getIntExtra("idAlarm", -1);
        } else {
            return START_NOT_STICKY;
        }

        Alarm alarm = ContextExtensions.getAlarmDatabase(this).findById(idAlarm);
        boolean isTimer = intent.getBooleanExtra("timer", false);

        this.startAsForeground();

        // Each start releases the previous player and drops the previous stop task, then replaces
        // the player and handler fields, so only the latest sound plays for its 60 seconds.
        if (this.player != null) this.player.release();
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        if (isTimer) {
            try {
                this.player = new MediaPlayer();
                Uri uri = Uri.parse(ContextExtensions.getAppPreferences(this.getApplicationContext()).getTimerSoundUri());
                this.player.setDataSource(this.getApplicationContext(), uri);
                this.player.prepare();
                this.player.start();
                // Looping keeps the sound repeating until a stop task or onDestroy ends it.
                this.player.setLooping(true);
            } catch (Exception e) {
                Log.d("jdoe", "onStartCommand: " + e.getMessage());
            }
            handler = new Handler();
            // Auto-stop after 60000 ms, which is 60 seconds, even if playback failed.
            handler.postDelayed(new TimerStopTask(this), 60000L);
        } else {
            this.player = new MediaPlayer();
            // Uses the alarm's own sound URI when the alarm was found and has one, otherwise the
            // default song from app preferences.
            Uri uri = Uri.parse(alarm != null && alarm.getSoundUri() != null ? alarm.getSoundUri() : ContextExtensions.getAppPreferences(this).getDefaultUriSong());

            try {
                this.player.setDataSource(this.getApplicationContext(), uri);
                this.player.prepare();
                this.player.start();
                this.player.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("jdoe", "onStartCommand: " + e.getMessage());
            }

            handler = new Handler();
            handler.postDelayed(new AlarmStopTask(this), 60000L);
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
