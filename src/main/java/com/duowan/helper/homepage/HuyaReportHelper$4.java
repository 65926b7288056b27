package com.duowan.helper.homepage;

import androidx.collection.ArrayMap;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportContentUtil;

import java.util.List;

/**
 * 上报并清空该 key 的直播卡片缓存
 */
public class HuyaReportHelper$4 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String pageId;
    public String moduleId;

    @Override
    public void run() {
        // This must match putLineItemReport's key, the joinNonEmpty of entrance and navi, or the
        // lookup finds no list.
        String key = ReportContentUtil.joinNonEmpty(pageId, moduleId);
        final ArrayMap<String, List<String>> reports =
                HuyaReportHelper.getReportMap(reportHelper, HuyaReportHelper.TYPE_LIVE_CARD);
        if (reports == null) {
            return;
        }

        List<String> contentList = reports.get(key);
        // A missing key is skipped; flushReportList itself does nothing for an empty list.
        if (contentList != null) {
            HuyaReportHelper.flushReportList(reportHelper, contentList, HuyaReportHelper.TYPE_LIVE_CARD);
            KLog.debug("HuyaReportHelper", "put_reportAndClear");
        }
    }
}
