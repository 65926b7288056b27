/*
 * Stores one boolean flag in a named Config store; the getter and setter must share the store name
 * and key.
 */
package com.duowan.kiwi.services.pull;

import android.content.Context;

import com.dallevex.mtp.utils.Config;

public class ConfigStore {

    public static boolean isEnableStartMainProcess(Context context) {
        // An unset key reads as true, so starting is allowed until false is saved.
        return Config.getInstance(context, "pull_alive_sp", true).getBoolean("key_enable_start_main_process", true);
    }

    /* package */static void setEnableStartMainProcess(Context context, boolean isEnable) {
        Config.getInstance(context, "pull_alive_sp", true).setBoolean("key_enable_start_main_process", isEnable);
    }
}
