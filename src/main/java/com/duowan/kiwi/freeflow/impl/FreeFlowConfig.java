/*
 * Reads and writes free-flow settings through Config under fixed private keys, using one lazily
 * created shared instance and the application context BaseApp.gContext. The object holds no state
 * of its own, so every getter goes to Config each time. When a key has never been written, each
 * getter falls back to its own default: true for the first alert, SDK IMSI lookup, the free card
 * switch and showing 4G autoplay; false for 4G autoplay itself; null, 0 and the INVALID type for
 * the IMSI, check time and card type.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class FreeFlowConfig {
    private static final String KEY_FIRST_FREE_NETWORK_ALERT = "key_first_free_network";
    private static final String KEY_FREE_NETWORK_CHECK_IMSI = "key_free_network_check_imsi";
    private static final String KEY_FREE_NETWORK_SIM_CHECK_TIME = "key_free_network_sim_check_time";
    private static final String KEY_FREE_NETWORK_SIM_TYPE = "key_free_network_sim_type";
    private static final String KEY_FREE_NETWORK = "key_free_network";
    private static final String KEY_USE_TMDUAL_SDK_GET_IMSI = "key_use_tmdual_sdk_get_imsi";//是否使用腾讯运营商变更sdk获取imsi

    private static final String KEY_ALLOW_4G_AUTO_PLAY = "key_allow_4g_auto_play";//是否支持直播的4G流量自动播放
    private static final String KEY_SHOW_ALLOW_4G_AUTO_PLAY = "key_show_allow_4g_auto_play";//是否显示直播的4G流量自动播放

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile FreeFlowConfig mInstance;
    private FreeFlowConfig() {
    }

    /**
     * The unlocked check serves every call after the first, and the second check inside the class
     * lock makes two threads racing on first use create only one instance.
     */
    public static FreeFlowConfig getInstance() {
        if (null == mInstance) {
            synchronized (FreeFlowConfig.class) {
                if (null == mInstance) {
                    mInstance = new FreeFlowConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * Consumes the first-alert flag: the first call reads the default true, writes false and
     * returns true, and later calls read false and return false. The write happens only when
     * result is true, so repeated calls do not rewrite the key.
     */
    public boolean shouldShowFirstFreeAlert() {
        boolean result = Config.getInstance(BaseApp.gContext).getBoolean(KEY_FIRST_FREE_NETWORK_ALERT, true);
        if (result) {
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_FIRST_FREE_NETWORK_ALERT, false);
        }

        return result;
    }

    public void setLastCheckImsi(String imsi) {
        Config.getInstance(BaseApp.gContext).setString(KEY_FREE_NETWORK_CHECK_IMSI, imsi);
    }

    /**
     * Returns null until setLastCheckImsi has stored a value.
     */
    public String getLastCheckImsi() {
        return Config.getInstance(BaseApp.gContext).getString(KEY_FREE_NETWORK_CHECK_IMSI, null);
    }

    /**
     * Returns 0 until setLastCheckTime has stored a value; the unit is whatever the caller passed
     * in.
     */
    public long getLastCheckTime() {
        return Config.getInstance(BaseApp.gContext).getLong(KEY_FREE_NETWORK_SIM_CHECK_TIME, 0);
    }

    public void setLastCheckTime(long time) {
        Config.getInstance(BaseApp.gContext).setLong(KEY_FREE_NETWORK_SIM_CHECK_TIME, time);
    }

    /**
     * The type is stored as an int; with nothing stored, the INVALID value is used, and either int
     * is turned back into the enum by FreeSimCardType.fromValue.
     */
    public FreeSimCardType getFreeSimCardType() {
        int type = Config.getInstance(BaseApp.gContext).getInt(KEY_FREE_NETWORK_SIM_TYPE, FreeSimCardType.INVALID.getValue());
        return FreeSimCardType.fromValue(type);
    }

    /**
     * Takes the raw int rather than the enum, so the caller must pass a value meant for
     * FreeSimCardType.fromValue.
     */
    public void setFreeSimCardType(int type) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_FREE_NETWORK_SIM_TYPE, type);
    }

    public boolean isUseSdkToGetImsi() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_USE_TMDUAL_SDK_GET_IMSI, true);
    }

    public void setUseSdkToGetImsi(boolean isOn) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_USE_TMDUAL_SDK_GET_IMSI, isOn);
    }

    public boolean isFreeSimCardSwitchOn(){
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_FREE_NETWORK, true);
    }

    public void switchFreeSimCard(boolean isOn) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_FREE_NETWORK, isOn);
    }

    /**
     * This flag defaults to true while isAllow4GAutoPlay defaults to false, so on a fresh install
     * the option is shown but switched off.
     */
    public boolean isAllow4GAutoPlayShow() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_SHOW_ALLOW_4G_AUTO_PLAY, true);
    }

    public void setShowAllow4GAutoPlay(boolean isAllow) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_SHOW_ALLOW_4G_AUTO_PLAY, isAllow);
    }

    public boolean isAllow4GAutoPlay() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_ALLOW_4G_AUTO_PLAY, false);
    }

    public void switchAllow4GAutoPlay(boolean isOn) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_ALLOW_4G_AUTO_PLAY, isOn);
    }

}
