package com.brisaria.social.base;

import com.brisaria.social.login.listener.OnLoginListener;

/**
 * Forwards the outcome of the token request to the strategy's loginListener. The listener is read
 * when the callback fires, not when this object is built.
 */
class DouYinLoginCallBack implements NetworkUtil.CallBack {
    DouYinSocialStrategy strategy;

    public DouYinLoginCallBack(DouYinSocialStrategy s) {
        strategy = s;
    }

    @Override
    public void onSuccess(String result) {
        if (strategy.loginListener != null) {
            SocialTool.parseLoginResult(result, strategy.loginListener, "douyin");
        } else {
            SocialTool.log("douyin instance null");
        }
    }

    @Override
    public void onError(String reason) {
        SocialTool.log("get token failed reason:" + reason);
        if (strategy.loginListener != null) {
            strategy.loginListener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, reason);
        } else {
            SocialTool.log("douyin instance null");
        }
    }

    /**
     * Byte responses are ignored; only string results are handled.
     */
    @Override
    public void onBytesReceived(byte[] data) {

    }

}
