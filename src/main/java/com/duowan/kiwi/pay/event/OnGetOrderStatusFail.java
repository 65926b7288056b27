/*
 * Failure event for an order status query, with a reason that may be null.
 */
package com.duowan.kiwi.pay.event;

import androidx.annotation.Nullable;

/**
 * 订单查询失败事件
 */
public class OnGetOrderStatusFail {

    @Nullable
    public final String reason;

    public OnGetOrderStatusFail(String reason){
        this.reason = reason;
    }
}
