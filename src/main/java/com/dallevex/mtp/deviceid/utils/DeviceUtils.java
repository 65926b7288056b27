/*
 * Fetches the Android ID and keeps it in a static field, so later calls skip the lookup.
 */
package com.dallevex.mtp.deviceid.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dallevex.fig.util.SystemInfoUtils;

public class DeviceUtils {

    public static String androidId;

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getAndroidId(Context context) {
        try {
            // A non-null cached value short-circuits the lookup; a null lookup result leaves the
            // cache empty, so the next call queries again, and if the lookup throws, the cached
            // value, possibly null, is returned.
            if (androidId != null) {
                return androidId;
            }
            String varAndroidId= SystemInfoUtils.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            androidId = varAndroidId;
            return varAndroidId;
        } catch (Exception ex) {
            return androidId;
        }
    }

}
