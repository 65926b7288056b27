/*
 * WeChat wap strategy with no members of its own; it inherits decodeUrl and defaultColor.
 */
package com.duowan.kiwi.pay.paystrategy;

public class WXWapPayStrategy extends PayStrategy {
}
