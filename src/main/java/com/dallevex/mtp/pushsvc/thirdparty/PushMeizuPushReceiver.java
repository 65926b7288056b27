/*
 * Handles Meizu push SDK broadcasts and passes pass-through messages, notification arrivals and
 * clicks, and registration results to the shared NotificationDispatcher under the "Meizu" label.
 * The message and notification callbacks catch and log any exception, so a payload the dispatcher
 * rejects does not propagate back to the SDK. Registration is the only callback that touches
 * PushMgr: a non-empty push ID is reported, dispatched and then saved as the third-party token.
 * The deprecated register hooks, the status callbacks for unregister, tags, alias and switch, and
 * notification deletion are left empty.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class PushMeizuPushReceiver extends MzPushMessageReceiver
{
    /**
     * This deprecated hook is left empty, and the push ID is taken from onRegisterStatus instead.
     */
    @Override
    @Deprecated
    public void onRegister(Context context, String s)
    {
        // nothing
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b)
    {
        // nothing
    }

    @Override
    public void onMessage(Context context, String s)
    {
        try {
            // The raw string goes to the dispatcher as it arrives, and any exception the
            // dispatcher throws is logged as an unmarshall failure.
            NotificationDispatcher.getInstance().dispatchMsgString(context, "Meizu", s);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushMeizuPushReceiver.onMessage unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String meizuToken = registerStatus.getPushId();
        // Both null and the empty string count as a failed registration; the whole status object's
        // text becomes the failure reason, and nothing is dispatched or stored.
        if (meizuToken == null || meizuToken.equals(""))
        {
            // This is the only log call in the class that goes through MTPApi.LOGGER instead of
            // PushLog.
            MTPApi.LOGGER.info("PushMeizuPushReceiver", "onRegisterStatus meizuToken NULL: " + registerStatus.toString());

            HuyaPushHelper.reportPushPrivilege2(7, false, registerStatus.toString());
            return;
        }

        PushLog.getInstance().logError("PushMeizuPushReceiver.onRegisterStatus meizuToken:" + meizuToken + ",registerStatus:" + registerStatus + ", code:" + registerStatus.getCode());
        // The success report comes before dispatch and storage, and none of the steps in this
        // method is wrapped in a try.
        HuyaPushHelper.reportPushPrivilege2(7, true, "");

        NotificationDispatcher.getInstance().dispatchToken(context, "Meizu", meizuToken);
        PushMgr pushMgr = PushMgr.getInstance();
        pushMgr.setThirdPartyToken(meizuToken.getBytes());

        String tokenLog = "meizu:" + meizuToken;
        PushLog.getInstance().logError(tokenLog);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage)
    {
        try {
            PushLog.getInstance().logError("PushMeizuPushReceiver.onNotificationArrived message:" + mzPushMessage.toString());
            // The dispatcher receives the self-defined content string, and the
            // "NotificationArrived" event tag is the only argument that differs from the click
            // handler below.
            String sNotif = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatchNotificationString(context, "NotificationArrived", "Meizu", sNotif);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushMeizuPushReceiver.onNotificationArrived unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage)
    {
        try {
            PushLog.getInstance().logError("PushMeizuPushReceiver.onNotificationClicked message:" + mzPushMessage.toString());
            String sNotif = mzPushMessage.getSelfDefineContentString();
            // This follows the same path as arrival but passes the "ClickedNotificationMsgID" tag.
            NotificationDispatcher.getInstance().dispatchNotificationString(context, "ClickedNotificationMsgID", "Meizu", sNotif);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushMeizuPushReceiver.onNotificationClicked unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     * Deleted notifications are ignored and reach neither the dispatcher nor the log.
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage)
    {
        // nothing
    }
}
