package com.dallevex.statistics;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.log.SLog;

import java.util.Map;

/**
 * Statistics entry point. The upload to the statistics server is not part of this tree: a report
 * is assembled in full and written to the statistics log (SLog).
 */
public class LiveStaticsicsSdk {
    private static final String TAG = "LiveStaticsicsSdk";

    /**
     * Reports one event at once, bypassing any queue: the event id, its description and tab, the
     * common fields of content and then the properties, which win over a field of the same name.
     */
    public static void reportDirectly(String eventId, String eventDesc, String tab,
                                      Map<String, String> properties, StatisticsContent content) {
        StatisticsContent report = new StatisticsContent();
        if (content != null) {
            for (Map.Entry<String, String> field : content.getAll().entrySet()) {
                report.put(field.getKey(), field.getValue());
            }
        }
        report.put("eid", eventId);
        report.put("eid_desc", eventDesc);
        report.put("tab", tab);
        if (properties != null) {
            for (Map.Entry<String, String> prop : properties.entrySet()) {
                report.put(prop.getKey(), prop.getValue());
            }
        }
        SLog.info(TAG, "reportDirectly %s", report.getAll());
    }
}
