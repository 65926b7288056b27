/*
 * Converts millisecond spans to whole minutes or hours and formats a count of seconds as an HH:mm
 * string.
 */
package com.duowan.kiwi.recordervedio.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtil {
    public static int toMinutes(long millis){
        // Non-positive input returns 0, and otherwise the division truncates, so 119,999 ms gives
        // 1. toHours behaves the same way.
        return millis <= 0 ? 0 : (int)(millis/DateUtils.MINUTE_IN_MILLIS);
    }

    public static int toHours(long millis){
        return millis <= 0 ? 0 : (int)(millis/DateUtils.HOUR_IN_MILLIS);
    }

    //format a second time to HH:mm , like 02:59
    public static String formatHourMinute(long seconds) {
        // The seconds are read as an instant after the epoch, and SimpleDateFormat renders that
        // instant's clock time in the default time zone.
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdfHour.format(new Date(TimeUnit.SECONDS.toMillis(seconds)));

    }
}
