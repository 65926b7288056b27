/*
 * Declares checks that take a channel name string and answer whether it belongs to a given channel
 * kind.
 */
package com.duowan.kiwi.pay.api;

public interface IChargeToolModule {


    /**
     * 查询订单接口回包监听
     */
    interface QueryStatusDelegateCallback {

    }

    boolean isYBChannel(String channelName);

    boolean isWxAppChannel(String channelName);

    boolean isWxWapChannel(String channelName);
}
