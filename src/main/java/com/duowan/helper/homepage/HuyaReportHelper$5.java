package com.duowan.helper.homepage;

import com.duowan.base.report.tool.LineItemReportInfo;

/**
 * Sends a prebuilt report through the same buffering path as the builder-based runnables.
 */
public class HuyaReportHelper$5 implements Runnable {
    public HuyaReportHelper reportHelper;
    public LineItemReportInfo reportInfo;

    @Override
    public void run() {
        HuyaReportHelper.postLineItemReport(reportHelper, reportInfo);
    }
}
