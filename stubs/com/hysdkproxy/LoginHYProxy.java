/*
 * Stand-in for the login SDK's inner-auth proxy (com.hysdkproxy.LoginHYProxy; the sign-in service is
 * not rebuilt). An app asking to share the sign-in is known when it names a client id and is
 * signed with the same certificate as this app (the maker's own apps); any other caller is refused.
 * The answer goes to the callback at once, parsed from the JSON the service would send.
 */
package com.hysdkproxy;

import android.content.Context;

import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthAppInfoRes;
import com.sydarel.util.HuyaAppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHYProxy {
    private static final LoginHYProxy INSTANCE = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return INSTANCE;
    }

    public void getAuthAppInfoSync(Context context, String clientID, String callerPackage, String callerSignature,
                                   boolean isTest, IResponseCallBack<MsgAuthAppInfoRes> callBack) {
        String own = HuyaAppUtils.getSignatureString(context, context.getPackageName());
        JSONObject answer = new JSONObject();
        try {
            if (clientID == null || clientID.isEmpty()) {
                answer.put("code", 1).put("message", "no client id");
            } else if (own == null || !own.equals(callerSignature)) {
                answer.put("code", 2).put("message", "unknown app " + callerPackage);
            } else {
                answer.put("code", 0).put("message", "ok");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callBack.onResponse(callBack.getFromDataString(answer.toString()));
    }
}
