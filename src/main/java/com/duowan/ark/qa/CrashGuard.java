package com.duowan.ark.qa;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.app.BaseApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the crashes of the current day, kept in the app's Config, so crash reporting can stop
 * once a day has had too many.
 */
public class CrashGuard {
    private static final String KEY_DAY = "crash_guard_day";
    private static final String KEY_COUNT = "crash_guard_count";

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int getTodayCrashCount() {
        Config config = Config.getInstance(BaseApp.gContext);
        return today().equals(config.getString(KEY_DAY, null)) ? config.getInt(KEY_COUNT, 0) : 0;
    }

    public static synchronized void onNativeCrash() {
        int count = getTodayCrashCount() + 1;
        Config config = Config.getInstance(BaseApp.gContext);
        config.setString(KEY_DAY, today());
        config.setInt(KEY_COUNT, count);
    }
}
