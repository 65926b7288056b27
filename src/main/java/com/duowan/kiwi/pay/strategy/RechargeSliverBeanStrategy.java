/*
 * Marker subclass of RechargeStrategy; PayStrategyToolModule identifies it by instanceof.
 */
package com.duowan.kiwi.pay.strategy;

import com.duowan.kiwi.pay.paystrategy.RechargeStrategy;

public class RechargeSliverBeanStrategy extends RechargeStrategy {

}
