/*
 * Singleton that turns channel messages, notification events and tokens into broadcasts to the
 * host app's own package. The action comes from the app key, and the extra names are the ones
 * YYPushMsgBroadcastReceiver reads. After broadcasting, messages and notifications are recorded in
 * the push database and reported to the push server and the stats reporter. PushMgr's database is
 * used when present; otherwise a new PushDBHelper is built for the call. The String overloads
 * parse JSON and delegate to the JSONObject versions, while the Map overload reads its fields
 * directly.
 */
package com.yy.pushsvc.impl;

import android.content.Context;
import android.content.Intent;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDispatcher {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to obtain it.
     */
    private final static NotificationDispatcher ourInstance = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return ourInstance;
    }

    private NotificationDispatcher() {
    }

    /**
     * Synchronised, but the JSONObject overload it calls is not, so only String callers are
     * serialised. Malformed JSON is logged and returns false.
     */
    public synchronized boolean dispactherMsg(Context context, String channelType, String msgJson) {
        try {
            return dispactherMsg(context, channelType, new JSONObject(msgJson));
        } catch (JSONException e) {
            PushLog.inst().log("dispatcher msg (" + msgJson + ") error: " + StringUtil.exception2String(e));
        }
        return false;
    }


    /**
     * Reads "msgid", "payload" and "pushid"; a missing key gives 0 or "". Returns true only after
     * the broadcast, the record and both reports finish; any exception is logged and returns
     * false.
     */
    public boolean dispactherMsg(Context context, String channelType, JSONObject jsonObject) {
        try {
            long msgId = getLongFromJsonObject(jsonObject, "msgid");
            String payloadStr = getStringFromJsonObject(jsonObject, "payload");
            long pushId = getLongFromJsonObject(jsonObject, "pushid");
            PushLog.inst().log("NotificationDispatcher.dispactherMsg from json msgid=" + msgId + ", msgtype = " + channelType);

            // setPackage below limits delivery to this app, and the receiver routes on the MsgType
            // and MsgID extras.
            Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext())));
            intent.putExtra("MsgType", channelType);
            intent.putExtra("payload", payloadStr.getBytes());
            intent.putExtra("MsgID", msgId);
            intent.putExtra("ChannelType",getIntValueFromChannelType(channelType));
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);

            // Status 2 is the value used on this arrival path, both here and in the server report
            // below.
            if (PushMgr.getInstace().getDB() != null) {
                PushMgr.getInstace().getDB().recordNotification(channelType, 2, pushId, msgId);
            } else {
                PushDBHelper pushDBHelper = new PushDBHelper(context);
                pushDBHelper.recordNotification(channelType, 2, pushId, msgId);
            }
            PushMgr.getInstace().reportPushMsgStatInfosToPsr(channelType, msgId, pushId, 2, "");

            Property property = new Property();
            property.putString("msgid", String.valueOf(msgId));
            property.putString("pushid", String.valueOf(pushId));
            PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushMessageArrived", channelType, property);
            return true;
        } catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + jsonObject.toString() + ") error: " + StringUtil.exception2String(e));
        }

        return false;
    }

    /**
     * Parse errors are logged and swallowed, and with a void return the caller cannot tell that
     * nothing was dispatched.
     */
    public synchronized void dispatcherNotification(Context context, String pushBroadcastType, String channelType, String payload) {
        try {
            dispatcherNotification(context, pushBroadcastType, channelType, new JSONObject(payload));
        } catch (JSONException e) {
            PushLog.inst().log("dispatcher notification (" + payload + ") error: " + StringUtil.exception2String(e));
        }
    }
    /**
     * Same flow as dispactherMsg, but the extras are PushBroadcastType and NotificationPayload,
     * which route to the receiver's notification hooks instead of the message hook.
     */
    public void dispatcherNotification(Context context, String pushBroadcastType, String channelType, JSONObject jsonObject) {
        try {
            long msgId = getLongFromJsonObject(jsonObject, "msgid");
            String payloadStr = getStringFromJsonObject(jsonObject, "payload");
            long pushId = getLongFromJsonObject(jsonObject, "pushid");
            PushLog.inst().log(
                    "NotificationDispatcher.dispatcherNotification from json msgid="
                            + msgId + " broadcast type = " + pushBroadcastType
                            + ", channeltype = " + channelType
                            + ", pushid = " + pushId
                            + ", payload = " + payloadStr);

            Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext())));
            intent.putExtra("PushBroadcastType", pushBroadcastType);
            intent.putExtra("NotificationPayload", payloadStr.getBytes());
            intent.putExtra("MsgID", msgId);
            intent.putExtra("ChannelType",getIntValueFromChannelType(channelType));
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);

            // Only "NotificationArrived" maps to status 2 and the arrival event; every other
            // broadcast type, not just a click, maps to status 4 and the click event.
            long recordnotificationtype = 0;
            String eventId = "";
            if(pushBroadcastType.equals("NotificationArrived")){
                recordnotificationtype = 2;
                eventId = "PushNotificationArrived";

            }else{
                recordnotificationtype = 4;
                eventId = "PushNotificationClicked";
            }

            if (PushMgr.getInstace().getDB() != null) {
                PushMgr.getInstace().getDB().recordNotification(channelType, recordnotificationtype, pushId, msgId);
            } else {
                PushDBHelper pushDBHelper = new PushDBHelper(context);
                pushDBHelper.recordNotification(channelType, recordnotificationtype, pushId, msgId);
            }
            PushMgr.getInstace().reportPushMsgStatInfosToPsr(channelType, msgId, pushId, recordnotificationtype, "");

            Property property = new Property();
            property.putString("msgid", String.valueOf(msgId));
            property.putString("pushid", String.valueOf(pushId));
            PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), eventId, channelType, property);

        } catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + jsonObject.toString() + ") error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * 根据传入的数据Map组装intent并广播给应用
     */
    public void dispatcherNotification(Context context, String pushBroadcastType, String channelType, Map<String,String> dataMap) {
        // No try here: a msgid or pushid that is not a decimal long, or is null, makes
        // Long.parseLong throw NumberFormatException to the caller before anything is broadcast.
        long msgId = 0L;
        if(dataMap.containsKey("msgid")){
            msgId = Long.parseLong(dataMap.get("msgid"));
        }

        long pushId = 0L;
        if(dataMap.containsKey("pushid")){
            pushId = Long.parseLong(dataMap.get("pushid"));
        }

        // A missing payload is sent as an empty byte array rather than omitted.
        String payload = "";
        if(dataMap.containsKey("payload")){
            payload = dataMap.get("payload");
        }

        PushLog.inst().log(
                "NotificationDispatcher.dispatcherNotification from Map msgid="
                        + msgId + " broadcast type = " + pushBroadcastType + ", channeltype = "
                        + channelType + ", pushid = " + pushId + ", payload = " + payload);

        Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext())));
        intent.putExtra("PushBroadcastType", pushBroadcastType);
        intent.putExtra("NotificationPayload", payload.getBytes());
        intent.putExtra("MsgID", msgId);
        intent.putExtra("ChannelType", getIntValueFromChannelType(channelType));
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);

        // Same mapping as the JSONObject overload: "NotificationArrived" gives status 2, and
        // anything else gives status 4 and the click event.
        long recordnotificationtype = 0;
        String eventId = "";
        if(pushBroadcastType.equals("NotificationArrived")){
            recordnotificationtype = 2;
            eventId = "PushNotificationArrived";

        }else{
            recordnotificationtype = 4;
            eventId = "PushNotificationClicked";
        }

        if (PushMgr.getInstace().getDB() != null) {
            PushMgr.getInstace().getDB().recordNotification(channelType, recordnotificationtype, pushId, msgId);
        } else {
            PushDBHelper pushDBHelper = new PushDBHelper(context);
            pushDBHelper.recordNotification(channelType, recordnotificationtype, pushId, msgId);
        }
        PushMgr.getInstace().reportPushMsgStatInfosToPsr(channelType, msgId, pushId, recordnotificationtype, "");

        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        property.putString("pushid", String.valueOf(pushId));
        PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), eventId, channelType,
                property);
    }

    /**
     * Always broadcasts the token and its type to the app. Types outside the first excluded set
     * also go to PushMgr's token receiver, and types outside the second set are saved to the
     * database. For example, "Mix" is sent to both receivers but not saved, while "yypush" gets
     * only the first broadcast.
     */
    public synchronized void dispatcherToken(Context context, final String tokenType, String token) {
        PushLog.inst().log("NotificationDispatcher.dispatcherToken, token from " + tokenType);

        try {
            String strIn = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            //向应用广播Token
            Intent intent = new Intent(strIn);
            intent.setPackage(context.getApplicationContext().getPackageName());
            intent.putExtra("token_key_v1", token.getBytes());
            intent.putExtra("RealTokenType", tokenType);
            context.sendBroadcast(intent);


            // Second broadcast, to PushMgr's token receiver action, carrying only the token bytes
            // under ThirdPartyToken.
            if (!tokenType.equals("GeTui") && !tokenType.equals("Umeng") && !tokenType.equals("yypush")) {
                Intent intent2 = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                intent2.setPackage(context.getApplicationContext().getPackageName());
                intent2.putExtra("ThirdPartyToken", token.getBytes());
                context.sendBroadcast(intent2);
            }

            //保存到本地
            if (!tokenType.equals("GeTui") && !tokenType.equals("yypush") && !tokenType.equals("Mix")) {
                // Types that are saved split across two database keys: one type has its own key,
                // and all others share the general third-party key, where each write replaces the
                // last.
                if (PushMgr.getInstace().getDB() != null) {
                    if (!tokenType.equals("Umeng")){
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken addOrUpdateThirdpartyToken type:" + tokenType + ", token:" + token);
                        PushMgr.getInstace().getDB().addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else{
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken addOrUpdateUmengToken type:" + tokenType + ", token:" + token);
                        PushMgr.getInstace().getDB().addOrUpdateStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                } else {

                    PushDBHelper pushDBHelper = new PushDBHelper(context);
                    if (!tokenType.equals("Umeng"))
                    {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateThirdpartyToken type:" + tokenType + ", token" + token);
                        pushDBHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else {
                        PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateUmengToken type:" + tokenType + ", token" + token);
                        pushDBHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as one from a null token, is logged here and not rethrown.
            PushLog.inst().log("NotificationDispatcher.dispatcherToken exception:" + e.toString());
        }

    }


    /**
     * Returns "" when the key is absent or getString throws, so an empty value and a missing one
     * look the same.
     */
    private String getStringFromJsonObject(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            return "";
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 when the key is absent or the value cannot be read as a long, so a real id of 0
     * cannot be told apart from a missing one.
     */
    private long getLongFromJsonObject(JSONObject jsonObject, String key) {

        if (!jsonObject.has(key)) {
            return 0l;
        }
        try {
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * Case-sensitive mapping to small codes (1, 2, 4, 0x10, 0x20, 0x40). "yypush" maps to 0, and
     * an unknown string such as "Yypush" maps to -1.
     */
    private int getIntValueFromChannelType(String channelType){
        if(channelType.equals("Xiaomi")){
            return 1;
        } else if (channelType.equals("HUAWEI")) {
            return 2;
        } else if (channelType.equals("Umeng")) {
            return 4;
        } else if (channelType.equals("OPPO")){
            return 0x20;
        } else if (channelType.equals("Meizu")){
            return 0x10;
        } else if (channelType.equals("yypush")){
            return 0;
        } else if (channelType.equals("vivo")){
            return 0x40;
        }
        return -1;
    }
}
