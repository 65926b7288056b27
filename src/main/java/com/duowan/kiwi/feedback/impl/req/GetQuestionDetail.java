/*
 * Request for the detail of one feedback issue, sent as a form-encoded body to the customer host's
 * detail endpoint. The constructor puts in issueId, a userId, the login token and its type, all
 * read at creation time. The URL is read from FaqUrlConfig only when the base asks for it. A host
 * change made after creation still affects where the request goes, while the identity parameters
 * stay fixed.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.AppCommon;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.config.FaqUrlConfig;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

/**
 * 问题详情
 */
public abstract class GetQuestionDetail extends KiwiJsonFunction<GetQuestionDetailRsp> {
    public GetQuestionDetail(int issueId) {
        // Delegates with null headers so callers without custom headers still get an empty map.
        this(issueId, null);
    }

    public GetQuestionDetail(int issueId, HashMap<String, String> headers) {
        // Null headers are replaced with a new empty map before the base class receives them.
        super(headers == null ? new HashMap<String, String>() : headers);
        // issueId goes out as decimal text, e.g. 1007 becomes "1007".
        getParams().put("issueId", issueId + "");
        // userId is the passport when logged in and the device IMEI otherwise, so the same request
        // can name either kind of id.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // One token read supplies both token and ticketType, keeping the pair consistent.
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId());

        getParams().put("token", udbToken.token);
        // tokenType is converted to its decimal text for the form body.
        getParams().put("ticketType", String.valueOf(udbToken.tokenType));
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getServerUrl() {
        // Joins the current customerHost with the detail path on each call.
        return FaqUrlConfig.getDetailUrl();
    }

    @Override
    public String getBodyContentType() {
        // Form encoding matches the other issue requests that send to the customer host.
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
