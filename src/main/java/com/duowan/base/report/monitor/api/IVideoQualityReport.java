/*
 * Receives video quality data as report objects for quality, stage time and send abnormalities,
 * plus the render-start time and a status string for FLV over HTTP.
 */
package com.duowan.base.report.monitor.api;

import com.duowan.base.report.data.ReportVideoQualityData;
import com.duowan.base.report.data.ReportVideoSendAbnormalityData;
import com.duowan.base.report.data.ReportVideoStageTimeData;

/**
 * 视频质量相关的数据上报
 */
public interface IVideoQualityReport {

    void reportVideoQuality(ReportVideoQualityData data);

    void onVideoStageTime(ReportVideoStageTimeData data);

    void onVideoSendAbnormality(ReportVideoSendAbnormalityData data);

    /**
     * 视频开始渲染
     *
     * @param timeMs rendering time
     */
    void onRenderStart(long timeMs);

    void onFlvOverHttpStatus(String status);
}
