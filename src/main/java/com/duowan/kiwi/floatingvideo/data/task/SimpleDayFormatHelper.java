/*
 * Turns timestamps into short relative day labels: today, yesterday and the day before yesterday
 * come from string resources, and older dates are shown as yyyy.MM.dd. The String overloads parse
 * yyyy-MM-dd HH:mm in the default locale and return the input unchanged if parsing fails. Day
 * boundaries come from clearTimes, which moves fresh Calendar instances to local midnight.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.zero.util.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SimpleDayFormatHelper {
    private static final String TAG = "SimpleDayFormatHelper";

    /**
     * 转化 日期 为 今天 昨天 前天。
     */
    public static String convertSimpleDayFormat(String input) {
        DateFormat dfInputPattern = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            // String.valueOf turns a null input into "null", which fails to parse, so a null input
            // comes back as null.
            Date date = dfInputPattern.parse(String.valueOf(input));
            String simpleString = convertSimpleDayFormat(date.getTime());
            return simpleString;
        } catch (ParseException e) {
            KLog.error(TAG, "[convertSimpleDayFormat] error, %s", e);
            return input;
        }
    }

    /**
     * Each boundary is a midnight and the comparisons are strict. At 15:00 on the 10th, 09:00 on
     * the 10th is today, exactly midnight of the 10th is yesterday, 23:00 on the 8th is the day
     * before yesterday, and midnight of the 8th or earlier gets a full date. Future times also
     * count as today.
     */
    public static String convertSimpleDayFormat(long input) {
        Calendar now = clearTimes(Calendar.getInstance());
        Calendar yesterday = Calendar.getInstance();
        // The day offset is applied before the time is cleared, and Calendar rolls the month and
        // year, so one day before March 1 lands on the last day of February.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday = clearTimes(yesterday);
        Calendar beforeYesterday = Calendar.getInstance();
        beforeYesterday.add(Calendar.DAY_OF_YEAR, -2);
        beforeYesterday = clearTimes(beforeYesterday);
        String simpleString;
        long dateMsg = input;
        if (dateMsg > now.getTimeInMillis()) {
            simpleString = BaseApp.gContext.getString(R.string.today);
        } else if (dateMsg > yesterday.getTimeInMillis()) {
            simpleString = BaseApp.gContext.getString(R.string.yesterday);
        } else if (dateMsg > beforeYesterday.getTimeInMillis()) {
            simpleString = BaseApp.gContext.getString(R.string.the_day_before_yesterday);
        } else {
            // DateFormat.format(Object) accepts the long as a Number of milliseconds.
            simpleString = new SimpleDateFormat("yyyy.MM.dd").format(dateMsg);
        }
        return simpleString;
    }

    /**
     * 转化 日期 为 今天 昨天 前天。
     */
    public static String convertSimpleDayFormat1(String input) {
        DateFormat dfInputPattern = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = dfInputPattern.parse(String.valueOf(input));
            Calendar now = clearTimes(Calendar.getInstance());
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            yesterday = clearTimes(yesterday);
            Calendar beforeYesterday = Calendar.getInstance();
            beforeYesterday.add(Calendar.DAY_OF_YEAR, -2);
            beforeYesterday = clearTimes(beforeYesterday);
            String simpleString;
            long dateMsg = date.getTime();
            StringBuilder resultSb = new StringBuilder();
            if (dateMsg > now.getTimeInMillis()) {
                resultSb.append(BaseApp.gContext.getString(R.string.today)).
                        append(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateMsg));
                simpleString = resultSb.toString();
            } else if (dateMsg > yesterday.getTimeInMillis()) {
                simpleString = BaseApp.gContext.getString(R.string.yesterday);
            } else if (dateMsg > beforeYesterday.getTimeInMillis()) {
                simpleString = BaseApp.gContext.getString(R.string.the_day_before_yesterday);
            } else {
                simpleString = new SimpleDateFormat("yyyy.MM.dd").format(dateMsg);
            }
            return simpleString;
        } catch (ParseException e) {
            KLog.error(TAG, "[convertSimpleDayFormat1] error, %s", e);
            return input;
        }
    }

    /**
     * Formats in the device's default time zone and locale, using the same pattern the String
     * overloads parse.
     */
    public static String timestampToFormatTime(long milSeconds) {
        DateFormat dfInputPattern = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dfInputPattern.format(new Date(milSeconds));
    }

    /**
     * The caller's formatter is used as given; SimpleDateFormat is not thread-safe, so a shared
     * instance needs outside synchronisation.
     */
    public static String timestampToFormatTime(long milSeconds, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date(milSeconds));
    }

    /**
     * Mutates the given Calendar and returns the same instance, so callers can reassign it or
     * ignore the result.
     */
    private static Calendar clearTimes(
            final Calendar calendar) {// clear the time fields, leaving midnight of the given day
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
