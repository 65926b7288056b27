/*
 * Stand-in for the Xiaomi push SDK (not served; a phone maker's push service, not rebuilt): no
 * Xiaomi service runs here, so nothing ever calls these callbacks.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
