package com.duowan.ark.ui.utils;

import com.duowan.ark.util.KLog;

/**
 * Debug trace of the screens' lifecycle steps.
 */
public class UILog {
    private static final String TAG = "UILog";

    public static void logLifeCycle(String step, Object screen) {
        KLog.debug(TAG, "%s %s", screen.getClass().getSimpleName(), step);
    }
}
