package com.duowan.helper.homepage;

import com.duowan.base.report.tool.LineItemReportInfo;

/**
 * Unlike HuyaReportHelper$1, itemIndex goes to position index, and no region index or uid is set.
 */
public class HuyaReportHelper$2 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String pageId;
    public String moduleId;
    public String itemName;
    public int itemIndex;
    public long startTime;
    public String extra;

    @Override
    public void run() {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        builder.setEntrance(pageId);
        builder.setNavi(moduleId);
        builder.setRegionName(itemName);
        builder.setPositionIndex(itemIndex);
        builder.setVid(startTime);
        builder.setTraceId(extra);
        HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
    }
}
