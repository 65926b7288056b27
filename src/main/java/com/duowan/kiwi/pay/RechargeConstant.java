/*
 * Empty interface in the pay package; it declares no constants or methods.
 */
package com.duowan.kiwi.pay;

public interface RechargeConstant {
}
