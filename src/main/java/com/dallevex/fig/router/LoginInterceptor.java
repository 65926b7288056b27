/*
 * Signs the user in from credentials carried in the route's query string. intercept takes the
 * route URI, preferring the original URI the router stored in the bundle under
 * "krouter_origin_uri_key". It then calls loginByUri. When the user is logged out and both "ppt"
 * and "phh" are present, loginByUri decrypts them with Tea, starts a login and returns true, which
 * stops the route. In every other case navigation continues.
 */
package com.dallevex.fig.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.android.base.Tea;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;

import java.nio.charset.StandardCharsets;

public class LoginInterceptor implements IRouterInterceptor {
    private static final String TAG = "LoginInterceptor";

    @Override
    public boolean intercept(Context context, KRBuilder builder) {
        Uri uri = null;
        // A missing or empty route URI skips the check, which also keeps loginByUri from receiving
        // null from here.
        if (builder.getUri() == null || TextUtils.isEmpty(builder.getUri().toString())){
            return false;
        }

        if (builder.getUri() != null){
            uri = builder.getUri();
        }
        // The original URI wins over the current one, which earlier interceptors may have
        // rewritten.
        if (builder.getBundle().getParcelable("krouter_origin_uri_key") != null && builder.getBundle().getParcelable("krouter_origin_uri_key") instanceof Uri){
            uri = (Uri) builder.getBundle().getParcelable("krouter_origin_uri_key");
        }
        if (loginByUri(uri)){
            return true;
        }
        return false;
    }

    public static boolean loginByUri(Uri uri) {
        // Already logged-in users skip credential handling entirely, so the URI is not read in
        // that case.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()){
            KLog.debug(TAG, "checkAndLoginIfNeed is logined");
            return false;
        }
        String passport = uri.getQueryParameter("ppt");
        String passHash = uri.getQueryParameter("phh");
        // Both parameters are required. If either is empty, nothing is decrypted and routing
        // continues.
        if (FP.empty(passport) || FP.empty(passHash)){
            KLog.warn(TAG, "checkAndLoginIfNeed passport empty=%b, passhash empty=%b", FP.empty(passport), FP.empty(passHash));
            return false;
        }
        String deCryptedPassport = null;
        String desCryptedPassHash = null;
        // ISO_8859_1 maps each character 0-255 to exactly one byte, so the encoded query value
        // reaches Tea.decrypt byte for byte.
        deCryptedPassport = Tea.decrypt("TEA_KEY_PLACEHOLDER", passport.getBytes(StandardCharsets.ISO_8859_1));
        desCryptedPassHash = Tea.decrypt("TEA_KEY_PLACEHOLDER", passHash.getBytes(StandardCharsets.ISO_8859_1));
        KLog.debug(TAG, "checkAndLoginIfNeed login with decrypted passport and passhash");
        LoginInfoBuilder infoBuilder = new LoginInfoBuilder();
        infoBuilder.setAccount(deCryptedPassport);
        infoBuilder.setPassword(desCryptedPassHash);
        // Login is only started here, and the method returns true before knowing whether it
        // succeeds.
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().login(infoBuilder.createLoginInfo());
        return true;
    }
}
