package com.app.freshspin.driver.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date conversions for order windows and notification times. Patterns are SimpleDateFormat
 * patterns read in Locale.US. A value that is empty or does not parse gives "" instead of
 * throwing, since rows call these on every bind.
 */
public class DateUtils {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Re-formats value from inPattern to outPattern, both in the device time zone.
     */
    public static String changeDateFormat(String inPattern, String outPattern, String value) {
        return convert(value, inPattern, TimeZone.getDefault(), outPattern, TimeZone.getDefault());
    }

    /**
     * Reads value as GMT and writes it in America/New_York.
     */
    public static String changeDateGMTtoESTtimeZone(String inPattern, String outPattern, String value) {
        return convert(value, inPattern, TimeZone.getTimeZone("GMT"), outPattern, TimeZone.getTimeZone("America/New_York"));
    }

    /**
     * Reads value in the device time zone and writes it in UTC, same pattern.
     */
    public static String convertLocalTimeZoneToUTC(String pattern, String value) {
        return convert(value, pattern, TimeZone.getDefault(), pattern, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Reads value as UTC and writes it in the device time zone, same pattern. Note the value
     * comes first here.
     */
    public static String convertUTCtoLocalTimeZone(String value, String pattern) {
        return convert(value, pattern, TimeZone.getTimeZone("UTC"), pattern, TimeZone.getDefault());
    }

    /**
     * Now, with seconds dropped and rounded up to the next quarter hour: 10:07 gives 10:15; a time
     * exactly on a quarter stays.
     */
    public static Date getCurrentDateTimeWithQuarterRounding() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        boolean onQuarter = minute % 15 == 0
                && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!onQuarter) {
            calendar.add(Calendar.MINUTE, 15 - minute % 15);
        }
        return calendar.getTime();
    }

    /**
     * How long before {@code to} the time {@code from} lies, both "yyyy-MM-dd HH:mm:ss" in the
     * same time zone: "just now" under a minute (or when from is later), then "1 minute ago",
     * "5 minutes ago", "2 hours ago", "3 days ago". The boolean is unused (its caller passes
     * false); there is only this one form. Unparsable input gives "".
     */
    public static String calculateTimeBetweenTwoDates(String from, String to, boolean unused) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US);
            long diff = format.parse(to).getTime() - format.parse(from).getTime();
            long minutes = diff / (60 * 1000L);
            if (minutes < 1) {
                return "just now";
            }
            if (minutes < 60) {
                return plural(minutes, "minute");
            }
            long hours = minutes / 60;
            if (hours < 24) {
                return plural(hours, "hour");
            }
            return plural(hours / 24, "day");
        } catch (Exception e) {
            return "";
        }
    }

    private static String plural(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }

    private static String convert(String value, String inPattern, TimeZone inZone, String outPattern, TimeZone outZone) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(inPattern, Locale.US);
            in.setTimeZone(inZone);
            Date date = in.parse(value);
            SimpleDateFormat out = new SimpleDateFormat(outPattern, Locale.US);
            out.setTimeZone(outZone);
            return out.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
