package com.duowan.kiwi.pay;

/**
 * 兑换模块常量
 *
 */
public class ExchangeConst {

}
