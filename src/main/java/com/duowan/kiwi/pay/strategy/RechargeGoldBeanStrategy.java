package com.duowan.kiwi.pay.strategy;

import com.duowan.kiwi.pay.paystrategy.RechargeStrategy;

/**
 * 
 * @Description: 充值金豆策略
 */
public class RechargeGoldBeanStrategy extends RechargeStrategy {

}
