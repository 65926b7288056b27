/*
 * Stand-in for Umeng's push SDK (not served; an outside push service, not rebuilt): no Umeng
 * service runs here, so no message or token ever arrives.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
