/*
 * Maps a pay channel name to a new PayStrategy on each call, with several names sharing one
 * strategy, for example "ZfbHuabei" and "ZfbApp" both give AlipayStrategy. A null or unrecognised
 * channel returns null, which callers must handle.
 */
package com.duowan.kiwi.pay.paystrategy

class PayStrategyFactory {

    companion object {
        fun obtainPayStrategy(payChannel: String?): PayStrategy? {
            return when (payChannel) {
                "WeixinApp", "Wx-WapApp" -> WXPayStrategy()
                "WeixinWap", "Wx-Wap" -> WXWapPayStrategy()
                "ZfbApp", "Zfb-WapApp",
                "ZfbHuabei", "Zfb-WapAppHuabei" ->
                    AlipayStrategy()
                "Yb-Balance-Mobile", "Yb",
                "HuyaB", "Goldbean" -> YYPayStrategy()
                "Qq-WapApp", "QqApp" -> QQPayStrategy()
                "UnionWap" -> UnionPayStrategy()
                else -> null
            }
        }
    }
}
