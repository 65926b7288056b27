/*
 * Stand-in for the OPPO/HeyTap push SDK (not served; a phone maker's push service, not rebuilt).
 * This is no OPPO device: push is unsupported, registering reports failure code -1 to the
 * callback, and no register id is ever held.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(-1, "push not supported on this device");
        }
    }

    public static String getRegister() {
        return null;
    }

    public static void openNotificationSettings() {
    }
}
