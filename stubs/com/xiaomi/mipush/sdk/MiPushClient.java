/*
 * Stand-in for the Xiaomi push SDK's client (not served; a phone maker's push service, not
 * rebuilt). Registering reaches no Xiaomi service, so no register id ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
