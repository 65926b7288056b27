/*
 * Turns push messages, vendor notification events and tokens into broadcasts limited to the host
 * app's own package, and records each message or notification in the push database. The String
 * entry points parse JSON and delegate to the JSON variants, which read msgid, pushid and payload
 * through getLongValue and getStringValue, defaulting to 0 and the empty string. Every broadcast
 * action is built by CommonHelper from the app id. Every database write goes through PushMgr's
 * shared PushDBHelper when one exists, otherwise through a fresh PushDBHelper built from the given
 * context for that one call.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName NotificationDispatcher
 * @Description 给业务发送消息和通知栏的发送消抬
 */
public class NotificationDispatcher {
    // 单例模式
    public static final NotificationDispatcher instance = new NotificationDispatcher();

    /**
     * Returns the eagerly created shared instance; the three synchronized methods lock on it,
     * while the Json and Map variants called directly are not serialized.
     */
    public static NotificationDispatcher getInstance() {
        return instance;
    }
    /**
     *	把json串格式的msg解析后交给dispatchMsgJson(context, msgType, json)
     */
    public synchronized boolean dispatchMsgString(Context context, String msgType, String msg) {
        try {
            // Malformed JSON ends in the catch below with a logged error and false, so neither the
            // broadcast nor the database record happens.
            JSONObject json = new JSONObject(msg);
            return dispatchMsgJson(context, msgType, json);
        } catch (JSONException e) {
            PushLog.getInstance().logError("dispatcher msg (" + msg + ") error: " + StringUtil.getExceptionMessage(e));
            return false;
        }
    }

    /**
     * dispatch成功返回true，失败返回false
     */
    public boolean dispatchMsgJson(Context context, String msgType, JSONObject msg) {
        try {
            // Missing or unreadable fields come back as 0 or an empty string, so a message without
            // msgid still broadcasts with MsgID 0.
            long msgId = getLongValue(msg, "msgid");
            String payload = getStringValue(msg, "payload");
            long pushId = getLongValue(msg, "pushid");

            PushLog.getInstance().logError("NotificationDispatcher.dispactherMsg from json msgid=" + msgId + ", msgtype = " + msgType);

            // The action is derived from the host app's id, and setPackage below keeps the
            // broadcast inside the host package.
            Intent intent = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(context.getApplicationContext())));
            intent.putExtra("MsgType", msgType);
            // The payload is sent as bytes in the platform default charset under the key payload,
            // whereas the notification methods use NotificationPayload.
            intent.putExtra("payload", payload.getBytes());
            intent.putExtra("MsgID", msgId);
            // msgType is also used as the channel name here; any name getChannelType does not list
            // becomes -1.
            int channelType = getChannelType(msgType);
            intent.putExtra("ChannelType", channelType);
            intent.putExtra("PushID", pushId);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);

            /** 记录 channel, status, pushid, msgid */
            if(PushMgr.getInstance().getDbHelper() != null){
                PushMgr.getInstance().getDbHelper().recordNotification(msgType, 2L, pushId, msgId);
            }else{
                PushDBHelper dbHelper = new PushDBHelper(context);
                dbHelper.recordNotification(msgType, 2L, pushId, msgId);
            }

            // True means the broadcast was sent and the record call returned; what receivers do
            // with it is not checked.
            return true;
        } catch (Exception e) {
            // Any exception from building, sending or recording is logged and reported as false; a
            // broadcast already sent stays sent.
            PushLog.getInstance().logError("dispatcher msg (" + msg.toString() + ") error: " + StringUtil.getExceptionMessage(e));
            return false;
        }
    }
    /**
     * broadcastType:通知的类型，NotificationArrived 记为到达，其余记为已读；
     * channelType: 第三方推送的渠道,比如Xiaomi或者HUAWEI json:第三方推送服务给到的消息体
     */
    public synchronized void dispatchNotificationString(Context context, String broadcastType, String channelType, String msg) {
        try {
            // Parse failures are only logged; unlike dispatchMsgString nothing is returned to the
            // caller.
            JSONObject json = new JSONObject(msg);
            dispatchNotificationJson(context, broadcastType, channelType, json);
        } catch (JSONException e) {
            PushLog.getInstance().logError("dispatcher notification (" + msg + ") error: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     * broadcastType:通知的类型，NotificationArrived 记为到达，其余记为已读；
     * channelType: 第三方推送的渠道,比如Xiaomi或者HUAWEI msg:第三方推送服务给到的消息, Map类型
     */
    public void dispatchNotificationMap(Context context, String broadcastType, String channelType, Map<String, String> msg) {
        // Values go through Long.parseLong, so a present but non-numeric msgid or pushid throws
        // NumberFormatException to the caller, since this variant has no catch, unlike
        // dispatchNotificationJson.
        long msgId = msg.containsKey("msgid") ? Long.parseLong(msg.get("msgid")) : 0;
        long pushId = msg.containsKey("pushid") ? Long.parseLong(msg.get("pushid")) : 0;
        // An absent payload becomes the empty string and is broadcast as zero bytes.
        String payload = msg.containsKey("payload") ? msg.get("payload") : "";

        PushLog.getInstance().logError("NotificationDispatcher.dispatcherNotification from Map msgid=" + msgId + " broadcast type = " + broadcastType +
                ", channeltype = " + channelType + ", pushid = " + pushId + ", payload = " + payload);

        // Unlike dispatchNotificationJson, no FLAG_INCLUDE_STOPPED_PACKAGES is added to this
        // intent.
        Intent intent = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(context.getApplicationContext())));
        intent.putExtra("PushBroadcastType", broadcastType);
        intent.putExtra("NotificationPayload", payload.getBytes());
        intent.putExtra("MsgID", msgId);
        intent.putExtra("PushID", pushId);
        // The numeric code goes into the extra, while the database record keeps the original
        // channel name.
        int channel = getChannelType(channelType);
        intent.putExtra("ChannelType", channel);
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);

        // Exact, case-sensitive match: only NotificationArrived gives 2; any other type, such as
        // ClickedNotificationMsgID from the vendor activities, gives 4. A null broadcastType
        // throws here.
        long status = broadcastType.equals("NotificationArrived") ? 2L : 4L;

        /** 记录 channel, status, pushid, msgid */
        if(PushMgr.getInstance().getDbHelper() != null){
            PushMgr.getInstance().getDbHelper().recordNotification(channelType, status, pushId, msgId);
        }else{
            PushDBHelper dbHelper = new PushDBHelper(context);
            dbHelper.recordNotification(channelType, status, pushId, msgId);
        }
    }

    /**
     * broadcastType:通知的类型，NotificationArrived 记为到达，其余记为已读；
     * channelType: 第三方推送的渠道,比如Xiaomi或者HUAWEI json:第三方推送服务给到的消息体
     */
    public void dispatchNotificationJson(Context context, String broadcastType, String channelType, JSONObject msg) {
        try {
            // If a value is present but cannot be read as a long, getLongValue leaves it at 0.
            long msgId = getLongValue(msg,"msgid");
            String payload = getStringValue(msg,"payload");
            long pushId = getLongValue(msg,"pushid");

            PushLog.getInstance().logError("NotificationDispatcher.dispatcherNotification from json msgid=" + msgId + " broadcast type = " + broadcastType +
                    ", channeltype = " + channelType + ", pushid = " + pushId + ", payload = " + payload);

            Intent intent = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(context.getApplicationContext())));
            intent.putExtra("PushBroadcastType", broadcastType);

            intent.putExtra("NotificationPayload", payload.getBytes());

            intent.putExtra("MsgID", msgId);

            intent.putExtra("PushID", pushId);

            long status;
            // A null channelType throws NullPointerException in getChannelType, caught below,
            // which skips both broadcast and record; unlisted names become -1.
            int channel = getChannelType(channelType);
            intent.putExtra("ChannelType", channel);

            intent.setPackage(context.getApplicationContext().getPackageName());
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES); // 已停止的App也能收到
            context.sendBroadcast(intent);

            // Same status rule as dispatchNotificationMap: 2 for NotificationArrived, 4 for
            // anything else.
            status = broadcastType.equals("NotificationArrived") ? 2L : 4L;

            /** 记录 channel, status, pushid, msgid */
            if(PushMgr.getInstance().getDbHelper() != null){
                PushMgr.getInstance().getDbHelper().recordNotification(channelType, status, pushId, msgId);
            }else{
                PushDBHelper dbHelper = new PushDBHelper(context);
                dbHelper.recordNotification(channelType, status, pushId, msgId);
            }
        } catch (Exception e) {
            // Errors are only logged; callers such as the vendor activities get no signal.
            PushLog.getInstance().logError("dispatcher msg (" + msg.toString() + ") error: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     * 广播token给业务并记录到db
    */
    public synchronized void dispatchToken(Context context, String type, String token){
        // Every type gets the app-id broadcast; the third-party broadcast and the save depend on
        // type. E.g. Xiaomi: both broadcasts, saved under DBKeyThirdPartyPushToken; Umeng: first
        // broadcast, saved under DBKeyThirdPartyUmengToken; Mix: both broadcasts, no save; Yypush:
        // first broadcast only.
        PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken, token from " + type);

        try {
            String action = CommonHelper.getActionWithId(AppPackageUtil.getAppId(context.getApplicationContext()));
            Intent intent = new Intent(action);
            intent.setPackage(context.getApplicationContext().getPackageName());
            // The token is sent as bytes in the default charset. A null token throws before any
            // broadcast, while a null type throws only after the first broadcast; both end in the
            // catch below.
            intent.putExtra("token_key_v1", token.getBytes());
            intent.putExtra("RealTokenType", type);
            context.sendBroadcast(intent);


            // 广播token给第三方推送
            if(!type.equals("Umeng") && !type.equals("Yypush")){
                Intent intentThridparty = new Intent(CommonHelper.getTokenReceiverAction());
                intentThridparty.setPackage(context.getApplicationContext().getPackageName());
                intentThridparty.putExtra("ThirdPartyToken", token.getBytes());
                context.sendBroadcast(intentThridparty);
            }

            // 记录token 到db
            if(!type.equals("Yypush") && !type.equals("Mix")){
                if(PushMgr.getInstance().getDbHelper() != null){
                    // Umeng is kept under its own key, separate from the vendor token key.
                    if(!type.equals("Umeng")){
                        PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken addOrUpdateThirdpartyToken type:" + type + ", token:" + token);
                        PushMgr.getInstance().getDbHelper().saveStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    }else{
                        PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken addOrUpdateUmengToken type:" + type + ", token:" + token);
                        PushMgr.getInstance().getDbHelper().saveStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }else{
                    // Fallback when PushMgr holds no helper; the key choice is the same as above.
                    PushDBHelper dbHelper = new PushDBHelper(context);
                    if(!type.equals("Umeng")){
                        PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken initDb addOrUpdateThirdpartyToken type:" + type + ", token" + token);
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    }else{
                        PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken initDb addOrUpdateUmengToken type:" + type + ", token" + token);
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }
            }
        } catch (Exception e){
            // Failures are logged and swallowed; the method has no return value to report them.
            PushLog.getInstance().logError("NotificationDispatcher.dispatcherToken exception:" + e.toString());
        }

    }

    /**
     * 获取渠道
     */
    public final int getChannelType(String channel) {
        // Exact, case-sensitive names: Xiaomi 1, HUAWEI 2, Umeng 4, Meizu 16, OPPO 32, Vivo 64,
        // Yypush 0, anything else -1, so huawei yields -1. A null name throws
        // NullPointerException.
        if (channel.equals("Xiaomi")) {
            return 1;
        } else if (channel.equals("HUAWEI")) {
            return 2;
        } else if (channel.equals("Umeng")) {
            return 4;
        } else if (channel.equals("OPPO")) {
            return 32;
        } else if (channel.equals("Meizu")) {
            return 16;
        } else if (channel.equals("Yypush")) {
            return 0;
        } else if (channel.equals("Vivo")) {
            return 64;
        } else {
            return -1;
        }
    }

    public final long getLongValue(JSONObject json, String key) {
        // Returns 0 when the key is absent or its value cannot be read as a long, so a stored 0
        // and a failure look the same; the JSONException is printed, not rethrown.
        long value = 0;
        if (json.has(key)) {
            try {
                value = json.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public final String getStringValue(JSONObject json, String key) {
        // Returns the empty string when the key is absent or getString throws.
        String value = "";
        if (json.has(key)) {
            try {
                value = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
