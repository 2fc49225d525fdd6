/*
 * Two-stage delayed navigation from the alarm_ios screen to the settings screen. run posts
 * NavToSettingRunnable 110 ms later, and that runnable performs the navigation.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Handler;

import androidx.navigation.NavDestination;

import com.fendarel.iosclock.R;

final class DelayedNavRunnable implements Runnable {
    final AlarmIosFragment alarmFragment;

    DelayedNavRunnable(AlarmIosFragment alarmFragment) {
        this.alarmFragment = alarmFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so run must be called on a thread
        // that has one.
        new Handler().postDelayed(new NavToSettingRunnable(this), 110L);
    }

    static final class NavToSettingRunnable implements Runnable {
        final DelayedNavRunnable owner;

        NavToSettingRunnable(DelayedNavRunnable owner) {
            this.owner = owner;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Navigates only while alarm_ios is still the current destination. If the user left
            // during the delay, the action would not belong to the current destination, so the
            // step is skipped.
            NavDestination destination = this.owner.alarmFragment.getNavController().getCurrentDestination();
            if (destination == null || destination.getId() != R.id.alarm_ios) {
                return;
            }
            this.owner.alarmFragment.getNavController().navigate(R.id.action_alarm_ios_to_seting);
        }
    }
}
