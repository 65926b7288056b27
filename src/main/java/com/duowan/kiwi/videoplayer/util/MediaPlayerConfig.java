/*
 * Reads the stored screen display style setting from the app config, defaulting to 0 when it is
 * unset.
 */
package com.duowan.kiwi.videoplayer.util;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

public class MediaPlayerConfig {

    public static int getScreenDisplayStyle() {
        return Config.getInstance(ArkValue.gContext).getInt("isScreenDisplayStyle", 0);
    }

}
