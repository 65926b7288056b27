/*
 * Request that creates a feedback entry from caller-supplied form parameters; subclasses such as
 * the one in AutoAnalyzeLogReport handle the response. On top of the caller's keys the constructor
 * adds uid (logged-in or anonymous), a device id and a device description. It also adds deviceType
 * "2", the app id from FeedbackHelper, the version name and the hotfix version code, replacing any
 * entries with the same keys.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.uploadLog.logautoanalyze.FeedbackHelper;
import com.duowan.biz.uploadLog.logautoanalyze.Response.AddFeedBackRsp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public abstract class AddFeedBack extends KiwiJsonFunction<AddFeedBackRsp> {
    public AddFeedBack(Map<String, String> params) {
        // A null map is replaced by an empty one, so callers may pass null.
        super((null == params ? new HashMap<String, String>() : params));
        // 判断是否登录
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getUid()));
        } else {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getAnonymousUid()));
        }
        getParams().put("gid", DeviceUtils.getImei(BaseApp.gContext));
        getParams().put("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
        getParams().put("deviceType", "2");
        getParams().put("appId", FeedbackHelper.INSTANCE.getAppId());
        getParams().put("appVersion", ArkValue.versionName());
        getParams().put("appVersionCode", String.valueOf(ArkValue.hotfixVersion()));
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getServerUrl() {
        // Goes through feedbackUrl, which swaps in the proxy server's /feedback path when a proxy
        // is set and otherwise returns this address unchanged.
        return feedbackUrl("https://feedback.example/addFeedBack");
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }


    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }
}
