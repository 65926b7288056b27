package com.duowan.kiwi.push.message;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.PushCallback;
import com.duowan.kiwi.push.entity.PushMessage;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushSdkBuilder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's entry to the MTP push SDK. Vendor credentials come from the manifest's meta-data,
 * which PushMgr reads itself.
 */
public class PushHelper {
    public static final String TAG = "PushHelper";

    /**
     * True in the push channel process, named like the package with ":channel" appended.
     */
    public static boolean isChannelProcess(Context context, String processName) {
        return (context.getPackageName() + ":channel").equals(processName);
    }

    /**
     * Builds and starts the push SDK with PushCallback as its receiver. The SDK starts once per
     * process; later calls do nothing.
     */
    public static void initPushSdk(Context context) {
        KLog.info(TAG, "initPushSdk");
        HuyaPushSdk pushSdk = HuyaPushSdk.getInstance();
        pushSdk.setCallback(new PushCallback());
        pushSdk.build(new PushSdkBuilder().setDebugMode(ArkValue.debuggable()));
        pushSdk.initPushSdk(context.getApplicationContext());
    }

    /**
     * Pushes shown or heard since the process started.
     */
    public static final AtomicInteger sUnReadCount = new AtomicInteger();

    public static void addUnReadCount() {
        sUnReadCount.incrementAndGet();
    }

    /**
     * The message shown and opened for a push: its text and action as sent, the given id, the
     * entity's type as push type, and the catalog and trace id carried in the action (the
     * entity's own trace id wins when it has one).
     */
    public static PushMessage pushEntityToPushMessage(PushEntity entity, Long pushID) {
        PushMessage message = new PushMessage();
        message.title = entity.getTitle();
        message.alert = entity.getAlert();
        message.action = entity.getAction();
        message.imageurl = entity.getImageUrl();
        message.pushType = entity.getType();
        message.pushID = pushID == null ? 0 : pushID;
        message.catalog = PushParamParser.getParamValue("catalog", entity.getAction());
        String traceId = entity.getTraceid();
        message.traceid = traceId == null || traceId.isEmpty()
                ? PushParamParser.getParamValue("traceid", entity.getAction()) : traceId;
        return message;
    }

    /**
     * Reads the query parameters of a push action such as "kiwi://live?subsid=12&catalog=news".
     */
    public static class PushParamParser {
        /**
         * The value of key in the action's query, "" when the action or the key is missing.
         */
        public static String getParamValue(String key, String action) {
            if (action == null || key == null) {
                return "";
            }
            action = action.replace("&amp;", "&");
            int query = action.indexOf('?');
            if (query < 0) {
                return "";
            }
            for (String pair : action.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return pair.substring(eq + 1);
                }
            }
            return "";
        }
    }
}
