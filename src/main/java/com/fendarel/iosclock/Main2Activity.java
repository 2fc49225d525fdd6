package com.fendarel.iosclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendarel.iosclock.alarmservice.TimerService;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

/**
 * Opened over the lock screen when the timer runs out while the screen is off: it says the time
 * has expired, and Stop silences the timer sound and resets the timer.
 */
public final class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findViewById(R.id.btn_stop_timer).setOnClickListener(v -> {
            stopService(TimerService.newServiceIntent(this));
            ContextExtensions.hideCountDownNotification(this);
            SharedHolder.instance.getEventBus().post(new CheckedMessage("cancle", 1));
            finish();
        });
    }
}
