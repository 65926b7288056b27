/*
 * Holds a pay info query: bean count, total as a string, bean type, purchase way and pay type. All
 * fields are final and set once in the constructor, so an instance never changes after creation.
 * It carries the same first five values as DoMoneyPayParam, without the session id, caCode, time,
 * sign or order id.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

/**
 * 支付信息参数
 */
public class PayInfoParam implements NoProguard {

    private final int beanNum;
    private final String payTotal;
    private final int beanType;

    private final int buyWay;

    private final String payType;

    public PayInfoParam(int beanNum, String payTotal, int beanType, int buyWay, String payType) {
        this.beanNum = beanNum;
        this.payTotal = payTotal;
        this.beanType = beanType;
        this.buyWay = buyWay;
        this.payType = payType;
    }

    public int getBeanNum() {
        return beanNum;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public int getBeanType() {
        return beanType;
    }

    public int getBuyWay() {
        return buyWay;
    }

    public String getPayType() {
        return payType;
    }

    @Override
    public String toString() {
        return "PayInfoParam{" +
                "beanNum=" + beanNum +
                ", payTotal='" + payTotal + '\'' +
                ", beanType=" + beanType +
                ", buyWay=" + buyWay +
                ", payType='" + payType + '\'' +
                '}';
    }
}
