/*
 * Static helpers for user profile fields. They convert birthdays between yyyyMMdd integers, Date
 * objects and yyyy-MM-dd text, pick a province and city from the last known location with a fixed
 * fallback, and read the current year. Every SimpleDateFormat is created inside its call with the
 * default locale, so no formatter instance is shared between calls or threads.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.utils;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.number.NumberEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserInfoUtils {

    public static final long FIFTEEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(15);

    public static int dateToInt(Date date) {
        // The date is first written as eight yyyyMMdd digits in the default locale, and only that
        // text is handed to NumberEx.a, with 0 as the second argument.
        return NumberEx.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date), 0);
    }

    public static String formatBirthday(int birthday) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            // The int becomes text by string concatenation and is read with the yyyyMMdd pattern;
            // text that does not parse lands in the catch, and the method returns an empty string.
            Date dt = formatter.parse(birthday + "");
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dt);
        } catch (ParseException e) {
            KLog.error("UserInfoUtils", "[formatBirthday] error, %s",e);
        }
        return "";
    }

    public static @NonNull
    Date parseBirthday(int birthday) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date dt = formatter.parse(birthday + "");
            return dt;
        } catch (ParseException e) {
            KLog.error("UserInfoUtils", "[formatBirthday] error, %s",e);
        }
        // On a parse failure the current time is returned instead of null, which keeps the NonNull
        // promise.
        return new Date();
    }

    public static @NonNull
    Pair<String, String> getLastLocationProvinceAndCity() {
        String province = "广东";
        String city = "广州";
        AppLocationResult result = ServiceCenter.getService(ILocationModule.class).getLastLocation();
        // The hard-coded pair is replaced only when the status is nonzero and both province and
        // city are non-empty; a result with just one of them keeps both fallback values rather
        // than mixing the two.
        if (result.status != 0 && !TextUtils.isEmpty(result.province) && !TextUtils.isEmpty(result.city)) {
            province = result.province;
            city = result.city;
        }
        return new Pair<>(province, city);
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.YEAR);
    }

}
