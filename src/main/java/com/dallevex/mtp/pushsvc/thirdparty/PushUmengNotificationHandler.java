/*
 * Handles a click on a Umeng notification that carries a custom action by passing its custom
 * string to the NotificationDispatcher singleton as a clicked-notification event from the Umeng
 * source.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class PushUmengNotificationHandler extends UmengNotificationClickHandler {

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            NotificationDispatcher.getInstance().dispatchNotificationString(context, "ClickedNotificationMsgID", "Umeng", msg.custom);
        }
}
