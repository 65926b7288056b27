/*
 * Abstract request for the user's question types, filling identity and token parameters in the
 * constructor. userId depends on the login state at creation. parentType is fixed at "3". This
 * class defines no URL or method of its own.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.AppCommon;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.rsp.GetMyQuestionTypeRsp;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

/**
 * get question type list
 */
public abstract class GetMyQuestionType extends KiwiJsonFunction<GetMyQuestionTypeRsp> {
    public GetMyQuestionType() {
        super(new HashMap<String, String>());
        // Logged-in users send their passport; otherwise the device IMEI is sent as userId.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // The token is fetched once, so token and ticketType come from the same object.
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId());
        getParams().put("token", udbToken.token);
        getParams().put("ticketType", String.valueOf(udbToken.tokenType));
        // parentType is always the string "3" for this request.
        getParams().put("parentType", "3");
    }

}
