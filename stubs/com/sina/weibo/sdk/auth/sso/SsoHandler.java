package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  There is no Weibo client to sign in with, so authorize
 * answers at once through onFailure with "Weibo not installed".
 */
public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        if (listener != null) {
            listener.onFailure(new WbConnectErrorMessage("not_installed", "Weibo not installed"));
        }
    }

    /** No request went to a client, so no result belongs to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
