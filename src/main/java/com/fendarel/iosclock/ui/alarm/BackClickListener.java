/*
 * On a click, saves the edit screen's current alarm to the alarm database and sets the shared
 * label LiveData to "back". It then resets the editor through setDefaultValues and posts
 * CheckedMessage("on_bot", 1) on the shared event bus when one exists. The nested Runnable is run
 * directly, so the reset finishes before the message is posted.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class BackClickListener implements View.OnClickListener {
    final EditAlarm alarm;

    BackClickListener(EditAlarm alarm) {
        this.alarm = alarm;
    }


    @Override
    public final void onClick(View view) {
        ContextExtensions.getAlarmDatabase(alarm.requireContext())
                .updateAlarm(alarm.getAlarm());

        alarm.viewModel.getLabelText().setValue(  "back");
        new DelayedDismissRunnable(this).run();

        EventBus bus = SharedHolder.instance.getEventBus();
        if (bus != null) bus.post(new CheckedMessage("on_bot", 1));
    }

    static final class DelayedDismissRunnable implements Runnable {
        final BackClickListener listener;
        DelayedDismissRunnable(BackClickListener listener) { this.listener = listener; }

        @Override
        public final void run() {
            listener.alarm.setDefaultValues();
        }
    }
}
