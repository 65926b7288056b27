/*
 * Receives messages from the Umeng SDK and routes them into this push service. Custom messages go
 * straight to the NotificationDispatcher as raw strings. Notification messages are parsed as JSON,
 * checked against the push database by msgid so a repeat is dropped, and their payload is
 * recorded; messages carrying an image are recorded only on their second arrival, which
 * msgIdCounts tracks. The notification_ctrl field then decides between building the SDK's default
 * notification and, for a foreground app, only dispatching an arrival event.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.app.Notification;
import android.content.Context;

import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PushUmengPushReceiver extends UmengMessageHandler {
    // msgid -> 带图片消息的到达次数，第二次到达时才写入数据库
    public ConcurrentHashMap<Long, Integer> msgIdCounts = new ConcurrentHashMap<>();

    @Override
    public void dealWithCustomMessage(Context context, final UMessage uMessage) {
        PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithCustomMessage");
        NotificationDispatcher.getInstance().dispatchMsgString(context, "Umeng", uMessage.custom);
    }

    /**
     * 先按msgid去重并保存payload，再解析notification_ctrl字段：值为2且应用在前台时不创建默认通知，
     * 其余情况调用super.dealWithNotificationMessage(Context, UMessage)创建默认通知。
     */
    @Override
    public synchronized void dealWithNotificationMessage(Context context, UMessage uMsg) {
        // Calls are serialized on this receiver, so counting, duplicate checking and recording for
        // one message finish before another begins.
        PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage success");
        // Any parse failure, such as custom text that is not JSON or has no numeric msgid, falls
        // to the catch below, so nothing is recorded and no notification is built.
        try {
            JSONObject msgObj = new JSONObject(uMsg.custom);
            long msgid = msgObj.getLong("msgid");

            // An image message bumps its counter before the duplicate check: the first arrival
            // stores 1 and any later arrival stores 2.
            if (uMsg.img != null && !uMsg.img.equals("")) {
                if (!msgIdCounts.containsKey(msgid)) {
                    msgIdCounts.put(msgid, 1);
                } else {
                    msgIdCounts.put(msgid, 2);
                }
            }
            // When PushMgr has no database helper, a new PushDBHelper is opened on the given
            // context; both branches apply the same duplicate and record rules.
            if (PushMgr.getInstance().getDbHelper() != null) {
                // true 为不在数据库中
                if (!PushMgr.getInstance().getDbHelper().acceptNewMsg(msgid)) {
                    PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage db has the same msgid, filter the msg.");
                    return;
                }
                if (msgObj.has("payload") && msgObj.getString("payload") != null) {

                    PushMessage pushMsg = new PushMessage();
                    pushMsg.msgId = msgid;
                    pushMsg.payload = msgObj.getString("payload").getBytes();
                    // Example: an image message with msgid 7 arrives, its count becomes 1 and
                    // nothing is written; when it arrives again the count is 2, the payload is
                    // recorded and the entry is removed. A message without an image has no entry
                    // and is recorded at once.
                    if (msgIdCounts.containsKey(msgid)) {
                        if (msgIdCounts.get(msgid) == 2) {
                            PushMgr.getInstance().getDbHelper().recordMsg(pushMsg, true);
                            msgIdCounts.remove(msgid);
                        }
                    } else {
                        PushMgr.getInstance().getDbHelper().recordMsg(pushMsg, true);
                    }
                }

            } else {
                PushDBHelper pdbh = new PushDBHelper(context);
                // true 为不在数据库中
                if (!pdbh.acceptNewMsg(msgid)) {
                    PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage the same msgid is in db,  filter the msg.");
                    return;
                }
                if (msgObj.has("payload") && msgObj.getString("payload") != null) {

                    PushMessage pushMsg = new PushMessage();
                    pushMsg.msgId = msgid;
                    pushMsg.payload = msgObj.getString("payload").getBytes();
                    if (msgIdCounts.containsKey(msgid)) {
                        if (msgIdCounts.get(msgid) == 2) {
                            pdbh.recordMsg(pushMsg, true);
                            msgIdCounts.remove(msgid);
                        }
                    } else {
                        pdbh.recordMsg(pushMsg, true);
                    }
                }
            }
            // A missing or null notification_ctrl, or any value other than 2, falls through to the
            // SDK's default notification handling.
            if (!msgObj.isNull("notification_ctrl")) {

                int type = msgObj.getInt("notification_ctrl");
                if (type == 2) {
                    // Foreground is judged only by PushMgr's mAppCount being above zero.
                    boolean isForeground = PushMgr.getInstance().mAppCount > 0;
                    if(!isForeground){
                        PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgid);
                        super.dealWithNotificationMessage(context, uMsg);
                    } else {
                        // With the app in front no default notification is built; the parsed JSON
                        // is dispatched as a NotificationArrived event instead.
                        NotificationDispatcher.getInstance().dispatchNotificationJson(context, "NotificationArrived", "Umeng", msgObj);
                        PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage, notification_ctrl is 2 and app is "
                                +  "runningForeground, filter the msg, msgid = " + msgid);
                    }
                } else {
                    PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + type + ", msgid = " + msgid);
                    super.dealWithNotificationMessage(context, uMsg);
                }
            } else {
                PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgid);
                super.dealWithNotificationMessage(context, uMsg);
            }
        } catch (Exception e) {
            PushLog.getInstance().log("PushUmengPushReceiver" + ".dealWithNotificationMessage unmarshall failed: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // Each call first reports a NotificationArrived event with the raw custom string, then
        // returns the SDK's default notification unchanged.
        NotificationDispatcher.getInstance().dispatchNotificationString(context, "NotificationArrived", "Umeng", msg.custom);
        return super.getNotification(context, msg);
    }
}
