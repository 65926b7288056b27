/*
 * Decides whether a push message id should be reported, using a sampling ratio out of 10000 that
 * is read from a server-supplied config map. updateFromConfig parses the
 * "ns.need_push_report_msgid" entry into msgIdRatio on the shared Holder instance, and
 * shouldReport later compares that ratio against the id's remainder modulo 10000.
 */
package com.dallevex.mtp.hyns.report;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class NSPushReporter {

    private static AtomicLong atomicLong = new AtomicLong(0);
    public int msgIdRatio = 0;

    public static NSPushReporter getInstance() {
        return NSPushReporter.Holder.getInstance();
    }

    public int getMsgIdRatio() {
        return msgIdRatio;
    }

    /**
     * 默认1w  若需要上报，则通过设置服务器下发控制项控制 上报概率
     *
     * @param currentMsgId
     * @return
     */
    public boolean shouldReport(long currentMsgId) {
        // Reads the ratio from the shared instance rather than from this. Example: ratio 100
        // passes ids whose remainder is 0 to 99, about 1 in 100; ratio 0 passes no non-negative
        // id, and 10000 or more passes every one.
        if (NSPushReporter.getInstance().getMsgIdRatio() > (currentMsgId % 10000))
            return true;
        return false;
    }

    public final void setMsgIdRatio(int ratio) {
        this.msgIdRatio = ratio;
    }

    public void updateFromConfig(Map<String, String> config) {
        if (config == null) {
            return;
        }

        //需要上报 push msgid，以采样概率
        String key = "ns.need_push_report_msgid";
        if (config.containsKey(key)) {
            String report_ratio = config.get(key);
            MTPApi.LOGGER.info("NSPushReporter", "will updateReportMsgIdRatio: %s", report_ratio);
            if (TextUtils.isEmpty(report_ratio) || "0".equals(report_ratio)) {
                NSPushReporter.getInstance().setMsgIdRatio(0);
            } else {
                try {
                    // A non-numeric value such as "abc" makes parseInt throw, and the catch below
                    // resets the ratio to 0.
                    NSPushReporter.getInstance().setMsgIdRatio(Integer.parseInt(report_ratio));
                } catch (Throwable t) {
                    NSPushReporter.getInstance().setMsgIdRatio(0);
                    MTPApi.LOGGER.error("NSPushReporter", t);
                }
            }
        }
    }

    public static class Holder {
        public static NSPushReporter instance = new NSPushReporter();

        public static NSPushReporter getInstance() {
            return NSPushReporter.Holder.instance;
        }
    }
}
