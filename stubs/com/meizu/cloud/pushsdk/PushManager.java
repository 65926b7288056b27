/*
 * Stand-in for the Meizu push SDK (not served; a phone maker's push service, not rebuilt). PushMgr
 * only registers when MzSystemUtils says this is a Meizu device, which it never is here, so
 * registering does nothing.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
