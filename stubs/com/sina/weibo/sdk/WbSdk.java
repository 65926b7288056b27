package com.sina.weibo.sdk;

import android.content.Context;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Without a Weibo client nothing supports multi-image messages.
 */
public class WbSdk {
    public static boolean supportMultiImage(Context context) {
        return false;
    }
}
