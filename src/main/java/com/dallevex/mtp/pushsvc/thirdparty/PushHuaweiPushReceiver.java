/*
 * Handles the vendor push receiver's callbacks. A new token is recorded as a registration success
 * or failure, forwarded to the notification dispatcher and stored in PushMgr. Each incoming
 * payload is turned into a string and handed to the dispatcher, whose result is returned. Events
 * are ignored and push state changes are only logged.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushHuaweiPushReceiver extends PushReceiver
{
    @Override
    public final void onEvent(Context context, Event event, Bundle extras){
    }

    @Override
    public final void onToken(Context context, String token, Bundle extras)
    {
        try
        {
            // A null token is recorded as a failure and stops before dispatching or storing
            // anything.
            if(token == null)
            {
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", "onToken token is null", "410");
                PushLog.getInstance().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }

            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");

            NotificationDispatcher.getInstance().dispatchToken(context, "HUAWEI", token);

            // The token is stored as bytes in the platform default charset.
            PushMgr.getInstance().setThirdPartyToken(token.getBytes());

            String info = "huawei:" + token;
            PushLog.getInstance().log("PushHuaweiPushReceiver " + info);
        }
        catch(Exception e)
        {
            // Any exception from the steps above, including the dispatch or PushMgr, is recorded
            // as a failure. This can come after a success entry was already added for the same
            // token.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", e.getMessage(), "410");
            PushLog.getInstance().log("PushHuaweiPushReceiver.onToken error: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle extras)
    {
        // A null payload is reported as not handled.
        if(msg == null)
        {
            return false;
        }
        // Decoded with the platform default charset.
        String pushMsg = new String(msg);
        PushLog.getInstance().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);
        return NotificationDispatcher.getInstance().dispatchMsgString(context, "HUAWEI", pushMsg);
    }

    @Override
    public void onPushState(Context context, boolean isPushAvailable)
    {
        PushLog.getInstance().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + isPushAvailable);
    }

}
