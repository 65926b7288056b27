/*
 * Abstract base for the pay POST request. The constructor fills shared request fields from the
 * login state, then lets a subclass add its own. Each response is routed by status to a
 * DoMoneyPayResponseDelegate. handleResponse and onError also report every outcome to
 * RechargeReporter together with the server URL. The delegate and the pay parameter are fixed at
 * construction, and the parameter is used again when a redirect is passed on.
 */
package com.duowan.kiwi.pay.function;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.AppCommon;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.BaseDoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 摸金
 * 抽象基类
 * 负责:Post Token 操作, Post Result 操作, 以及返回DoMoneyPayParam参数&DoMoneyPayRsp 返回参数
 */
public abstract class BaseDoMoneyPay<T extends BaseDoMoneyPayParam> extends PayJsonFunction {

    private DoMoneyPayResponseDelegate<T> delegate;
    private T payParam;

    public BaseDoMoneyPay(String url, String funcName, T param, DoMoneyPayResponseDelegate<T> delegate) {

        // An empty map goes to the parent, and the request fields are then filled through
        // getParams.
        super(url, funcName, new HashMap<String, String>());
        this.payParam = param;
        this.delegate = delegate;

        Map<String, String> reqParams = getParams();

        ILoginModel.UdbToken token = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getTokenAppId());
        reqParams.put("ticket", token.token);
        reqParams.put("ticketType", String.valueOf(token.tokenType));
        reqParams.put("yyUid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
        reqParams.put("appChannel", ArkValue.channelName());
        reqParams.put("category", DoMoneyPay.getDeviceInfo());
        // Shared fields go in first, so a subclass that puts the same key in setupReqParams
        // replaces the shared value.
        setupReqParams(reqParams, param);
        KLog.info("BaseDoMoneyPay", "[setupReqParams] reqParams=%s", param);
    }

    /**
     * 填充摸金所需Post数据
     */
    protected abstract void setupReqParams(Map<String, String> reqParams, T payParam);

    @Override
    public Class<DoMoneyPayRsp> getResponseType() {
        return DoMoneyPayRsp.class;
    }

    // POST
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public void onResponse(Object response, boolean isRespCache) {
        handleResponse((DoMoneyPayRsp) response, isRespCache);
    }

    public void handleResponse(DoMoneyPayRsp response, boolean isRespCache) {
        // A null response is reported with code 1000 and ends in onNoResponse, without the status
        // log below.
        if (response == null) {
            //重大错误：摸金请求 返回数据内容为空
            RechargeReporter.getInstance().reportDoMoneyPayFailure(1000, getServerUrl());
            delegate.onNoResponse();
            return;
        }

        final int status = response.getStatus();
        final String msg = response.getMsg();
        final DoMoneyPayRsp.DoMoneyPayRspData data = response.getData();

        // Only 200 counts as success. A 301 becomes a redirect only when its data carries a
        // non-empty URL. A 301 without such a URL, for example, is reported as a failure with code
        // 301 and goes to onFailure with the message.
        if (status == 200) {
            RechargeReporter.getInstance().reportDoMoneyPaySuccess(getServerUrl());
            delegate.onSuccess(data, isRespCache);
        } else if (status == 301 && data != null
                && !TextUtils.isEmpty(data.getUrl())) {
            delegate.onRedirect(payParam, data.getUrl(), msg);
        } else {
            RechargeReporter.getInstance().reportDoMoneyPayFailure(status, getServerUrl());
            delegate.onFailure(status, msg);
        }
        KLog.info("BaseDoMoneyPay", "onResponse-- status=%d, msg=%s, data=%s", status, msg, data);
    }

    @Override
    public void onError(DataException error) {
        // The delegate is told first. The report then uses the code of the WupError found in the
        // error, or 1000 if none is found.
        delegate.onError(error);
        WupError wupError = AppUtils.getWupError(error);
        RechargeReporter.getInstance().reportDoMoneyPayFailure(wupError != null ? wupError.code : 1000, getServerUrl());
    }
}
