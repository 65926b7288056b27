/*
 * Stand-in for Umeng's push SDK (not served; an outside push service, not rebuilt): no Umeng
 * service runs here, so no message or token ever arrives.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    /**
     * Null: the handler builds no notification of its own.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
