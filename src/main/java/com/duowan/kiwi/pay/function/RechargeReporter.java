/*
 * Times the stages of a recharge and sends each duration with its outcome to IMonitorCenter. One
 * shared instance keeps the start marks, the recharge and pay types and the order id between
 * calls. So startRecharge must run before the order-create reports, and markDoMoneyPayStart before
 * the doMoneyPay reports. Otherwise durations are measured from an older mark or from zero. The
 * order id stored by an order-create report is attached to every later report until the next
 * startRecharge clears it.
 */
package com.duowan.kiwi.pay.function;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 充值上报报表
 */
public final class RechargeReporter {
    /**
     * Wall-clock mark in milliseconds set by startRecharge, from which order-create durations are
     * measured.
     */
    private long startTime;
    private long doMoneyPayStartTime;
    private long payStartTime;
    /**
     * Starts empty and is reset by startRecharge, so reports sent before an order exists carry an
     * empty id.
     */
    private String orderId = "";
    private String rechargeType;
    private String payType;

    private RechargeReporter() {
    }

    /**
     * The instance is created when getInstance first touches this holder, and class initialization
     * makes that happen exactly once.
     */
    static class InstanceHolder {
        private static final RechargeReporter instance = new RechargeReporter();

        private InstanceHolder() {
        }
    }

    public static RechargeReporter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * GetTimeSign接口开始
     */
    public void startRecharge(@NonNull String rechargeType, @NonNull String payType) {
        startTime = System.currentTimeMillis();
        this.rechargeType = rechargeType;
        this.payType = payType;
        orderId = "";

        KLog.debug("RechargeReporter", "onGetTimeSignStart rechargeType=%s, payType=%s", rechargeType, payType);
    }

    //GetTimeSign接口请求失败
    public void reportOrderCreateFailure(@NonNull String orderId, String msg) {
        reportOrderCreateTime2(orderId, 0, 0, msg);
    }

    //GetTimeSign接口返回错误
    public void reportOrderCreateError(int retCode, String msg) {
        // No order id exists on this path, so an empty id is stored and reported with success 1.
        reportOrderCreateTime2("", 1, retCode, msg);
    }

    //doMoneyPay接口开始
    public void markDoMoneyPayStart() {
        doMoneyPayStartTime = System.currentTimeMillis();
    }

    //doMoneyPay接口请求失败
    public void reportDoMoneyPayFailure(String msg) {
        reportDoMoneyPayTime2(0, 0, msg);
    }

    //doMoneyPay接口回调成功
    public void reportDoMoneyPaySuccess(int retCode, String msg) {
        reportDoMoneyPayTime2(1, retCode, msg);
    }

    //充值成功
    public void reportPayFailure() {
        reportPayTime2(0, 0);
    }

    //充值回调
    public void reportPayResult(int retCode) {
        reportPayTime2(1, retCode);
    }

    //充值请求耗时统计
    private void reportOrderCreateTime2(String orderId, int success, int retCode, String msg) {
        // Stored so that the later doMoneyPay and pay reports carry the same id.
        this.orderId = orderId;
        // For example, a start at 1000 ms and a report at 1350 ms give costTime 350. Gaps longer
        // than about 24.8 days overflow the int cast.
        int costTime = (int) (System.currentTimeMillis() - startTime);
        KLog.debug("RechargeReporter", "reportOrderCreateTime mOrderId=%s, costTime=%d, success=%d, retCode=%d", this.orderId, costTime, success, retCode);
        ServiceCenter.getService(IMonitorCenter.class).reportOrderCreateTime(costTime, success, retCode, rechargeType, payType, orderId, msg);
    }

    //doMoneyPay耗时统计
    private void reportDoMoneyPayTime2(int success, int retCode, String msg) {
        int costTime = (int) (System.currentTimeMillis() - doMoneyPayStartTime);
        KLog.debug("RechargeReporter", "onDoMoneyPaySuccess mOrderId=%s, costTime=%d, success=%d, retCode=%d", orderId, costTime, success, retCode);
        ServiceCenter.getService(IMonitorCenter.class).reportDoMoneyPayTime(costTime, success, retCode, rechargeType, payType, orderId, msg);
    }

    //充值响应耗时统计
    public void reportPayTime2(int success, int retCode) {
        int costTime = (int) (System.currentTimeMillis() - payStartTime);
        KLog.debug("RechargeReporter", "onPayRsp mOrderId=%s, costTime=%d, success=%d, retCode=%d", orderId, costTime, success, retCode);
        // Pay reports always send an empty message.
        ServiceCenter.getService(IMonitorCenter.class).reportPayTime(costTime, success, retCode, rechargeType, payType, orderId, "");
    }

}
