/*
 * Holds one pay channel and its description.
 */
package com.duowan.kiwi.pay.entity;

import android.text.TextUtils;

import com.duowan.ark.NoProguard;

/**
 * 支付方式
 */
public class PayType implements NoProguard {
    private String payChannel;
    private String payDesc;


    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    /**
     * True only when payChannel and payDesc are both non-empty. TextUtils.isEmpty treats null and
     * "" alike, so a null or "" channel fails whatever the description is.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(payChannel) && !TextUtils.isEmpty(payDesc);
    }

    @Override
    public String toString() {
        return "PayType{" +
                "payChannel='" + payChannel + '\'' +
                ", payDesc='" + payDesc + '\'' +
                '}';
    }
}
