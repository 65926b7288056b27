/*
 * Hands out one lazily created, shared Calendar; each getCalendar call resets that same object to
 * the given time, so references returned earlier change too.
 */
package com.duowan.biz.util;

import java.util.Calendar;

public class CalendarParser {

    public static Calendar calendar = null;

    public static Calendar getCurrentCalendar() {
        return getCalendar(System.currentTimeMillis());
    }

    public static void initCalendar() {
        if (calendar == null)
            calendar = Calendar.getInstance();
    }

    public static Calendar getCalendar(long utcMills) {
        initCalendar();
        calendar.setTimeInMillis(utcMills);
        return calendar;
    }
}
