package com.duowan.helper.homepage;

import com.duowan.base.report.tool.LineItemReportInfo;

/**
 * Same as HuyaReportHelper$1, except that itemType is a String and is sent as position name.
 */
public class HuyaReportHelper$3 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String pageId;
    public String moduleId;
    public String itemName;
    public int itemIndex;
    public String itemType;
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
        builder.setPositionName(itemType);
        builder.setUid(startTime);
        builder.setVid(endTime);
        builder.setTraceId(extra);
        HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
    }
}
