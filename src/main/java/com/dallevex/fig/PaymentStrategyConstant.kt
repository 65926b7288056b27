/*
 * Integer ids for payment channels, grouped in tens: 1 for Alipay, 10 and 11 for WeChat app and
 * wap, 20 for QQ, 30 for UnionPay.
 */
package com.dallevex.fig

/**
 * 支付渠道的config数据
 */
object PaymentStrategyConstant {
    // --------------------------------- 支付渠道 ---------------------------------
    const val ALI_PAY_CHANNEL         = 1      //虎牙支付宝-手机直接支付
    const val WX_PAY_CHANNEL          = 10     //虎牙微信-手机直接支付
    const val WX_WAP_PAY_CHANNEL      = 11     //虎牙微信wap支付
    const val QQ_PAY_CHANNEL          = 20     //虎牙QQ-手机直接支付
    const val UNION_PAY_CHANNEL       = 30     //虎牙银联-手机直接支付
}
