/*
 * Builds the world clock's city list from a fixed table of zone IDs, gives the current wall-clock
 * time as a count of seconds, and attaches a delayed click action to a view. The three static
 * methods share no state except the read-only table, so they can be called in any order. The class
 * cannot be instantiated.
 */
package com.fendarel.iosclock.settings;

import android.view.View;

import com.fendarel.iosclock.objects.MyTimeZone;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;

/**
 * The world clock's cities, the current time of day for the widget, and the rate dialog's
 * press-and-release click listener.
 */
public final class TimeFormat {

    /** The cities offered by the world clock; a city's id is its place in this list, from 1. */
    private static final String[] ZONE_NAMES = {
            "Africa/Abidjan", "Africa/Accra", "Africa/Addis_Ababa", "Africa/Algiers", "Africa/Cairo",
            "Africa/Casablanca", "Africa/Dakar", "Africa/Johannesburg", "Africa/Khartoum", "Africa/Kinshasa",
            "Africa/Lagos", "Africa/Nairobi", "Africa/Tunis", "America/Anchorage", "America/Argentina/Buenos_Aires",
            "America/Bogota", "America/Caracas", "America/Chicago", "America/Denver", "America/Halifax",
            "America/Havana", "America/Lima", "America/Los_Angeles", "America/Mexico_City", "America/Montevideo",
            "America/New_York", "America/Panama", "America/Phoenix", "America/Santiago", "America/Sao_Paulo",
            "America/St_Johns", "America/Toronto", "America/Vancouver", "Asia/Almaty", "Asia/Baghdad",
            "Asia/Baku", "Asia/Bangkok", "Asia/Beirut", "Asia/Colombo", "Asia/Dhaka",
            "Asia/Dubai", "Asia/Ho_Chi_Minh", "Asia/Hong_Kong", "Asia/Jakarta", "Asia/Jerusalem",
            "Asia/Kabul", "Asia/Karachi", "Asia/Kathmandu", "Asia/Kolkata", "Asia/Kuala_Lumpur",
            "Asia/Kuwait", "Asia/Manila", "Asia/Riyadh", "Asia/Seoul", "Asia/Shanghai",
            "Asia/Singapore", "Asia/Taipei", "Asia/Tashkent", "Asia/Tehran", "Asia/Tokyo",
            "Asia/Vladivostok", "Asia/Yangon", "Atlantic/Azores", "Atlantic/Reykjavik", "Australia/Adelaide",
            "Australia/Brisbane", "Australia/Darwin", "Australia/Perth", "Australia/Sydney", "Europe/Amsterdam",
            "Europe/Athens", "Europe/Berlin", "Europe/Brussels", "Europe/Bucharest", "Europe/London",
            "Europe/Dublin", "Europe/Helsinki", "Europe/Istanbul", "Europe/Kyiv", "Europe/Lisbon",
            "Europe/Madrid", "Europe/Moscow", "Europe/Oslo", "Europe/Paris", "Europe/Prague",
            "Europe/Rome", "Europe/Stockholm", "Europe/Vienna", "Europe/Warsaw", "Europe/Zurich",
            "Pacific/Auckland", "Pacific/Fiji", "Pacific/Guam", "Pacific/Honolulu", "Pacific/Tongatapu"
    };

    /**
     * Private, so the class is used only through its static methods.
     */
    private TimeFormat() {
    }

    /**
     * Returns a new list on each call, so a caller can change it without affecting later results.
     */
    public static ArrayList<MyTimeZone> getTimeZones() {
        ArrayList<MyTimeZone> zones = new ArrayList<>();
        for (String zoneName : ZONE_NAMES) {
            // The city is the text after the last slash, with underscores turned into spaces:
            // "America/Argentina/Buenos_Aires" gives "Buenos Aires".
            String city = zoneName.substring(zoneName.lastIndexOf('/') + 1).replace('_', ' ');
            // The id is the list size before the add plus one, so ids run 1, 2, 3 in table order.
            // Buenos Aires is fifteenth in the table, so it gets 15. Reordering or inserting
            // entries shifts every later id.
            zones.add(new MyTimeZone(zones.size() + 1, city, zoneName));
        }
        return zones;
    }

    /** The current time of day, in seconds since midnight. */
    public static int getTimeFormat() {
        // Reads the clock in the default time zone and locale.
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so the result spans 0 to 86399. At 07:05:30 it is 7 *
        // 3600 + 5 * 60 + 30 = 25530.
        return now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
    }

    /** Runs the action when the view is released, at most once per delay in milliseconds. */
    public static void setDelayedClickListener(View view, long delay, Function0 action) {
        // A view holds only one touch listener, so this replaces any listener set earlier.
        view.setOnTouchListener(new ClickDelayListener(delay, action));
    }
}
