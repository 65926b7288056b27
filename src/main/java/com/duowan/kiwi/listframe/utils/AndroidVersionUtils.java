package com.duowan.kiwi.listframe.utils;

import android.os.Build;

/**
 * 用来检测操作系统版本号的Util
 */
public class AndroidVersionUtils {

    /**
     * @return 系统 Api Level 是否大于等于 16 (Jelly Bean).
     */
    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * @param apiLevel api level to compare
     * @return true if android version is above apiLevel, false otherwise.
     */
    public static boolean isApiLevelAbove(int apiLevel) {
        // The comparison is strictly greater. With JELLY_BEAN (16) this is true from API 17 on,
        // not on 16 itself.
        return Build.VERSION.SDK_INT > apiLevel;
    }
}
