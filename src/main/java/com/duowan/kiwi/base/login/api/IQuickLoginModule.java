/*
 * Operator one-click login service. prefetch is the pre-fetch step, getPhoneInfo reports a phone
 * string or a bare failure, and quickLogin reports only success or failure. The RN listener types
 * deliver their results as a JSONObject.
 */
package com.duowan.kiwi.base.login.api;

import org.json.JSONObject;

/**
 * 运营商一键登陆服务接口
 *
 */
public interface IQuickLoginModule {

    int getOperatorType();
    /**
     * 预取号
     */
    void prefetch();


    void getPhoneInfo(GetPhoneInfoListener listener);


    /**
     * 业务的一键登陆接口
     * @param listener
     */
    void quickLogin(GetPhoneDirectResultListener listener);

    interface GetPhoneInfoForRNListener {
        void onPhoneInfoResult(final JSONObject callbackJson);
    }
    /**
     * Neither callback carries data, so the caller learns only whether the login went through.
     */
    interface GetPhoneDirectResultListener {
        void onSuccess();
        void onFail();
    }
    interface GetPhoneInfoListener {
        void onSuccess(String phone);
        void onFail();
    }


    interface AuthForRNListener {
        void onAuthResult(final JSONObject callbackJson);
    }
}
