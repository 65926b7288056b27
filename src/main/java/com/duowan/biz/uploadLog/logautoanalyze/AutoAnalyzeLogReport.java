/*
 * Submits a user's feedback report to the feedback server and, when the server asks for logs,
 * uploads the logs covering the relevant time window. sendFeedback is sendFeedbackWithRange with
 * no range, so the server chooses it. sendFeedbackWithRange fills a default feedback type and
 * sends AddFeedBack. On an accepted response it reports the feedback to the monitor center and
 * calls uploadLog, which runs UploadLogTask with the caller's progress listener. Each failure of
 * the feedback request ends in progressListener.onFail when a listener is given.
 */
package com.duowan.biz.uploadLog.logautoanalyze;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.tool.IProgressListener;
import com.duowan.biz.uploadLog.logautoanalyze.Response.AddFeedBackRsp;
import com.duowan.biz.uploadLog.logautoanalyze.function.AddFeedBack;
import com.duowan.biz.uploadLog.logautoanalyze.function.UploadLogTask;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.Map;

/**
 * 自动化分析日志 反馈问题日志上报服务
 */

public class AutoAnalyzeLogReport {

    /**
     * Passing 0 for both ends makes sendFeedbackWithRange use the range the server returns.
     */
    public static void sendFeedback(Map<String, String> params, String sysLogPath, IProgressListener progressListener) {
        sendFeedbackWithRange(params, sysLogPath, 0, 0, progressListener);
    }

    public static void sendFeedbackWithRange(final Map<String, String> params, final String sysLogPath, final long startTime, final long endTime, final IProgressListener progressListener) {
        // A missing or empty fbType is replaced with the localized "other" type string; a null
        // params map is left null, and AddFeedBack then starts from an empty map.
        if (params != null && FP.empty(params.get("fbType"))) {
            params.put("fbType", BaseApp.gContext.getString(com.duowan.kiwi.base.report.R.string.type_other));
        }
        new AddFeedBack(params) {
            @Override
            public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean b) {
                if (addFeedBackRsp == null) {
                    KLog.error(AutoAnalyzeLogReport.class.getSimpleName(), "sendfeedback onResponse fail! addFeedBackRsp is null.");
                    if (progressListener != null) {
                        progressListener.onFail(null);
                    }
                    return;
                }
                String rspResult = addFeedBackRsp.getResult();
                String rspReqLog = addFeedBackRsp.getIsRequireLog();
                // Success needs both result and isRequireLog to equal "1"; feedback accepted
                // without a log request still takes the failure branch and calls onFail with the
                // server's description.
                boolean isRspOK = TextUtils.equals(rspResult, "1") && TextUtils.equals(rspReqLog, "1");

                if (isRspOK) {
                    long beginTimeS = addFeedBackRsp.getLogBeginTime(), endTimeS = addFeedBackRsp.getLogEndTime();
                    if (progressListener != null) {
                        // Progress is reported with both values -1 once the feedback is accepted
                        // and before the upload starts.
                        progressListener.onProgress(-1, -1);
                    }
                    String fbId = addFeedBackRsp.getFbId();
                    long rangeStart = startTime, rangeEnd = endTime;
                    // The caller's range is used only when both ends are non-zero; if either is 0,
                    // the server's begin and end times replace both, so startTime 1000 with
                    // endTime 0 yields the server range.
                    if (rangeStart == 0 || rangeEnd == 0) {
                        rangeStart = beginTimeS;
                        rangeEnd = endTimeS;
                    }
                    // The hours figure uses integer division, so a range of 5,400,000 ms logs as
                    // 1h rather than 1.5h.
                    KLog.info(AutoAnalyzeLogReport.class.getSimpleName(), "sendFeedback onResponse OK. fbId: %s, timeRange:[%s,%s]->%sh", fbId, rangeStart, rangeEnd, ((rangeEnd - rangeStart) / 1000 / 60 / 60));
                    // 上报反馈数据
                    ServiceCenter.getService(IMonitorCenter.class).reportFeedbackInfo(params, fbId, 0);
                    // 结束时间延后五分钟，取一段时间的全量日志
                    uploadLog(fbId, rangeStart, rangeEnd + 5 * 60 * 1000, addFeedBackRsp.getMaxFileSize(), sysLogPath, progressListener);
                } else {
                    String desc = addFeedBackRsp.getDescription();
                    KLog.error(AutoAnalyzeLogReport.class.getSimpleName(), "sendfeedback onResponse fail! desc:%s | result:%s, isReqLog:%s", desc, rspResult, rspReqLog);
                    if (progressListener != null) {
                        progressListener.onFail(desc);
                    }
                }

            }

            @Override
            public void onError(DataException p1, Transporter<?, ?> transporter) {
                // The base handler runs first; the listener then gets onFail(null), the same as
                // for a null response.
                super.onError(p1, transporter);
                KLog.info(AutoAnalyzeLogReport.class.getSimpleName(), "sendfeedback onError! trans: %s", transporter);
                if (progressListener != null) {
                    progressListener.onFail(null);
                }
            }
        }.execute();
    }

    /**
     * Unlike the push path, this builds the task with sysLogPath, and it attaches the listener
     * before execute2 starts the task.
     */
    public static void uploadLog(String fbId, long startTime, long endTime, long maxFileSize, String sysLogPath, IProgressListener progressListener) {
        UploadLogTask uploadLogTask = new UploadLogTask(fbId, startTime, endTime, maxFileSize, sysLogPath);
        uploadLogTask.setProgressListener(progressListener);
        uploadLogTask.execute2();
    }
}
