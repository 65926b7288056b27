/*
 * Stand-in for the vivo push SDK (not served; a phone maker's push service, not rebuilt). This is
 * no vivo device: push is unsupported, turning it on reports state 10001 (failed) and no register
 * id is held.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(10001);
        }
    }

    public String getRegId() {
        return null;
    }
}
