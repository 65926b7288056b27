package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  No Weibo client takes the message, so the first result
 * after a share reports it failed.
 */
public class WbShareHandler {
    private boolean pending;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        pending = message != null;
    }

    public boolean doResultIntent(Intent intent, WbShareCallback callback) {
        if (!pending || callback == null) {
            return false;
        }
        pending = false;
        callback.onWbShareFail();
        return true;
    }
}
