// Stand-in for vendor.common.util.time.TimeFormatter, an outside duration formatter whose library is not in the project.
package vendor.common.util.time;

import java.util.Locale;

public final class TimeFormatter {
    /**
     * Formats a duration in seconds as H:MM:SS, or as MM:SS when it is under an hour and
     * forceHours is false (the timer passes false: 125 gives "02:05", 3725 gives "1:02:05").
     */
    public static String formatSeconds(int seconds, boolean forceHours) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0 || forceHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
