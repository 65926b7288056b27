package com.duowan.helper.homepage;

import com.duowan.base.report.tool.LineItemReportInfo;

/**
 * Builds a line-item report when run. pageId and moduleId become entrance and navi, which form the
 * buffer key.
 */
public class HuyaReportHelper$1 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String pageId;
    public String moduleId;
    public String itemName;
    public int itemIndex;
    public int itemType;
    public long startTime;
    public long endTime;
    public String extra;

    @Override
    public void run() {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        builder.setEntrance(pageId);
        builder.setNavi(moduleId);
        builder.setRegionName(itemName);
        builder.setRegionIndex(itemIndex);
        builder.setPositionIndex(itemType);
        builder.setUid(startTime);
        builder.setVid(endTime);
        builder.setTraceId(extra);
        HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
    }
}
