/*
 * Reads debug switches and values from the app Config by fixed keys, fetching the Config instance
 * on every call; nothing is cached, so a changed value takes effect on the next read.
 */
package com.duowan.biz.util;

import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class DebugConfig {

    public static boolean isHysdkHardCode() {
        // Unlike the other switches, this one defaults to true when the key was never written.
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_hysdk_hard_code", true);
    }

    public static String getDefaultPlayer() {
        // Falls back to HY when no player name is stored.
        return Config.getInstance(BaseApp.gContext).getString("DEFAULT_PLAYER", "HY");
    }

    public static Pair<Float, Float> getMockLocation() {
        // Both coordinates default to -1 when unset, so a pair of -1 values means no mock location
        // is stored; whether it is used is the separate isUseMockLocation switch.
        float latitude = Config.getInstance(BaseApp.gContext).getFloat("mock_latitude", -1);
        float longinude = Config.getInstance(BaseApp.gContext).getFloat("mock_longitude", -1);
        Pair<Float, Float> mockLocation = new Pair<>(latitude, longinude);
        return mockLocation;
    }

    public static boolean isImgDebugLogShow() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_img_debug_log_show", false);
    }

    public static boolean isMonitorFloatWindowOpen() {
        return Config.getInstance(BaseApp.gContext).getBoolean("open_monitor_float_window", false);
    }

    public static boolean isShowHuyaAdInfo() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_show_huya_ad_info", false);
    }

    public static boolean isHysdkLayoutRemove() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_hysdk_layout_remove", false);
    }

    public static boolean isUseHuyaTextureView() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_use_huya_texture_view", false);
    }

    public static boolean isUseMockLocation() {
        return Config.getInstance(BaseApp.gContext).getBoolean("USE_MOCK_LOCATION", false);
    }

    public static boolean isFilterEnabled() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_filter_enabled", false);
    }

    public static boolean isHysdkDebugUseConfig() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_hysdk_debug_use_config", false);
    }
}
