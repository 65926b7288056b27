/*
 * Stand-in for the QQ wallet payment SDK's factory (a billing service, not rebuilt). The wallet
 * counts as installed when the QQ package is on the device, but no request is ever sent to it, so
 * nothing is ever paid. A result comes back as the wallet opens the app's callback scheme
 * ("qwallet<appId>://pay?retCode=..&retMsg=..&serialNumber=.."); handleIntent reads it from there.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public final class OpenApiFactory {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String SCHEME = "qwallet";

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean execApi(BaseApi api) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                Uri data = intent == null ? null : intent.getData();
                if (data == null || data.getScheme() == null || !data.getScheme().startsWith(SCHEME)) {
                    return false;
                }
                PayResponse response = new PayResponse();
                response.apiName = data.getHost();
                try {
                    response.retCode = Integer.parseInt(data.getQueryParameter("retCode"));
                } catch (NumberFormatException e) {
                    response.retCode = -1;
                }
                response.retMsg = data.getQueryParameter("retMsg");
                response.serialNumber = data.getQueryParameter("serialNumber");
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
