/*
 * Static helpers for the social login and share code: bitmap-to-bytes conversion, timestamp
 * suffixes, debug-only logging, empty-string and installed-package checks, and parsing of a token
 * JSON response into OnLoginListener calls. Each method stands alone, and none keeps state between
 * calls.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.brisaria.social.login.listener.OnLoginListener;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialTool {
    /**
     * Returns null for a null bitmap, otherwise the PNG bytes. With recycle true the bitmap is
     * unusable afterwards, so callers must not pass one they still need.
     */
    public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has already written every byte, so the result is
        // unaffected.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Makes a string unique per millisecond. For example, "img" becomes "img" followed by the
     * current milliseconds, and null becomes the milliseconds alone.
     */
    public static String appendTimestamp(String s) {
        if (s == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return s + System.currentTimeMillis();
        }
    }


    /**
     * Writes nothing unless debug mode is on. When it is, messages go out at error level under the
     * tag "SocialSDK".
     */
    public static void log(final String msg) {
        if (PlatformConfig.isDebugMode()) {
            MTPApi.LOGGER.error("SocialSDK", msg);
        }
    }


    public static boolean isEmpty(String param) {
        return param == null || param.length() == 0;
    }


    /**
     * Any exception counts as not installed, including the lookup failing for an unknown package
     * name, so this never throws.
     */
    public static boolean isInstalled(Activity context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm != null ? pm.getPackageInfo(packageName, 0) : null;
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * openid, access_token, refresh_token and scope are all required, and a missing one ends in
     * onLoginError with the tag as the message prefix.
     */
    public static void parseLoginResult(String response, OnLoginListener listener, String tag) {
        JSONObject obj;
        try {
            obj = new JSONObject(response);
            String openid = obj.getString("openid");
            String token = obj.getString("access_token");
            String refreshToken = obj.getString("refresh_token");
            String scope = obj.getString("scope");
            String unionId = "";
            // unionid is optional. When it is absent the empty default is kept and the login still
            // succeeds.
            try {
                unionId = obj.getString("unionid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            log("get token result:"
                    + "\nopenid:" + openid
                    + "|access_token:***"
                    + "|refresh_token:***"
                    + "|scope:" + scope
                    + "|unionid:" + unionId);
            // Arguments in order: token, openid, unionId, the refresh token in the fourth
            // position, and an empty fifth argument.
            listener.onLoginSuccess(token, openid, unionId, refreshToken, "");
        } catch (JSONException e) {
            log("token parser error");
            e.printStackTrace();
            listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, tag + ": parar token result error");
        }
    }
}
