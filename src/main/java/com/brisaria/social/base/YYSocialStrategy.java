/*
 * Implements YY login for ISocialStrategy. login creates an OnUIListener, stores it in a static
 * field and passes it to SocialSdkHelper.yyOpenSdk.authorize. onActivityResult then hands the
 * activity result back to the same SDK together with that stored listener. The listener first
 * parses openid and access_code, and otherwise falls back to a token with the fixed openId "yyh5".
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Intent;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.yy.open.OnUIListener;
import com.yy.open.UIError;

import org.json.JSONException;
import org.json.JSONObject;

public class YYSocialStrategy implements ISocialStrategy {

    /**
     * Static, so it is shared by every instance and the latest login replaces it; onActivityResult
     * needs it to route results.
     */
    public static OnUIListener uiListener;

    public void login(Activity activity, final OnLoginListener listener) {
        SocialTool.log("yylogin start");
        uiListener = new OnUIListener() {
            // Hold the values parsed from the most recent login result.
            public String accessCode;
            public String openId;

            @Override
            public void onCancel() {
                SocialTool.log("yy login cancel");
                listener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
            }

            @Override
            public void onComplete(JSONObject jsonObject) {
                SocialTool.log("mYYOpenSDK mYYOpenSDK:" + jsonObject);
                try {
                    // getString throws JSONException when a key is missing, and that exception is
                    // what switches parsing to the token fallback.
                    openId = jsonObject.getString("openid");
                    accessCode = jsonObject.getString("access_code");
                    // The openId fills both id arguments, and the refresh token and expiry are
                    // empty strings.
                    listener.onLoginSuccess(accessCode, openId, openId, "", "");
                } catch (JSONException e) {
                    // fall back to the H5 login result, which carries a token instead
                    openId = "yyh5";
                    try {
                        accessCode = jsonObject.getString("token");
                        listener.onLoginSuccess(accessCode, openId, openId, "", "");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        SocialTool.log("mYYOpenSDK mYYOpenSDK:" + jsonObject);
                        // Reached only when neither the access_code pair nor a token is present.
                        listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "YY result error");
                    }
                }

            }

            @Override
            public void onError(UIError e) {
                SocialTool.log(String.format("yy login UIError:%s,%s", e.code, e.desc));
                // SDK UI errors map to NORMAL_ERROE and carry the error code and description.
                listener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, String.format("UIError:%s,%s", e.code, e.desc));
            }
        };
        SocialSdkHelper.yyOpenSdk.authorize(activity, uiListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the listener and the SDK must exist; otherwise the result is dropped and the log
        // names the one that is missing.
        if (uiListener != null && SocialSdkHelper.yyOpenSdk != null) {
            SocialSdkHelper.yyOpenSdk.handleActivityResult(requestCode, resultCode, data, uiListener);
        } else {
            if (uiListener == null) {
                SocialTool.log("onActivityResult mOnUIListener is null");
            } else {
                SocialTool.log("onActivityResult mYYOpenSDK is null");
            }
        }
    }
}
