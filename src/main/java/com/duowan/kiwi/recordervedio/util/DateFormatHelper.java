/*
 * Holds shared date pattern strings and turns a millisecond duration into a clock-style string.
 */
package com.duowan.kiwi.recordervedio.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateFormatHelper {
    public static String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_DATE = "yyyy/MM/dd";
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public static String formatDuration(long durationMs) {
        long h = 0;
        long m = 0;
        long s = 0;
        // The hour count has no upper bound, so 100 hours prints as 100:00:00. The modulo steps
        // below then take out minutes and seconds, and any remainder under one second is dropped.
        if (durationMs >= ONE_HOUR_MILLIS) {
            h = durationMs / ONE_HOUR_MILLIS;
        }

        long minuteTime = durationMs % ONE_HOUR_MILLIS;

        if (minuteTime >= ONE_MINUTE_MILLIS) {
            m = minuteTime / ONE_MINUTE_MILLIS;
        }

        long secondTime = minuteTime % ONE_MINUTE_MILLIS;
        if (secondTime >= 1000) {
            s = secondTime / 1000;
        }
        // The hour field appears only when at least one full hour is present: 3,725,000 ms gives
        // 01:02:05, while 125,000 ms gives 02:05. A negative duration fails every check above and
        // yields 00:00.
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", m, s);
        }
    }
}
