/*
 * Abstract recharge strategy with no members, and it does not extend PayStrategy.
 */
package com.duowan.kiwi.pay.paystrategy;

public abstract class RechargeStrategy {
}
