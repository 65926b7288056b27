/*
 * Receives HMS push callbacks and forwards them into the app's shared push pipeline. An incoming
 * message must pass a data-payload check and then a notification check before its notification
 * body goes to the NotificationDispatcher singleton under the "HUAWEI" label. A new token is
 * reported through HuyaPushHelper, dispatched, and stored in the PushMgr singleton as bytes. Token
 * failures, whether thrown inside onNewToken or delivered through onTokenError, produce a failed
 * report carrying the exception message. Upstream send results are only logged.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class HuaweiPushService extends HmsMessageService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        // A null message or an empty data string stops here, so a message that carries only a
        // notification and no data is dropped as well.
        if (remoteMessage == null || remoteMessage.getData().length() <= 0)
        {
            PushLog.getInstance().logError("error onMessageReceived remoteMessage == null");
            return;
        }

        PushLog.getInstance().logError("HuaweiPushService Message data payload: " + remoteMessage.getData());

        // Only the notification body is dispatched, so a data-only message is logged above and
        // ends here without reaching the dispatcher.
        if (remoteMessage.getNotification() == null) {
            PushLog.getInstance().logError("error onMessageReceived remoteMessage.getNotification() == null");
            return;
        }

        PushLog.getInstance().logError("HuaweiPushService Message Notification Body: " + remoteMessage.getNotification().getBody());

        String sBody = remoteMessage.getNotification().getBody();
        // A null or empty body is skipped with no error log, unlike the two earlier exits.
        if (!TextUtils.isEmpty(sBody)) {
            PushLog.getInstance().logError("HuaweiPushService.onMessageReceived body: " + sBody);
            // MTPApi.CONTEXT has to be set before HMS calls in, because its application context is
            // passed on to the dispatcher.
            NotificationDispatcher.getInstance().dispatchMsgString(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onMessageSent(String s)
    {
        PushLog.getInstance().logError("HuaweiPushService.onMessageSent: " + s);
    }

    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);

        PushLog.getInstance().logError("receive token:" + token);

        try {
            // A null token is reported as a failure with a fixed reason, and nothing is dispatched
            // or stored.
            if(token == null)
            {
                HuyaPushHelper.reportPushPrivilege2(2, false, "onToken token is null");
                PushLog.getInstance().logError("HuaweiPushService.onToken token is null");
                return;
            }

            // Success is reported before dispatch and storage, so an exception thrown further down
            // this try still sends a second, failed report from the catch block.
            HuyaPushHelper.reportPushPrivilege2(2, true, "");

            NotificationDispatcher.getInstance().dispatchToken(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", token);
            PushMgr pushMgr = PushMgr.getInstance();
            // The token is kept as bytes encoded with the platform default charset.
            pushMgr.setThirdPartyToken(token.getBytes());

            String tokenLog = "huawei:" + token;
            PushLog.getInstance().logError("HuaweiPushService " + tokenLog);
        }
        catch (Exception e) {
            HuyaPushHelper.reportPushPrivilege2(2, false, "onToken error: " + StringUtil.getExceptionMessage(e));
            PushLog.getInstance().logError("HuaweiPushService.onToken error: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     ** 声明onSendError方法，用于监听upstream消息发送异常
     ** param s
     ** param e
     **/
    @Override
    public void onSendError(String s, Exception e)
    {
        PushLog.getInstance().logError("HuaweiPushService.onSendError : " + s + "exception: " + e.getMessage());
    }

    @Override
    public void onTokenError(Exception e)
    {
        // The failure reason uses the same "onToken error" prefix as the catch in onNewToken, so
        // the two failure paths report identical text.
        super.onTokenError(e);
        PushLog.getInstance().logError("HuaweiPushService.onToken error: " + StringUtil.getExceptionMessage(e));
        HuyaPushHelper.reportPushPrivilege2(2, false, "onToken error: " + StringUtil.getExceptionMessage(e));
    }
}
