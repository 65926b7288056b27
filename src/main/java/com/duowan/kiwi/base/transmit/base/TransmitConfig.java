/*
 * Stores the disable-subscribe flag under one key in Config storage and reads it back on every
 * query, returning false if it was never set.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

public class TransmitConfig {
    private static final String CONFIG_KEY_DISABLE_SUBSCRIBE = "service_disable_subscribe";

    public static void setDisableSubscribe(boolean disableSubscribe) {
        Config.getInstance(ArkValue.gContext).setBoolean(CONFIG_KEY_DISABLE_SUBSCRIBE, disableSubscribe);
    }

    public static boolean isDisableSubscribe() {
        return Config.getInstance(ArkValue.gContext).getBoolean(CONFIG_KEY_DISABLE_SUBSCRIBE, false);
    }
}
