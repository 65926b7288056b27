/*
 * Request that adds more detail and images to an existing feedback issue, sent to the supply
 * endpoint as a form-encoded body. All parameters are filled in the constructor, so the login
 * state and token sent are the ones read when the object was created. Subclasses inherit the URL,
 * method, content type, cache key and path chosen here.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.AppCommon;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.feedback.impl.config.FaqUrlConfig;
import com.duowan.kiwi.feedback.impl.rsp.AddMoreQuestionRsp;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

/**
 * 追加问题接口
 */
public abstract class AddMoreQuestion extends KiwiJsonFunction<AddMoreQuestionRsp> {
    public AddMoreQuestion(int issueId, String detail, String issueImages) {
        // Delegates with null headers, which the full constructor turns into an empty map.
        this(issueId, detail, issueImages, null);
    }

    public AddMoreQuestion(int issueId, String detail, String issueImages, HashMap<String, String> headers) {
        // A null header map is replaced with a new empty one, so the base class gets a map on this
        // path.
        super(headers == null ? new HashMap<String, String>() : headers);
        // The int is sent as its decimal text, e.g. 42 becomes "42"; detail and issueImages are
        // passed through unchanged.
        getParams().put("issueId", issueId + "");
        getParams().put("detail", detail);
        getParams().put("issueImages", issueImages);
        // A logged-in user is identified by passport; otherwise the device IMEI fills userId.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // getToken is called once for token and again for ticketType, and tokenType is sent as its
        // decimal text.
        getParams().put("token", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId()).token);
        getParams().put("ticketType", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId()).tokenType));
    }

    @Override
    public String getServerUrl() {
        // Read from FaqUrlConfig whenever the base asks, so it follows the host current at that
        // moment.
        return FaqUrlConfig.getSupplyUrl();
    }

    @Override
    public int getMethod() {
        // Method code 0 is handed to the base class as is.
        return 0;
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
    public String getFuncPath() {
        return "";
    }
}
