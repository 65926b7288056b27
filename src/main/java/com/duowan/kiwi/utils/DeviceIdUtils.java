/*
 * Returns the Android ID through DeviceUtils, always using the global BaseApp.gContext.
 */
package com.duowan.kiwi.utils;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DeviceUtils;

public class DeviceIdUtils {

    public static String getAndroidId() {
        return DeviceUtils.getAndroidId(BaseApp.gContext);
    }

}
