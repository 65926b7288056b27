/*
 * Failure event for fetching pay channels and products, carrying a reason text.
 */
package com.duowan.kiwi.pay.event;

/**
 * 获取支付渠道失败
 */
public class OnGetChannelAndProdFail {

    public final String reason;

    public OnGetChannelAndProdFail(String reason) {
        this.reason = reason;
    }

}
