/*
 * Resolves the QQ app id from manifest meta-data and passes it to the QQ open pay API, which
 * answers whether mobile QQ is installed and whether it supports pay.
 */
package com.duowan.kiwi.pay.util;

import android.content.Context;

import com.dallevex.mtp.utils.ResourceUtils;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;

public class PayUtils {

    public static String getQQAppId(Context context) {
        String appId = ResourceUtils.getMetaValue(context, "QQ_APP_ID", "");
        // Removes every occurrence of the literal key text from the value, e.g. "QQ_APP_ID123"
        // gives "123"; a missing value falls back to "".
        if (appId.contains("QQ_APP_ID")) {
            return appId.replace("QQ_APP_ID", "");
        }
        return appId;
    }

    public static boolean isQQAppInstalled(Context context) {
        return OpenApiFactory.getInstance(context, getQQAppId(context)).isMobileQQInstalled();
    }

    public static boolean isQQAppSupportPay(Context context) {
        return OpenApiFactory.getInstance(context, getQQAppId(context)).isMobileQQSupportApi("pay");
    }
}
