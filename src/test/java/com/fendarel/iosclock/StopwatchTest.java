/*
 * Drives the stopwatch tab through a full cycle on Robolectric's paused main looper: start, two
 * laps, stop, resume while the activity is stopped, then stop and reset. Elapsed time is read from
 * MainActivity.getTotalElapsed and checked against both the mm:ss.cc label and the uptime measured
 * around the clicks. The lap list is laid out by hand so its rows can be read. Notification 9999
 * must show the running time while the activity is stopped and be gone once it starts again.
 */
package com.fendarel.iosclock;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the stopwatch tab. */
@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown time is mm:ss.cc of the elapsed time at the last 60 ms tick, at most ranMs. */
    private static String assertShown(MainActivity main, long ranMs) {
        long ms = main.getTotalElapsed();
        String shown = ((TextView) main.findViewById(R.id.tv_timer)).getText().toString();
        // Worked example: 1253 ms gives 1253 / 60000 = 0 minutes, 1253 / 1000 % 60 = 1 second and
        // 1253 % 1000 / 10 = 25 hundredths, so the label is "00:01.25".
        assertEquals(String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms % 1000 / 10), shown);
        // The counted time may trail the real run by less than 100 ms, which leaves room for the
        // 60 ms tick; on failure the message shows both numbers.
        assertTrue(ms + " of " + ranMs, ms <= ranMs && ms > ranMs - 100);
        return shown;
    }

    @Test
    public void startLapStopResumeReset() {
        MainActivity main = TestApp.launch();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.stopwatch_ios).performClick();
        TestApp.idle(500);
        View startStop = main.findViewById(R.id.btn_start_stop);
        View lapReset = main.findViewById(R.id.btn_lap_reset);

        // Uptime is read before the click, so the difference taken later is an upper bound on what
        // the stopwatch counted.
        long started = SystemClock.uptimeMillis();
        startStop.performClick();
        assertEquals("Stop", text(root, R.id.btn_start_stop));
        assertEquals("Lap", text(root, R.id.btn_lap_reset));
        TestApp.idle(1250);
        String lap1 = assertShown(main, SystemClock.uptimeMillis() - started);
        lapReset.performClick();
        TestApp.idle(700);
        String lap2 = assertShown(main, SystemClock.uptimeMillis() - started);
        lapReset.performClick();
        // Read before the stop click, so paused - started bounds the time the stopwatch holds
        // while stopped.
        long paused = SystemClock.uptimeMillis();
        startStop.performClick();
        assertEquals("Start", text(root, R.id.btn_start_stop));
        assertEquals("Reset", text(root, R.id.btn_lap_reset));
        TestApp.idle(1000);
        // While stopped, a full second of looper time must leave the label frozen at the second
        // lap's time.
        assertEquals(lap2, text(root, R.id.tv_timer));

        RecyclerView laps = main.findViewById(R.id.rv_time_records);
        // The RecyclerView has no real window size here. Measuring it and laying it out over 1000
        // by 1000 creates its rows; without this, getChildAt would return null.
        laps.measure(0, 0);
        laps.layout(0, 0, 1000, 1000);
        assertEquals(2, laps.getAdapter().getItemCount());
        // The newest lap comes first: row 0 is lap 2 and row 1 is lap 1.
        assertEquals("Lap 2", text(laps.getChildAt(0), R.id.tv_lap_number));
        assertEquals(lap2, text(laps.getChildAt(0), R.id.tv_lap_time));
        assertEquals("Lap 1", text(laps.getChildAt(1), R.id.tv_lap_number));
        assertEquals(lap1, text(laps.getChildAt(1), R.id.tv_lap_time));

        // Start resumes from the paused time; while the app is away its notification shows the time.
        long resumed = SystemClock.uptimeMillis();
        startStop.performClick();
        // Simulates the app leaving the screen right after the resume click. The stopwatch must
        // keep counting, and its notification must appear.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        TestApp.idle(900);
        long ms = main.getTotalElapsed();
        // 900 ms of looper time must add at least 800 ms on top of the paused total, so a resume
        // that restarted from zero fails here.
        assertTrue(ms > paused - started + 800);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(main.formatTime((int) ms / 60000, (int) ms / 1000 % 60, (int) ms % 1000 / 10),
                shadowOf(shadowOf(manager).getNotification(9999)).getContentText());
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        TestApp.idle(200);
        // Once the activity is started again, notification 9999 is cancelled and the label still
        // follows paused plus resumed time.
        assertNull(shadowOf(manager).getNotification(9999));
        assertShown(main, paused - started + SystemClock.uptimeMillis() - resumed);

        // Stop turns the second button into Reset. Reset clears the time and the lap list and puts
        // the labels back to Start and Lap.
        root.findViewById(R.id.btn_start_stop).performClick();
        root.findViewById(R.id.btn_lap_reset).performClick();
        TestApp.idle(100);
        assertEquals("00:00.00", text(root, R.id.tv_timer));
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_time_records)).getAdapter().getItemCount());
        assertEquals("Start", text(root, R.id.btn_start_stop));
        assertEquals("Lap", text(root, R.id.btn_lap_reset));
    }
}
