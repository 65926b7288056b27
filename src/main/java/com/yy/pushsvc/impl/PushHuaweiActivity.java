/*
 * Activity that does all its work in onCreate and finishes at once. It reads the SDK version from
 * manifest meta-data, initialises logging and the reporter, then parses the launching intent's URI
 * query (msgid, pushid, Base64 payload). The result is a JSON object handed to
 * NotificationDispatcher as a clicked-notification event for the HUAWEI channel. Any exception on
 * the way is logged and the activity still finishes.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {
    private static final String TAG = "PushHuaweiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        try {
            setPushSdkVer(this.getApplicationContext());
            PushLog.inst().init(getApplicationContext());
            PushLog.inst().setTag("huaweiPush");
            PushLog.inst().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            PushReporter.getInstance().init(this.getApplicationContext());
            parseIntent(getIntent());
            finish();
        } catch(Exception e) {
            PushLog.inst().log("PushHuaweiActivity.onCreate, exception:" + StringUtil.exception2String(e));
            finish();
        }
        Log.e(TAG,"onCreate: ");
    }

    /**
     * Passes the pushsdkversion meta-data string to CommonHelper; a missing key passes null, while
     * a missing metaData bundle throws and is only logged.
     */
    private void setPushSdkVer(Context mContext){
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String yyPushSdkVer = appInfo.metaData.getString("pushsdkversion");
            CommonHelper.setVersion(yyPushSdkVer);
        } catch (Exception e) {
            PushLog.inst().log( "AppPackageUtil.getPushSdkVersion error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * 解析"?msgid=对应推送id&pushid=对应推送的id&payload=对应json，并通过NotificationDispatcher传递下去。
     * msgid、pushid、payload需依次出现，否则不做处理。
     */
    private void parseIntent(Intent intent) {
        // Relies on the raw query order: each step strips text up to the first '&', e.g.
        // "msgid=5&pushid=7&payload=eyJ9" leaves "payload=eyJ9", while the numbers come from
        // getQueryParameter.
        String content = intent.getData().getQuery();
        if (content.startsWith("msgid")) {
            // A non-numeric or missing msgid throws, and onCreate's handler logs it.
            long msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            content = content.substring(content.indexOf("&") + 1);
            if (content.startsWith("pushid")) {
                long pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                content = content.substring(content.indexOf("&") + 1);
                if (content.startsWith("payload")) {
                    // The payload is everything after the first '=' in the remaining raw query, so
                    // any later '&' parts stay in it.
                    String payLoadJson = content.substring(content.indexOf("=") + 1);
                    if (payLoadJson.equals("")) {
                        Log.i(TAG, "parseIntent payload is empty");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("msgid", msgid);
                        // Invalid Base64 throws IllegalArgumentException, which is not caught here
                        // and reaches onCreate's handler.
                        byte[] bytes = Base64.decode(payLoadJson, Base64.DEFAULT);
                        String payload = new String(bytes);
                        jsonObject.put("payload", payload);
                        jsonObject.put("pushid", pushid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NotificationDispatcher.getInstance().dispatcherNotification(this.getApplicationContext(),
                            "ClickedNotificationMsgID",
                            "HUAWEI",
                            jsonObject);
                } else {
                    Log.i(TAG, "parseIntent newSubContent is not startsWith payload");
                }
            } else {
                Log.i(TAG, "parseIntent subContent is not startsWith pushid");
            }
        } else {
            Log.i(TAG, "parseIntent content is not startsWith msgid");
        }
    }
}
