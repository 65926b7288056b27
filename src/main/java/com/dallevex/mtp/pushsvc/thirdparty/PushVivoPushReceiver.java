/*
 * Receives vivo push callbacks. The parameter map of a clicked notification goes to
 * NotificationDispatcher under the "Vivo" label, and a non-empty register ID is reported,
 * dispatched and stored in PushMgr as the third-party token. Click handling logs and swallows any
 * exception, but registration has no try block around it.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver
{
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage)
    {
        try {
            PushLog.getInstance().logError("PushVivoPushReceiver.onNotificationMessageClicked message:" + upsNotificationMessage.getParams());
            // The params map is passed on unchanged through dispatchNotificationMap, where the
            // other receivers here use the string variant.
            Map<String, String> sNotif = upsNotificationMessage.getParams();
            NotificationDispatcher.getInstance().dispatchNotificationMap(context, "ClickedNotificationMsgID", "Vivo", sNotif);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     * 接收到regId的回调
     * param context     应用包上下文
     * param regID       regID
     */
    @Override
    public void onReceiveRegId(Context context, String regID)
    {
        // TextUtils.isEmpty treats both null and "" as missing, so in either case the ID is
        // neither dispatched nor stored.
        if(TextUtils.isEmpty(regID)){
            PushLog.getInstance().logError("PushVivoPushReceiver.onReceiveRegId vivo token is null");
            HuyaPushHelper.reportPushPrivilege2(12, false, "vivo token is empty");
            return;
        }
        PushLog.getInstance().logError("PushVivoPushReceiver.onReceiveRegId vivo token:" + regID);
        HuyaPushHelper.reportPushPrivilege2(12, true, "vivo token is empty");

        // The steps run in the same order as in the Huawei and Meizu receivers: report, then
        // dispatch, then store the bytes in PushMgr.
        NotificationDispatcher.getInstance().dispatchToken(context, "Vivo", regID);
        PushMgr pushMgr = PushMgr.getInstance();
        pushMgr.setThirdPartyToken(regID.getBytes());

        String tokenLog = " vivo:" + regID;
        PushLog.getInstance().logError("PushMessageReceiver" + tokenLog);
    }
}
