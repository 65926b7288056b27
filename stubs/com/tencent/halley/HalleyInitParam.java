/*
 * Stand-in for Tencent's Halley downloader SDK (not served by any registry): only the members the
 * project calls. The settings a downloader is made with.
 */
package com.tencent.halley;

import android.content.Context;

public class HalleyInitParam {
    final Context context;
    final int appId;

    public HalleyInitParam(Context context, int appId, String appVersion, String channel) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }
}
