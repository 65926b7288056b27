package com.duowan.helper.homepage;

import androidx.collection.ArrayMap;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportContentUtil;

import java.util.List;

/**
 * Flushes the pending live-card rows for entrance_navi at once, without channel parameters.
 */
class HuyaReportHelper$10 implements Runnable {
    String entrance;
    String navi;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        final String logId = ReportContentUtil.joinNonEmpty(entrance, navi);
        ArrayMap<String, List<String>> reportMap = HuyaReportHelper.getReportMap(reporter, 1);
        if (reportMap == null) {
            return;
        }
        List<String> content = reportMap.get(logId);
        if (content != null) {
            // The list is emptied in place and stays in the map.
            reporter.reportAndClear(content, 1);
            KLog.debug("HuyaReportHelper", "put_reportAndClear");
        }
    }
}
