/*
 * Checks Build.MANUFACTURER for the substrings HUAWEI and OPPO. On Huawei devices, it detects
 * multi-window mode by searching the Configuration's text for two markers, and caches that answer.
 */
package com.duowan.kiwi.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.duowan.ark.app.BaseApp;

public class RomUtils {
    public static boolean isHuawei(){
       return Build.MANUFACTURER.contains("HUAWEI");
    }
    public static boolean isOppo(){
        return Build.MANUFACTURER.contains("OPPO");
    }

    /**
     * Stays null until the first check on a Huawei device; on other devices the answer is false
     * and is never stored.
     */
    public static Boolean cachedMultiWindow;

    /**
     * 当前Configuration是否为分屏模式
     *
     * @return true: 分屏
     *          false: 平屏
     * @param context
     */
    public static boolean isMultiWindowEnabled(Context context) {
        if (cachedMultiWindow != null) {
            return cachedMultiWindow;
        }

        if (isHuawei()) {
            // A null context falls back to BaseApp.gContext.
            if (context == null) {
                context = BaseApp.gContext;
            }
            Resources res = context.getResources();
            String win = res.getConfiguration().toString();
            // The first result is cached, so later calls return it even if the configuration
            // changes.
            cachedMultiWindow = win.contains("hwMultiwindow-magic")
                                || win.contains("hw-magic-windows");
            return cachedMultiWindow;
        } else {
            return false;
        }
    }
}
