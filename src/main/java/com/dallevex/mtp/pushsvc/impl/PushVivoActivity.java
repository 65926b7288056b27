/*
 * Short-lived activity that reads the pushsdkversion meta-data, copies payload, notification_ctrl,
 * pushid and msgid from its launch extras into a JSON body, and dispatches it as a
 * ClickedNotificationMsgID event on the Vivo channel. Nothing is dispatched when the extras bundle
 * is null or the payload is empty.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushVivoActivity extends Activity {
    public static final String TAG = "PushVivoActivity";

    public final void parseIntent(Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            PushLog.getInstance().logError("PushVivoActivity.parseIntent bundle is null");
            return;
        }
        // All four values are read as strings, and an absent key gives null.
        String payLoad = bundle.getString("payload");
        String notification_ctrl = bundle.getString("notification_ctrl");
        String pushId = bundle.getString("pushid");
        String msgId = bundle.getString("msgid");

        PushLog.getInstance().logError("PushVivoActivity.payload: " + payLoad);
        // TextUtils.isEmpty treats null and the empty string alike, so either one skips the
        // dispatch.
        if (TextUtils.isEmpty(payLoad)) {
            PushLog.getInstance().logError("PushVivoActivity.parseIntent payload is empty");
        } else {
            JSONObject msgBody = new JSONObject();
            try {
                // Ids are stored as strings; the dispatcher's getLongValue yields 0 for any it
                // cannot read as a long.
                msgBody.put("msgid", msgId);
                msgBody.put("payload", payLoad);
                msgBody.put("pushid", pushId);
                // notification_ctrl travels in the body, but dispatchNotificationJson reads only
                // msgid, payload and pushid.
                msgBody.put("notification_ctrl", notification_ctrl);
            } catch (JSONException e) {
                e.printStackTrace();
                PushLog.getInstance().logError("PushVivoActivityparseIntent exception");
            }

            NotificationDispatcher.getInstance().dispatchNotificationJson(getApplicationContext(), "ClickedNotificationMsgID",
                    "Vivo", msgBody);
        }
    }

    public final void readPushSdkVersion(Context context) {
        try
        {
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
            readPushSdkVersion(getApplicationContext());
            PushLog.getInstance().logError("PushVivoActivity.onCreate:" + "StartPushVivoActivity");
            Intent intent = getIntent();
            parseIntent(intent);
            finish();
        } catch (Exception e) {
            PushLog.getInstance().logError("PushVivoActivity.onCreate, exception:" + StringUtil.getExceptionMessage(e));
        }
        Log.e(TAG, "onCreate: ");
    }
}
