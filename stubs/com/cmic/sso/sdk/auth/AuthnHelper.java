/*
 * Stand-in for the carrier one-tap login SDK (com.cmic.sso.sdk.auth.AuthnHelper; no registry
 * serves it). The real one asks the mobile operator for the SIM's number and a sign-in token, a
 * sign-in service that is not rebuilt. This one answers as a device without a SIM card: the
 * operator type is unknown ("0"), and number and token requests fail, each answer reaching its
 * listener on a background thread as the SDK's do.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /** The answers below come at once, so no request ever runs into the time limit. */
    public void setOverTime(long overTime) {
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("operatortype", "0");
        } catch (JSONException ignored) {
            // a constant key and value
        }
        return result;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        answerNoSim(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        answerNoSim(listener);
    }

    private void answerNoSim(final TokenListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("resultCode", "-1");
                    result.put("desc", "no SIM card");
                } catch (JSONException ignored) {
                    // constant keys and values
                }
                listener.onGetTokenComplete(result);
            }
        }, "AuthnHelper").start();
    }
}
