/*
 * Exchange module contract: returns a non-null pay URL, sets a boolean start flag, and starts
 * balance and package-status requests whose methods return nothing.
 */
package com.duowan.kiwi.pay.api;

import androidx.annotation.NonNull;

public interface IExchangeModule {


    /**
     * 获取 m站支付地址
     */
    @NonNull
    String getConfigPayUrl();


    void setIsStartFromWeChat(boolean value);


    /**
     * 获取虎牙币余额
     */
    void getHuyaCoinBalance();

    /**
     * 获取虎牙币礼包状态
     */
    void getFirstRechargePkgStatus(boolean isForceDialog, boolean isClickWeChatPay);

}
