/*
 * Debug mode counts as on for snapshot builds or when the utility reports debug mode; the stored
 * "debug_mode" setting is read separately and defaults to true when unset.
 */
package com.dallevex.fig.config;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Utils;

public class DebugConfig {

    public static boolean isDebugEnabled(Context context) {
        return ArkValue.isSnapshot() || Utils.isDebugMode(context);
    }

    public static boolean readDebugModeSetting(Context context) {
        Config mConfig = Config.getInstance(context);
        return mConfig.getBoolean("debug_mode", true);
    }
}
