/*
 * Service facade that forwards each report-tool request to static helpers or their singletons.
 * Getters hand back shared helper instances, live-room calls go to ReportEnterLiveRoomHelper, log
 * and feedback uploads go to AutoAnalyzeLogReport, and event reports go to HiicatHelper. It keeps
 * no state of its own, so each call's behaviour, threading and failure handling come from the
 * delegate.
 */
package com.duowan.tool;

import com.duowan.base.report.tool.IDisplayTimeHelper;
import com.duowan.base.report.tool.IHiicatHelper;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.IHuyaStatisAgent;
import com.duowan.base.report.tool.IProgressListener;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.report.HuyaRefTracer;
import com.duowan.biz.report.hiido.HuyaStatisAgent;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.biz.report.monitor.util.HiicatHelper;
import com.duowan.biz.uploadLog.logautoanalyze.AutoAnalyzeLogReport;
import com.duowan.helper.homepage.HuyaReportHelper;
import com.duowan.kiwi.base.report.ReportEnterLiveRoomHelper;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.util.Map;

public class ReportToolModule extends AbsXService implements IReportToolModule {
    @Override
    public IDisplayTimeHelper getDisplayTimeHelper() {
        // Returns the helper's getInstance result rather than a new object, so every caller shares
        // the same instance and its state.
        return DisplayTimeHelper.getInstance();
    }

    @Override
    public IHuyaStatisAgent getHuyaStatisAgent() {
        return HuyaStatisAgent.getInstance();
    }

    @Override
    public IHuyaRefTracer getHuyaRefTracer() {
        return HuyaRefTracer.getInstance();
    }


    @Override
    public IHuyaReportHelper getHuyaReportHelper() {
        return HuyaReportHelper.getInstance();
    }

    @Override
    public String getLastRef() {
        // The value comes from whatever ReportEnterLiveRoomHelper last recorded, so it depends on
        // earlier live-room reports.
        return ReportEnterLiveRoomHelper.getLastRef();
    }

    @Override
    public void clearReprotLaterModel() {
        ReportEnterLiveRoomHelper.clearReprotLaterModel();

    }

    @Override
    public void reportLiveRoomInnerClick(String thisPageRef, String originalItemRef, long newPresenterId, int type, long subPageId, int toClick) {
        // All six arguments pass through unchanged in the same order.
        ReportEnterLiveRoomHelper.reportLiveRoomInnerClick(thisPageRef, originalItemRef, newPresenterId, type, subPageId, toClick);
    }

    @Override
    public void tryReportAfterGetLivingInfo(long presenterUid, int liveSourceType) {
        ReportEnterLiveRoomHelper.tryReportAfterGetLivingInfo(presenterUid, liveSourceType);
    }

    @Override
    public void sendFeedback(Map<String, String> extraLogs, String callTime, IProgressListener listener) {
        AutoAnalyzeLogReport.sendFeedback(extraLogs, callTime, listener);
    }

    @Override
    public void uploadLog(String callTime, long startTime, long endTime, long contextId, String errType, IProgressListener listener) {
        // The start and end times bound the uploaded log range; contextId and errType are
        // forwarded unchanged.
        AutoAnalyzeLogReport.uploadLog(callTime, startTime, endTime, contextId, errType, listener);

    }

    @Override
    public void sendFeedbackWithForceSetLogTimeRange(Map<String, String> extraLogs, String callTime, long startTime, long endTime, IProgressListener listener) {
        // Uses the range variant of sendFeedback, which also takes the caller's startTime and
        // endTime.
        AutoAnalyzeLogReport.sendFeedbackWithRange(extraLogs, callTime, startTime, endTime, listener);

    }

    @Override
    public IHiicatHelper getHiicatHelper() {
        return HiicatHelper.getInstance();
    }

    @Override
    public void hiddoReport(String event, String pageId) {
        // Reports through HiicatHelper's static reportEvent, not through the instance that
        // getHiicatHelper returns.
        HiicatHelper.reportEvent(event,pageId);
    }


}
