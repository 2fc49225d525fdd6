package com.fendarel.iosclock.ui.alarm;

import android.os.Handler;

import com.fendarel.iosclock.R;

/**
 * Runs a timed chain of three steps. After 100 ms it checks whether the navigation controller is
 * still on the editAlarm destination and, if so, posts "back2" to the view model's label text; 500
 * ms after that check it resets the edit screen through setDefaultValues. Each step posts the next
 * on a new Handler bound to the looper of the thread it runs on, so the reset lands about 600 ms
 * after run.
 */
final class BackNavigationRunnable implements Runnable {
    EditAlarm editAlarm;

    BackNavigationRunnable(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public final void run() {

        Handler handler = new Handler();
        handler.postDelayed(new BackNavigationRunnable.BackDestinationRunnable(this), 100L);
    }

    static final class BackDestinationRunnable implements Runnable {
        final BackNavigationRunnable parent;

        BackDestinationRunnable(BackNavigationRunnable parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {

            androidx.navigation.NavDestination destination = parent.editAlarm.getNavController().getCurrentDestination();
            if (destination != null) {
                int destinationId = destination.getId();
                // Away from editAlarm the label text is left alone, but the reset below is still
                // scheduled.
                if (destinationId == R.id.editAlarm) {
                    parent.editAlarm.viewModel.getLabelText().setValue("back2");
                }
            }

            Handler handler = new Handler();
            handler.postDelayed(new BackNavigationRunnable.BackDestinationRunnable.CloseEditRunnable(this), 500L);
        }

        static final class CloseEditRunnable implements Runnable {
            final BackDestinationRunnable grandparent;

            CloseEditRunnable(BackDestinationRunnable parent) {
                this.grandparent = parent;
            }

            @Override
            public final void run() {
                grandparent.parent.editAlarm.setDefaultValues();
            }
        }
    }
}
