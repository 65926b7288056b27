/*
 * Exposes pay and recharge strategies as a service. Each getter builds a fresh strategy object.
 * obtainPayStrategy looks one up by channel through PayStrategyFactory. The is-methods test an
 * object's type with instanceof. No state is kept between calls.
 */
package com.duowan.kiwi.pay.strategy;

import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.paystrategy.AlipayStrategy;
import com.duowan.kiwi.pay.paystrategy.PayStrategy;
import com.duowan.kiwi.pay.paystrategy.PayStrategyFactory;
import com.duowan.kiwi.pay.paystrategy.QQPayStrategy;
import com.duowan.kiwi.pay.paystrategy.RechargeStrategy;
import com.duowan.kiwi.pay.paystrategy.WXPayStrategy;
import com.duowan.kiwi.pay.paystrategy.WXWapPayStrategy;
import com.duowan.kiwi.pay.paystrategy.YYPayStrategy;
import com.dallevex.oak.componentkit.service.AbsXService;

public class PayStrategyToolModule extends AbsXService implements IPayStrategyToolModule {

    /**
     * Plain instanceof, so null returns false and subclasses of the strategy also match.
     */
    @Override
    public boolean isRechargeGoldBean(Object obj) {
        return obj instanceof RechargeGoldBeanStrategy;
    }

    @Override
    public boolean isRechargeSliverBean(Object obj) {
        return obj instanceof RechargeSliverBeanStrategy;
    }

    @Override
    public boolean isYYPayStrategy(Object obj) {
        return obj instanceof YYPayStrategy;
    }

    @Override
    public boolean isWXWapPayStrategy(Object obj) {
        return obj instanceof WXWapPayStrategy;
    }

    /**
     * The mapping from channel to strategy lives in the factory's companion; this only forwards
     * the channel string.
     */
    @Override
    public PayStrategy obtainPayStrategy(String channel) {
        return PayStrategyFactory.Companion.obtainPayStrategy(channel);
    }

    /**
     * Each call constructs a new object, so no two calls return the same strategy instance.
     */
    @Override
    public PayStrategy getAlipayStrategy() {
        return new AlipayStrategy();
    }

    @Override
    public PayStrategy getWXPayStrategy() {
        return new WXPayStrategy();
    }

    @Override
    public PayStrategy getWXWapPayStrategy() {
        return new WXWapPayStrategy();
    }

    @Override
    public PayStrategy getYYPayStrategy() {
        return new YYPayStrategy();
    }

    @Override
    public PayStrategy getQQPayStrategy() {
        return new QQPayStrategy();
    }

    /**
     * The recharge getters return this package's own RechargeStrategy subclasses, which the two
     * recharge checks above recognize.
     */
    @Override
    public RechargeStrategy getRechargeGoldBeanStrategy() {
        return new RechargeGoldBeanStrategy();
    }

    @Override
    public RechargeStrategy getRechargeSliverBeanStrategy() {
        return new RechargeSliverBeanStrategy();
    }
}
