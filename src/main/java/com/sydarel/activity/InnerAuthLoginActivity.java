/*
 * Answers another app's login request and returns the shared login data to it. The caller's
 * package and signing signature, with the clientID extra, go to LoginHYProxy for an app-info
 * check. If that check passes, the shared login data goes back as JSON in the result intent.
 * Negative result codes tell the caller which step failed.
 */
package com.sydarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sydarel.HuyaAuth;
import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthAppInfoRes;
import com.sydarel.util.HuyaAppUtils;
import com.hysdkproxy.LoginHYProxy;

public class InnerAuthLoginActivity extends Activity {

    public static final String TAG = "InnerAuthLoginActivity";

    /**
     * Negative codes name the failing step; 1 means the JSON extra was attached.
     */
    public static final int RESULT_CODE_SIGN_ERROR = -2;

    public static final int RESULT_CODE_SUCCESS = 1;

    public static final int RESULT_CODE_NO_SHARELOGIN_ERROR = -6;

    public final boolean sIsTest = false;

    public final boolean isOpenLog = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result only reaches the caller if setResult runs before finish, so notifyResult must
        // come first.
        notifyResult();
        if (!isFinishing()) {
            LogInnerActivity("onCreate ---> finish() ");
            finish();
        }

    }

    /**
     * 通知登录结果
     */
    public void notifyResult() {

        LogInnerActivity("checkCallerPackageThread run start!");

        Intent intent = getIntent();

        String clientID = intent.getStringExtra("clientID");

        // This is null unless the caller started this activity for a result. Then the method
        // returns with no setResult, leaving the default RESULT_CANCELED.
        String callerPackageName = getCallingPackage();

        if (callerPackageName == null || callerPackageName.isEmpty()) {
            LogInnerActivity("callerPackageName == null || callerPackageName.isEmpty()");
            return;
        }
        // The caller's signature goes to the check with the clientID and package name.
        String callerPackageSinature = HuyaAppUtils.getSignatureString(this, callerPackageName);
        if (callerPackageSinature == null || callerPackageSinature.isEmpty()) {
            LogInnerActivity("callerPackageSinature == null || callerPackageSinature.isEmpty()");
            return;
        }
        LoginHYProxy.getInstance().getAuthAppInfoSync(this, clientID, callerPackageName, callerPackageSinature, false, new IResponseCallBack<MsgAuthAppInfoRes>(MsgAuthAppInfoRes.class) {
            @Override
            public void onResponse(MsgAuthAppInfoRes resData) {

                // Skips a response that arrives after the activity has begun finishing.
                if (isFinishing()) {
                    return;
                }
                // Any non-zero code means the check rejected this caller.
                if (resData.getCode() != 0) {
                    LogInnerActivity("handleMessagehandleMessage:: " + resData.toString());
                    if (!isFinishing()) {
                        setResult(RESULT_CODE_SIGN_ERROR, intent);
                    }
                } else {
                    LogInnerActivity("handleMessage:RESULT_OK");
                    // This is read only after the check passes; null yields -6 instead of success.
                    ResShareAppLoginData resShareAppLoginData = HuyaAuth.getInstance().getShareAppLoginDate();
                    if (resShareAppLoginData == null) {
                        if (!isFinishing()) {
                            setResult(RESULT_CODE_NO_SHARELOGIN_ERROR, intent);
                        }
                        return;
                    }
                    String authResultStr = new Gson().toJson(resShareAppLoginData);
                    // The incoming intent is reused as result data, so the caller also gets back
                    // its own extras.
                    intent.putExtra("resShareAppLoginData", authResultStr);
                    LogInnerActivity("resShareAppLoginData : " + authResultStr);
                    if (!isFinishing()) {
                        setResult(RESULT_CODE_SUCCESS, intent);
                    }
                }
            }
        });
    }




    // Logging is disabled.
    private void LogInnerActivity(String msg) {
    }

}
