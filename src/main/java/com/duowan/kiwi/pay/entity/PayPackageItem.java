/*
 * Describes one recharge package. buyWay, pay_money, exchange_bean and gift_bean sit behind
 * accessors, while prodId, prodName, chargeAmount, payAmount and remark are public fields.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

/**
 * 支付套餐
 */
public class PayPackageItem implements NoProguard {
    private int buyWay;
    private int pay_money;
    private int exchange_bean;
    private int gift_bean;

    public int getBuyWay() {
        return buyWay;
    }

    public void setBuyWay(int buyWay) {
        this.buyWay = buyWay;
    }

    public int getPay_money() {
        return pay_money;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public int getExchange_bean() {
        return exchange_bean;
    }

    public void setExchange_bean(int exchange_bean) {
        this.exchange_bean = exchange_bean;
    }

    public int getGift_bean() {
        return gift_bean;
    }

    public void setGift_bean(int gift_bean) {
        this.gift_bean = gift_bean;
    }


    public String prodId;
    public String prodName;
    public int chargeAmount;
    public int payAmount;
    public String remark;

    /**
     * Accepts a non-negative buyWay and gift_bean together with a strictly positive pay_money and
     * exchange_bean, and ignores the public fields. For example buyWay 0, pay_money 6,
     * exchange_bean 60 and gift_bean 0 passes, while pay_money 0 or gift_bean -1 fails.
     */
    public boolean isValid() {
        return buyWay >= 0 && pay_money > 0 && exchange_bean > 0 && gift_bean >= 0;
    }

    @Override
    public String toString() {
        return "PayPackageItem{" +
                "buyWay=" + buyWay +
                ", pay_money=" + pay_money +
                ", exchange_bean=" + exchange_bean +
                ", gift_bean=" + gift_bean +
                ", prodId='" + prodId + '\'' +
                ", prodName='" + prodName + '\'' +
                ", chargeAmount=" + chargeAmount +
                ", payAmount=" + payAmount +
                ", remark='" + remark + '\'' +
                '}';
    }
}
