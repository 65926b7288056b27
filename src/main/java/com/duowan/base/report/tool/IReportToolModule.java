/*
 * Service contract for the report tool, looked up through ServiceCenter by other code in this
 * package. It hands out the display-time, statistics, ref-tracing, report and hiicat helpers, and
 * offers feedback sending, log upload and live-room click reporting.
 */
package com.duowan.base.report.tool;

import java.util.Map;

/**
 * 对外接口
 */
public interface IReportToolModule {
    IDisplayTimeHelper getDisplayTimeHelper();

    IHuyaStatisAgent getHuyaStatisAgent();

    /**
     * ReportContentUtil and IHuyaRefTracer.RefClickListener fetch the tracer through this accessor
     * on every call, so it must return a usable tracer whenever reports are built or ref clicks
     * happen.
     */
    IHuyaRefTracer getHuyaRefTracer();

    /**
     * @param params   参数
     * @param desc     描述
     * @param listener 回调
     */
    void sendFeedback(Map<String,String> params, String desc, IProgressListener listener);

    /**
     * @param params            参数
     * @param desc              描述
     * @param forceStartTime    强制日志起始时间
     * @param forceStopTime     强制日志结束时间
     * @param progressListener  回调
     */
    void sendFeedbackWithForceSetLogTimeRange(Map<String,String> params,
                                              String desc,
                                              long forceStartTime,
                                              long forceStopTime,
                                              IProgressListener progressListener);

    IHuyaReportHelper getHuyaReportHelper();

    String getLastRef();

    void clearReprotLaterModel();

    void reportLiveRoomInnerClick(String thisPageRef, String originalItemRef, long newPresenterId, int type, long subPageId, int toClick);

    void tryReportAfterGetLivingInfo(long presenterUid, int liveSourceType);

    void uploadLog(String callTime, long startTime, long endTime, long contextId, String errType, IProgressListener listener);

    IHiicatHelper getHiicatHelper();

    void hiddoReport(String event, String pageId);
}
