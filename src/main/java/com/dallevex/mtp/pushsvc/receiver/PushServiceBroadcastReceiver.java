/*
 * Receives broadcasts tagged with a PushBroadcastType extra and forwards message events to the
 * attached push service. A ClickedNotificationMsgID broadcast becomes a click report and an
 * AppMsgReceived broadcast becomes a shown report, each keyed by the MsgID extra. Any other type,
 * such as NotificationArrived, and any intent without the type extra is ignored.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushServiceBroadcastReceiver extends BroadcastReceiver {
    /**
     * Must be assigned before a click or shown broadcast with a valid id arrives, because
     * onReceive calls it without a null check.
     */
    public PushService pushService = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String pushType = intent.getStringExtra("PushBroadcastType");
        if (pushType == null) {
            return;
        }
        if (pushType.equals("ClickedNotificationMsgID")) {
            // -1 is the default when MsgID is absent, so it serves as the no-id marker. A real id
            // of -1 would be treated as missing.
            long msgId = intent.getLongExtra("MsgID", -1);
            if (msgId != -1) {
                PushLog.getInstance().logError("PushServiceBroadcastReceiver.onReceive on clicked msgID="+msgId);
                pushService.reportNotificationClick(msgId);
            } else {
                PushLog.getInstance().logError("PushServiceBroadcastReceiver.onReceive on clicked failed");
            }
        } else if (pushType.equals("AppMsgReceived")) {
            // Same -1 convention as the click branch, but a valid id is reported without a log
            // line.
            long msgId = intent.getLongExtra("MsgID", -1);
            if (msgId != -1) {
                pushService.reportMsgShown(msgId);
            } else {
                PushLog.getInstance().logError("PushServiceBroadcastReceiver.onReceive on app received failed");
            }
        }
    }
}
