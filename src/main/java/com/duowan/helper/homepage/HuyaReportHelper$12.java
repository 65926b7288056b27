package com.duowan.helper.homepage;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.base.report.tool.ReportContentUtil;
import com.dallevex.mtp.utils.FP;

/**
 * The batch key is given by the caller and is not derived from entrance and navi. A row with empty
 * content is skipped.
 */
class HuyaReportHelper$12 implements Runnable {
    String entrance;
    String navi;
    int regionIndex;
    int position;
    String positionName;
    String traceId;
    String key;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        final String content = ReportContentUtil.buildReportJson(new LineItemReportInfo.Builder().setEntrance(entrance).setNavi(navi)
                .setRegionIndex(regionIndex).setPositionIndex(position).setPositionName(positionName).setTraceId(traceId).build());
        if (FP.empty(content)) {
            KLog.debug("HuyaReportHelper", "[putPageViewReport] is key empty=%b, is content empty=%b", FP.empty(key), FP.empty(content));
            return;
        }
        reporter.putReport(key, content, 1);
    }
}
