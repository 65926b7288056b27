package com.duowan.helper.homepage;

import com.duowan.base.report.tool.LineItemReportInfo;

/**
 * Reports a prebuilt row into the live-card batch.
 */
class HuyaReportHelper$11 implements Runnable {
    LineItemReportInfo lineItemReportInfo;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        reporter.putLineItemReport(lineItemReportInfo);
    }
}
