/*
 * Groups the pay flow's event types as static nested classes, which are sent through ArkUtils.send
 * and told apart by their class. CreateGuardOrder, CreateNobleOrder and CreateSuperFansOrder send
 * the time-sign events here once a signed order exists. The classes fall into guard, super fans
 * and noble sections, each with time-sign, pay-info or query-result events, plus general recharge,
 * verification, order and pay-info events. Classes with no fields act as signals by their type
 * alone. Every payload is set once in a constructor, and most payloads are private with no
 * accessor here.
 */
package com.duowan.kiwi.pay.event;

import androidx.annotation.NonNull;

import com.duowan.HUYA.QueryRechargePageRsp;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.pay.entity.NoblePayResult;
import com.duowan.kiwi.pay.entity.PayInfoData;
import com.duowan.kiwi.pay.entity.PayInfoRsp;
import com.duowan.kiwi.pay.entity.RechargePackageRsp;
import com.duowan.kiwi.pay.entity.SuperFansPayResult;
import com.duowan.kiwi.pay.paystrategy.PayStrategy;
import com.duowan.wup.OrderQueryRsp;

public class PayCallback {

    /**
     * Pairs a recharge package response with an index, both fixed at construction.
     */
    public static class RechargePackageEvent {
        private final RechargePackageRsp packageRsp;
        private final int index;

        public RechargePackageEvent(RechargePackageRsp packageRsp, int index) {
            this.packageRsp = packageRsp;
            this.index = index;
        }
    }

    /*----------守护相关----------*/

    /**
     * 守护购买时间签名成功
     */
    public static class OnGuardGetTimeSign {
        /**
         * Sign data from the guard order step. CreateGuardOrder sends this event only when that
         * data is non-null, just before it starts the guard pay request.
         */
        private final GetTimeSignRsp.GetTimeSignRspData timeSignData;

        public OnGuardGetTimeSign(GetTimeSignRsp.GetTimeSignRspData timeSignData) {
            this.timeSignData = timeSignData;
        }
    }

    /**
     * 守护购买查询失败
     */
    public static class OnQueryGuardPayResultFail {
        /**
         * Error text from a failed guard pay-result query; the Doing and Success classes below are
         * the other outcomes of the same query.
         */
        private final String errorMsg;

        public OnQueryGuardPayResultFail(String  errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * 守护购买查询进行中
     */
    public static class OnQueryGuardPayResultDoing {
    }

    /**
     * 守护购买查询成功,已经支付成功
     */
    public static class OnQueryGuardPayResultSuccess {
        /**
         * Result data for a guard purchase that the query reports as paid.
         */
        private final GuardPayResult.PayResultData payResultData;

        public OnQueryGuardPayResultSuccess(GuardPayResult.PayResultData  payResultData) {
            this.payResultData = payResultData;
        }
    }

    /**
     * 获取守护购买信息失败
     */
    public static class OnGetGuardPayInfoFail {
    }

    /**
     * 获取守护购买信息成功
     */
    public static class OnGetGuardPayInfoSuccess {
        /**
         * Purchase info fetched for guard buying, printed by toString.
         */
        private final PayInfoData payInfoData;

        public OnGetGuardPayInfoSuccess(PayInfoData payInfoData) {
            this.payInfoData = payInfoData;
        }

        @Override
        public String toString() {
            return "OnGetNoblePayInfoSuccess{" + "mPayInfoData=" + payInfoData + "}";
        }

    }
    /*----------守护相关----------*/

    public static class OnQueryRechargeActivePageFail {
    }

    /**
     * Success event for the recharge activity page query, pairing with the field-less fail event
     * above; the page response is marked non-null on both the field and the constructor parameter.
     */
    public static class OnQueryRechargeActivePageSuccess {
        @NonNull
        public final QueryRechargePageRsp pageRsp;

        public OnQueryRechargeActivePageSuccess(@NonNull QueryRechargePageRsp pageRsp) {
            this.pageRsp = pageRsp;
        }
    }
    /*----------超级粉丝团相关---------*/

    /**
     * 超级粉丝团购买时间签名成功
     */
    public static class OnSuperFansGetTimeSign {
        /**
         * Sign data that CreateSuperFansOrder sends once it has a non-null signed order, before
         * SuperFansDoMoneyPay runs.
         */
        private final GetTimeSignRsp.GetTimeSignRspData timeSignData;

        public OnSuperFansGetTimeSign(GetTimeSignRsp.GetTimeSignRspData timeSignData) {
            this.timeSignData = timeSignData;
        }
    }

    /**
     * 贵族购买时间签名成功
     */
    public static class OnNobleGetTimeSign {
        /**
         * Sign data that CreateNobleOrder sends once it has a non-null signed order, before
         * NobleDoMoneyPay runs.
         */
        private final GetTimeSignRsp.GetTimeSignRspData timeSignData;

        public OnNobleGetTimeSign(GetTimeSignRsp.GetTimeSignRspData timeSignData) {
            this.timeSignData = timeSignData;
        }
    }
    /**
     * 超级粉丝团购买查询
     */
    public static class OnQuerySuperFansPayResultFail {
        /**
         * Error text for a failed super fans pay-result query; the Doing and Success classes below
         * are the other outcomes.
         */
        private final String errorMsg;

        public OnQuerySuperFansPayResultFail(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Field-less signal that the super fans pay result is still pending.
     */
    public static class OnQuerySuperFansPayResultDoing {
    }

    public static class OnQuerySuperFansPayResultSuccess {
        /**
         * Paid result data of a super fans purchase.
         */
        private final SuperFansPayResult.PayResultData payResultData;

        public OnQuerySuperFansPayResultSuccess(SuperFansPayResult.PayResultData payResultData) {
            this.payResultData = payResultData;
        }
    }

    /*----------超级粉丝团相关----------*/

    /*----------贵族相关----------*/
    /**
     * 贵族查询购买结果失败
     */
    public static class OnQueryNoblePayResultFail {
        /**
         * Error text for a failed noble pay-result query; the Doing and Success classes below are
         * the other outcomes.
         */
        private final String errorMsg;

        public OnQueryNoblePayResultFail(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
    /**
     * 贵族查询购买结果进行中
     */
    public static class OnQueryNoblePayResultDoing {
    }

    /**
     * 贵族查询购买结果成功
     */
    public static class OnQueryNoblePayResultSuccess {
        /**
         * Paid result data of a noble purchase.
         */
        private final NoblePayResult.PayResultData payResultData;

        public OnQueryNoblePayResultSuccess(NoblePayResult.PayResultData payResultData) {
            this.payResultData = payResultData;
        }
    }
    /*----------贵族相关----------*/

    /**
     * 充值校验成功
     */
    public static class OnVerifySuccess {

        /**
         * Payload of a passed verification, read through getData and printed by toString.
         */
        private Object data;

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            return "OnVerifySuccess{" + "mData=" + data + "}";
        }
    }

    /**
     * 充值失败事件
     */
    public static class OnRechargeFail {

        /**
         * Result code and message of a failed recharge, stored exactly as given.
         */
        private final int code;
        private final String msg;

        public OnRechargeFail(int code, String msg) {
            this.code = code;
            this.msg = msg;

        }
    }

    /**
     * 兑换:
     * 金币兑换成功的回调
     */
    public static class OnRechargeSuccessFromExchange {
    }

    /**
     * 银联获取地址成功
     */
    public static class OnGetUnionPayUrl {
    }

    /**
     * 充值成功
     */
    public static class OnRechargeSuccess {
    }

    /**
     * 摸金界面拿不到支付渠道事件处理
     */
    public static class OnGetOrderInfoFail {
    }

    /**
     * 需要校验事件
     */
    public static class OnNeedVerification {

        /**
         * Verification URL, together with the tip text that goes with it.
         */
        private final String verifyUrl;
        private final String verifyTip;

        public OnNeedVerification(String verifyUrl, String verifyTip) {
            this.verifyUrl = verifyUrl;
            this.verifyTip = verifyTip;
        }
    }

    /**
     * 获取订单信息成功
     */
    public static class OnGetOrderInfoSuccess {

        /**
         * Pairs the pay strategy in use with the data returned by the pay request.
         */
        private final PayStrategy payStrategy;
        private final DoMoneyPayRsp.DoMoneyPayRspData payData;

        public OnGetOrderInfoSuccess(PayStrategy payStrategy, DoMoneyPayRsp.DoMoneyPayRspData data) {
            this.payStrategy = payStrategy;
            this.payData = data;
        }

    }

    /**
     * 查询订单状态响应
     */
    public static class OnQueryOrderStatusRsp {

        /**
         * Holds the outcome flag, the raw query response and the queried order id, so a listener
         * can match a response to its order. The flag is stored apart from the response, and
         * nothing here ties the two together.
         */
        public final boolean success;
        public final OrderQueryRsp orderQueryRsp;
        public final String orderId;

        public OnQueryOrderStatusRsp(boolean success, OrderQueryRsp orderQueryRsp, String orderId) {
            this.success = success;
            this.orderQueryRsp = orderQueryRsp;
            this.orderId = orderId;
        }

    }

    /**
     * 获取时间签名成功
     */
    public static class OnGetTimeSignSuccess {

        /**
         * Sign string returned by the time-sign step.
         */
        public final String timeSign;

        public OnGetTimeSignSuccess(String timeSign) {
            this.timeSign = timeSign;
        }

    }

    /**
     * 获取购买信息失败
     */
    public static class OnGetNoblePayInfoFail {
    }

    /**
     * 获取购买信息成功
     */
    public static class OnGetNoblePayInfoSuccess {
        /**
         * Purchase info fetched for noble buying, printed by toString.
         */
        private final PayInfoData payInfoData;

        public OnGetNoblePayInfoSuccess(PayInfoData payInfoData) {
            this.payInfoData = payInfoData;
        }

        @Override
        public String toString() {
            return "OnGetNoblePayInfoSuccess{" + "mPayInfoData=" + payInfoData + "}";
        }

    }

    /**
     *  获取支付方式响应
     */
    public static class OnGetPayInfoFail {

        /**
         * Code of a failed pay-info fetch.
         */
        public final int code;

        public OnGetPayInfoFail(int code) {
            this.code = code;

        }

    }

    /**
     *  获取支付方式成功
     */
    public static class OnGetPayInfoSuccess {

        /**
         * Status stored next to the pay-info response; the status is public while the response
         * itself is private.
         */
        public final int status;

        private final PayInfoRsp payInfoRsp;

        public OnGetPayInfoSuccess(PayInfoRsp payInfoRsp, int status) {
            this.payInfoRsp = payInfoRsp;
            this.status = status;
        }
    }
}
