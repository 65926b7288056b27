/*
 * Short-lived activity that reads the pushsdkversion meta-data, turns the msgid and payload string
 * extras of its launch intent into a ClickedNotificationMsgID event on the OPPO channel, and
 * finishes. Unlike the HUAWEI activity, values come from intent extras and the payload is passed
 * on unchanged, without Base64 decoding.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOppoActivity extends Activity {
    public static final String TAG = "PushOppoActivity";

    public final void parseIntent(Intent intent) {
        String payload = "";
        long msgidLong = 0;
        if(intent.hasExtra("msgid"))
        {
            // An absent msgid leaves 0; a non-numeric one throws NumberFormatException, caught in
            // onCreate, so nothing is dispatched.
            msgidLong = Long.parseLong(intent.getStringExtra("msgid"));
        }

        if(intent.hasExtra("payload"))
        {
            payload = intent.getStringExtra("payload");
        }

        PushLog.getInstance().logError("PushOppoActivity.parseIntent, msgid:" + msgidLong + ", payload:" + payload);

        JSONObject msgBody = new JSONObject();
        try {
            msgBody.put("msgid", msgidLong);
            msgBody.put("payload", payload);
            // pushid is filled with the msgid value; no pushid extra is read.
            msgBody.put("pushid", msgidLong);
        } catch (JSONException e) {
            e.printStackTrace();
            PushLog.getInstance().logError("PushOppoActivityparseIntent exception");
        }
        // Dispatched even when the intent has neither extra, giving msgid 0, pushid 0 and an empty
        // payload.
        NotificationDispatcher.getInstance().dispatchNotificationJson(getApplicationContext(), "ClickedNotificationMsgID",
                "OPPO", msgBody);
    }

    public final void readPushSdkVersion(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String pushSdkVersion = appInfo.metaData.getString("pushsdkversion");
            CommonHelper.setToken(pushSdkVersion);
        } catch (Exception e) {
            PushLog.getInstance().logError("AppPackageUtil.getPushSdkVersion error: " + StringUtil.getExceptionMessage(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.e(TAG, "onCreate: startActivity");
            readPushSdkVersion(getApplicationContext());
            PushLog.getInstance().logError("PushOppoActivity.onCreate:" + "StartPushOppoActivity");
            Intent intent = getIntent();
            parseIntent(intent);
            // finish is called on both the normal and the exception path.
            finish();
        } catch (Exception e) {
            PushLog.getInstance().logError("PushOppoActivity.onCreate, exception:" + StringUtil.getExceptionMessage(e));
            finish();
        }
    }
}
