/*
 * Exposes the list of pay types as a public field that stays null until assigned.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

import java.util.List;

/**
 * 获取已开通支付方式配置的的返回信息
 */
public class PayTypeRsp implements NoProguard {
    public List<PayType> payTypes;
}
