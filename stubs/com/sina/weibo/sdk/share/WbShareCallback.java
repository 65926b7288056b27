package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Share result callback.
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
