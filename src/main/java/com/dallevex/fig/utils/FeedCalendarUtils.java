/*
 * Turns timestamps into display strings for feeds, picking a style by how far the time is from
 * now. formatFeedTimestamp (or its seconds variant) is the entry point: other years get a full
 * date, the current year goes to formatFeedTime. That one uses day-of-year distance, then
 * formatHoursAgo and formatMinutesAgo narrow today's times. formatChineseDateTime and
 * formatRelativeTime are separate paths that do not call the others.
 */
package com.dallevex.fig.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.biz.util.CalendarParser;
import com.duowan.biz.util.SimpleDateFormatManager;
import com.duowan.kiwi.recordervedio.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 动态时间格式化.
 */

public class FeedCalendarUtils {

    public static String formatFeedTime(Context context, Calendar cal) {
        long timeMillis = cal.getTimeInMillis();
        int calendarDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int currentDayOfYear = CalendarParser.getCurrentCalendar().get(Calendar.DAY_OF_YEAR);
        // diff is today's day-of-year minus the given one. For example, today 100 and given 99
        // gives 1, which yields the yesterday string plus "HH:mm". Any diff other than 0, 1 or 2,
        // including a negative one, falls to "MM-dd HH:mm".
        int diff = currentDayOfYear - calendarDayOfYear;
        if (diff == 0) {
            return formatHoursAgo(context, CalendarParser.getCalendar(timeMillis));
        } else if (diff == 1) {
            SimpleDateFormat format = SimpleDateFormatManager.getInstance().getFormat("HH:mm");
            String time = format.format(new Date(timeMillis));
            return context.getString(R.string.yesterday) + time;
        } else if (diff == 2) {
            SimpleDateFormat format = SimpleDateFormatManager.getInstance().getFormat("HH:mm");
            String time = format.format(new Date(timeMillis));
            return context.getString(R.string.the_day_before_yesterday) + time;
        } else {
            SimpleDateFormat formatDate = SimpleDateFormatManager.getInstance().getFormat("MM-dd HH:mm");
            return formatDate.format(new Date(timeMillis));
        }
    }

    public static String formatHoursAgo(Context context, Calendar lastRecordCal) {
        long lastRecordTime = lastRecordCal.getTimeInMillis();
        // Falls through to minutes only when the hour count from DateTimeUtil is exactly 0.
        // Otherwise that count fills the n_hours_ago format.
        int hours = DateTimeUtil.toHours(System.currentTimeMillis() - lastRecordTime);
        if (hours == 0) {
            return formatMinutesAgo(context, CalendarParser.getCalendar(lastRecordTime));
        }
        return String.format(context.getString(R.string.n_hours_ago), hours);
    }

    public static String formatMinutesAgo(Context context, Calendar lastRecordCal) {
        long lastRecordTime = lastRecordCal.getTimeInMillis();
        int minutes = DateTimeUtil.toMinutes(System.currentTimeMillis() - lastRecordTime);
        // A minute count below 1 becomes the just_now string rather than "0 minutes ago".
        if (minutes < 1) {
            return context.getString(R.string.just_now);
        }
        return String.format(context.getString(R.string.n_minutes_ago), minutes);
    }

    @NonNull
    public static String formatFeedTimestamp(Context context, long millis) {
        int year = CalendarParser.getCalendar(millis).get(Calendar.YEAR);
        int currentYear = CalendarParser.getCurrentCalendar().get(Calendar.YEAR);
        // Only calendar years are compared, so a time late last year still gets "yyyy-MM-dd HH:mm"
        // even if it was minutes ago.
        int diff = currentYear - year;
        if (diff == 0) {
            return formatFeedTime(context, CalendarParser.getCalendar(millis));
        } else {
            SimpleDateFormat formatDate = SimpleDateFormatManager.getInstance().getFormat("yyyy-MM-dd HH:mm");
            return formatDate.format(new Date(millis));
        }
    }

    public static String formatFeedTimestampSeconds(Context context, long seconds) {
        // The multiplication is done in long, so a seconds value of 1700000000 becomes
        // 1700000000000 ms without int overflow.
        return formatFeedTimestamp(context, (seconds * 1000));
    }


    public static String formatChineseDateTime(Context context, long millis) {
        String feedTimeStr;
        int year = CalendarParser.getCalendar(millis).get(Calendar.YEAR);
        int currentYear = CalendarParser.getCurrentCalendar().get(Calendar.YEAR);
        // The year is dropped only for the current year: "MM月dd日 HH:mm" versus "yyyy年MM月dd日
        // HH:mm".
        int diff = currentYear - year;
        if (diff == 0) {
            SimpleDateFormat formatDate = SimpleDateFormatManager.getInstance().getFormat("MM月dd日 HH:mm");
            feedTimeStr = formatDate.format(new Date(millis));
        } else {
            SimpleDateFormat formatDate = SimpleDateFormatManager.getInstance().getFormat("yyyy年MM月dd日 HH:mm");
            feedTimeStr = formatDate.format(new Date(millis));
        }

        return feedTimeStr;
    }

    public static String formatRelativeTime(Context context, long valueSec) {
        long hoursMillSec = valueSec * 1000;
        String timeStr;
        int hours = DateTimeUtil.toHours(System.currentTimeMillis() - hoursMillSec);
        // Input is in seconds. Up to 10 hours gives relative text: for example, 5 hours ago gives
        // n_hours_ago with 5, and under 1 hour switches to minutes or just_now. Beyond 10 hours it
        // always prints the full "yyyy-MM-dd HH:mm", with no today or same-year shortening.
        if (hours <= 10) {
            if (hours < 1) {
                int minutes = DateTimeUtil.toMinutes(System.currentTimeMillis() - hoursMillSec);
                if (minutes < 1) {
                    timeStr = context.getString(R.string.just_now);
                } else {
                    timeStr = String.format(context.getString(R.string.n_minutes_ago), minutes);
                }
            } else {
                timeStr = String.format(context.getString(R.string.n_hours_ago), hours);
            }
        } else {
            SimpleDateFormat formatDate = SimpleDateFormatManager.getInstance().getFormat("yyyy-MM-dd HH:mm");
            timeStr = formatDate.format(new Date(hoursMillSec));
        }
        return timeStr;
    }


}
