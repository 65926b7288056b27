/*
 * Receives MiPush callbacks and forwards them to NotificationDispatcher under the "Xiaomi" label.
 * Notification arrival and click content go through dispatchNotificationString with separate event
 * tags, and pass-through content goes through dispatchMsgString. A successful registration's regid
 * is reported, dispatched and stored in PushMgr. The three message handlers catch and log any
 * exception, but the registration handler does not, and because every handler is final, subclasses
 * cannot change this routing.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class PushXiaomiPushReceiver extends PushMessageReceiver
{
    /**
     ** 接收服务器推送的通知消息
     ** param context. Context
     ** param message. MiPushMessage
     **/
    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        try {
            // Only the message content string is forwarded, and no other MiPushMessage field is
            // read.
            String sNotif = message.getContent();
            NotificationDispatcher.getInstance().dispatchNotificationString(context, "NotificationArrived", "Xiaomi", sNotif);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }
    /**
     ** 通知消息被点击
     ** param context. Context
     ** param message. MiPushMessage
     **/
    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage message)
    {
        try {
            String sNotif = message.getContent();
            // This is the same path as arrival, with "ClickedNotificationMsgID" as the event tag.
            NotificationDispatcher.getInstance().dispatchNotificationString(context, "ClickedNotificationMsgID", "Xiaomi", sNotif);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     ** 接收服务器推送的透传消息
     ** param context. Context
     ** param message. MiPushMessage
     **/
    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            String msg = message.getContent();
            // Pass-through content takes the message path rather than the notification path,
            // matching the Huawei and Meizu message handlers.
            NotificationDispatcher.getInstance().dispatchMsgString(context, "Xiaomi", msg);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public final void onReceiveRegisterResult(final Context context, MiPushCommandMessage message)
    {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The regid is the first command argument, and a null or empty list yields null. For
        // example, arguments ["abc"] give cmdArg1 "abc", while an empty list gives null, which the
        // success branch below reports as a failure.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        if ("register".equals(command)) {
            // Only result code 0 is success; any other code logs and reports the code and reason
            // without touching PushMgr.
            if (message.getResultCode() == 0L) {
                PushLog.getInstance().logError("PushXiaomiPushReceiver.onReceiveRegisterResult regid is " + cmdArg1);
                // A success report is sent only when a regid exists, and the null check below
                // returns after its failure report, so each register result sends exactly one
                // report.
                if (null != cmdArg1) {
                    HuyaPushHelper.reportPushPrivilege2(8, true, "");
                }

                if (cmdArg1 == null) {
                    HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomiToken is null");
                    return;
                }
                NotificationDispatcher.getInstance().dispatchToken(context, "Xiaomi", cmdArg1);
                PushMgr pushMgr = PushMgr.getInstance();
                pushMgr.setThirdPartyToken(cmdArg1.getBytes());

                String tokenLog = "xiaomi:" + cmdArg1;
                PushLog.getInstance().logError("PushXiaomiPushReceiver " + tokenLog);

            } else {
                PushLog.getInstance().logError("PushXiaomiPushReceiver.onReceiveRegisterResult failed resultCode:" + message.getResultCode() + ", reason:" + message.getReason());
                HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomi failed resultCode:" + message.getResultCode() + ", reason:" + message.getReason());
            }
        }
        else {
            // Any command other than "register" is also reported as a failure, using the fixed
            // text "resultCode:register" followed by the message's reason.
            PushLog.getInstance().logError("PushXiaomiPushReceiver.onReceiveRegisterResult command failed command:" + command);
            HuyaPushHelper.reportPushPrivilege2(8, false, "xiaomi failed resultCode:register, reason:" + message.getReason());
        }
    }
}
