/*
 * Activity that reads msgid and payload string extras from its launching intent, wraps them in
 * JSON and passes them to NotificationDispatcher as a clicked-notification event for the OPPO
 * channel, finishing right after. It first sets the SDK version from manifest meta-data and
 * initialises logging and the reporter; exceptions are logged and the activity still finishes.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOppoActivity extends Activity {
    private static final String TAG = "PushOppoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.e(TAG,"onCreate: startActivity");
            setPushSdkVer(this.getApplicationContext());
            PushLog.inst().init(getApplicationContext());
            PushLog.inst().setTag("oppoPush");
            PushLog.inst().log("PushOppoActivity.onCreate:StartPushOppoActivity");
            PushReporter.getInstance().init(this.getApplicationContext());
            parseIntent(getIntent());
            finish();
        } catch(Exception e) {
            PushLog.inst().log("PushOppoActivity.onCreate, exception:" + StringUtil.exception2String(e));
            finish();
        }
    }

    private void parseIntent(Intent intent){
        // Missing extras fall back to msgid 0 and an empty payload; a present but non-numeric
        // msgid throws and is caught in onCreate. The payload goes out as is, with no Base64
        // decoding and no pushid.
        long msgid = 0;
        if (intent.hasExtra("msgid")){
            msgid = Long.parseLong(intent.getStringExtra("msgid"));
        }
        String payload = "";
        if (intent.hasExtra("payload")){
            payload = intent.getStringExtra("payload");
        }
        PushLog.inst().log("PushOppoActivity.parseIntent, msgid:" + msgid + ", payload:" + payload);
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("msgid", msgid);
            jsonObject.put("payload", payload);
        }catch (JSONException e){
            e.printStackTrace();
        }
        NotificationDispatcher.getInstance().dispatcherNotification(this.getApplicationContext(),
                "ClickedNotificationMsgID",
                "OPPO",
                jsonObject);
    }

    /**
     * Same meta-data lookup as in PushHuaweiActivity: a missing key sets a null version, and a
     * missing bundle is only logged.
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
}
