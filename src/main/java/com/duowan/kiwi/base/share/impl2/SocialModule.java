/*
 * Reads the WeChat app id from manifest meta-data and checks whether the WeChat app is installed.
 */
package com.duowan.kiwi.base.share.impl2;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SocialModule extends AbsXService implements ISocialModule {

    /**
     * Returns the WX_APP_ID meta-data value, or an empty string when it is absent.
     */
    public String getWXAppId(Context context) {
        return ResourceUtils.getMetaValue(context, "WX_APP_ID", "");
    }

    public boolean isWXAppInstalled(Context pContext) {
        String wxAppId = getWXAppId(pContext);
        // An empty id is reported via crashIfDebug and treated as not installed, without querying
        // the SDK.
        if (TextUtils.isEmpty(wxAppId)) {
            ArkUtils.crashIfDebug("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", wxAppId);
            return false;
        }
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(pContext, null);
        return mWXApi.isWXAppInstalled();
    }

}
