package com.dallevex.mtp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern in the default time zone,
     * e.g. ("yyyyMMddHHmmss", t) gives "20240102030405".
     */
    public static String getFormattedTime(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}
