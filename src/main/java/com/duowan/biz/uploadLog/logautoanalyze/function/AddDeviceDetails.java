/*
 * Request that records this device's details against a feedback id on the feedback server;
 * subclasses supply onResponse. The constructor builds form parameters: uid is the logged-in uid
 * or, when logged out, the anonymous uid. It also adds fbId, a device id from DeviceUtils.getImei,
 * and a device string made from brand, model and OS release.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.uploadLog.logautoanalyze.Response.AddDeviceDetailsRsp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

public abstract class AddDeviceDetails extends KiwiJsonFunction<AddDeviceDetailsRsp> {
    public AddDeviceDetails(String fbId) {
        super(new HashMap<String, String>());
        // 判断是否登录
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getUid()));
        } else {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getAnonymousUid()));
        }
        getParams().put("fbId", fbId);
        getParams().put("gid", DeviceUtils.getImei(BaseApp.gContext));
        // Brand "Foo", model "X1" and release "13" give "Foo X1/13".
        getParams().put("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getServerUrl() {
        // This fixed address is returned directly, without feedbackUrl, so the proxy setting does
        // not redirect this request.
        return "https://feedback.example/addDeviceDetails";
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
