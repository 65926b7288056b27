/*
 * Stand-in for the carrier one-tap login SDK's callback (com.cmic.sso.sdk.auth.TokenListener):
 * receives the SDK's JSON answer.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
