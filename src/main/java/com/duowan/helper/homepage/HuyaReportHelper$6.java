package com.duowan.helper.homepage;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportContentUtil;
import com.dallevex.mtp.utils.FP;

public class HuyaReportHelper$6 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String key;
    public String pageId;
    public String moduleId;
    public int positionIndex;
    public int positionCount;
    public String source;
    public String extra;

    @Override
    public void run() {
        // Entries are buffered under the given key, not under one built from pageId and moduleId.
        final String content = ReportContentUtil.buildEventJson(pageId, moduleId, positionIndex, positionCount, source, extra);
        // Empty content is only logged, never buffered; the key is not checked before putting.
        if (FP.empty(content)) {
            KLog.debug("HuyaReportHelper", "[putPageViewReport] is key empty=%b, is content empty=%b",
                    FP.empty(key), FP.empty(content));
        } else {
            HuyaReportHelper.putPageViewReport(reportHelper, key, content, HuyaReportHelper.TYPE_LIVE_CARD);
        }
    }
}
