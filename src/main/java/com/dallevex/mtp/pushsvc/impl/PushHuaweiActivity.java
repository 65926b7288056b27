/*
 * Short-lived activity that reads the pushsdkversion meta-data, parses msgid, pushid and a Base64
 * payload from its launch URI query, and hands them to NotificationDispatcher as a
 * ClickedNotificationMsgID event on the HUAWEI channel. onCreate wraps both steps, so a missing
 * URI, a bad number or bad Base64 is logged rather than crashing, and the activity finishes either
 * way.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {
    public static final String TAG = "PushHuaweiActivity";

    public final void parseIntent(Intent intent) {
        // Fields must appear in the order msgid, pushid, payload; a query not starting with msgid
        // dispatches nothing. A null getData throws, caught in onCreate.
        String content = intent.getData().getQuery();
        String msgId = "";
        long msgidLong = 0;
        String pushId = "";
        String payload = "";
        long pushidLong = 0;
        if (content.startsWith("msgid")) {
            msgId = intent.getData().getQueryParameter("msgid");
            // A non-numeric id makes Long.parseLong throw NumberFormatException, ending parsing in
            // onCreate's catch.
            msgidLong = Long.parseLong(msgId);
            // Skips past the first '&', e.g. msgid=5&pushid=7&payload=abc becomes
            // pushid=7&payload=abc, and the next step leaves payload=abc.
            content = content.substring(content.indexOf("&")+1);
            if (content.startsWith("pushid")) {
                pushId = intent.getData().getQueryParameter("pushid");
                pushidLong = Long.parseLong(pushId);
                content = content.substring(content.indexOf("&")+1);
                if (content.startsWith("payload")) {
                    // Taken raw after the first '=', not through getQueryParameter, so it is not
                    // URL-decoded; payload=abc gives abc.
                    payload = content.substring(content.indexOf("=")+1);
                    // An empty payload sends no event.
                    if(!payload.equals("")) {
                        JSONObject msgBody = new JSONObject();
                        try {
                            msgBody.put("msgid", msgidLong);
                            // Decoded with Base64.DEFAULT and turned into a String in the default
                            // charset; invalid Base64 throws IllegalArgumentException, caught in
                            // onCreate.
                            byte[] temp = Base64.decode(payload, Base64.DEFAULT);
                            payload = new String(temp);
                            msgBody.put("payload", payload);
                            msgBody.put("pushid", pushidLong);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PushLog.getInstance().logError("PushHuaweiActivityparseIntent exception");
                        }
                        NotificationDispatcher.getInstance().dispatchNotificationJson(getApplicationContext(), "ClickedNotificationMsgID",
                                "HUAWEI", msgBody);
                    }
                }
            }
        }
    }

    public final void readPushSdkVersion(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, which makes this throw; the error
            // is only logged and onCreate carries on.
            String pushSdkVersion = appInfo.metaData.getString("pushsdkversion");
            // The version string is handed to CommonHelper.setToken.
            CommonHelper.setToken(pushSdkVersion);
        } catch (Exception e) {
            PushLog.getInstance().logError("AppPackageUtil.getPushSdkVersion error: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            readPushSdkVersion(getApplicationContext());
            PushLog.getInstance().logError("PushHuaweiActivity.onCreate:" + "StartPushHuaweiActivity");
            Intent intent = getIntent();
            parseIntent(intent);
            // No content view is set, and finish is called on both the normal and the exception
            // path.
            finish();
        } catch (Exception e) {
            PushLog.getInstance().logError("PushHuaweiActivity.onCreate, exception:" + StringUtil.getExceptionMessage(e));
            finish();
        }
        Log.e(TAG, "onCreate: ");
    }
}
