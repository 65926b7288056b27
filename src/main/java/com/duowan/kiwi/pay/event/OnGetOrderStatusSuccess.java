/*
 * Success event for an order status query, carrying the status string.
 */
package com.duowan.kiwi.pay.event;

/**
 * 订单查询成功事件
 */
public class OnGetOrderStatusSuccess {

    public final String status;

    public OnGetOrderStatusSuccess(String status) {
        this.status = status;
    }

}
