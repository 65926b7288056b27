package com.duowan.kiwi.pay;

public final class PayConstant {


    /**
     * These nested classes share names with the annotations in pay.annotations, so the imports
     * decide which one is used.
     */
    public static final class CoinType {
    }

    public static final class RechargePage {
    }

    public static class PayError
    {
    }

    public static class PayResult {
    }

    /**
     * 订单状态
     *
     */
    public enum StatusCode {
        /**
         * If codes are mapped by ordinal(), append new values at the end rather than inserting
         * them.
         */
        CODE_SUCCESS, // 充值成功
        CODE_PENDING, // 正在充值
        CODE_FAIL, // 充值失败
        CODE_DATA_ERROR, // 充值数据错误
        CODE_UNKNOWN, // 未知

        CODE_SECURE_ERROR, // 无效签名
        CODE_CODE_DATA_FORMAT_ERROR, // 充值信息格式错误
        CODE_CODE_APP_INFO_ERROR, // 未知的应用ID
        CODE_REQ_ERROR, // 请求参数错误
        CODE_CHANNEL_INFO_ERROR, // 充值通道错误

        CODE_CHANNEL_CONN_ERROR, // 充值通道通信错误
        CODE_CHANNEL_ERROR, // 充值渠道错误
        CODE_INTERNAL_ERROR, // 服务器内部错误
        CODE_UNKNOWN_ERROR, // 未知其他错误
        CODE_CONN_ERROR, // 网络错误
        CODE_ORDER_NOT_EXIST, // 订单不存在
        RISK_ERROR, //风控错误
    }

    /**
     * 调用操作码
     *
     */
    public enum QueryType {
        /**
         * Reordering these constants changes their ordinal() values, so add new ones at the end.
         */
        GetProductList, // 获取充值信息
        Balance, // 余额
        Recharge, // 充值
        VerifyOrder,
        AliAppPayRechargeGetUrl,//应用内支付宝获取订单链接
        AliAppPayRechargeCheckSign
    }

    /**
     * 充值对象
     *
     */
    public enum PayOp {
        none,
        Recharge,
    }
    /**
     * 支付方式
     *
     */
    public enum PayType {
        WeiXinApp, // 微信APP支付
        AliaPay, // 支付宝WAP支付
        AliAppPay, // 支付宝APP支付
        UnionPay, //银联支付
        Sms, // 短信支付
    }

    /**
     * 充值货币单位
     *
     */
    public enum PayUnit {
        RMB, USD
    }

    /**
     * 短信充值流程步骤
     *
     */
    public enum PayStep {
        ORDER_OK, VERIFY_START, SMS_SEND, PAY_FINISH
    }

}
