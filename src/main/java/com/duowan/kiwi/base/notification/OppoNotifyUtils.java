/*
 * Reports an OPPO device when the upper-cased model string starts with OPPO.
 */
package com.duowan.kiwi.base.notification;

import com.dallevex.fig.util.SystemInfoUtils;

public class OppoNotifyUtils {
    public static boolean isOppoDevice() {
        return SystemInfoUtils.getModel().toUpperCase().startsWith("OPPO");
    }
}
