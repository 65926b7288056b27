/*
 * Keeps one shared SimpleDateFormat per pattern string behind a lazily created singleton.
 * getFormat fills the cache the first time a pattern is used and returns the same instance
 * afterwards.
 */
package com.duowan.biz.util;

import com.raldavex.collections.MapEx;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class SimpleDateFormatManager {

    public HashMap<String, SimpleDateFormat> formatCache = new HashMap<>();

    /*单例*/
    public static class SimpleDateFormatManagerHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        public static final SimpleDateFormatManager INSTANCE = new SimpleDateFormatManager();

        public static SimpleDateFormatManager getInstance() {
            return INSTANCE;
        }
    }

    public static SimpleDateFormatManager getInstance() {
        return SimpleDateFormatManagerHolder.getInstance();
    }

    /**
     * 共享同一种pattern的sdf
     */
    public SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = MapEx.getOrDefault(formatCache, pattern, null);
        if (format != null) {
            return format;
        } else {
            // Formats are built with Locale.CHINA regardless of the device locale; an invalid
            // pattern throws here before anything is cached.
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            MapEx.put(formatCache, pattern, format);
            return format;
        }
    }

    private SimpleDateFormatManager() {
    }
}
