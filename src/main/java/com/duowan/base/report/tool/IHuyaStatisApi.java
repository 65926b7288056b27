/*
 * Statistics reporting contract: events go out as a raw map, an event id with a label or a key and
 * label, four int values, structured content, or an event with a label and data map; start and
 * flush are declared alongside them.
 */
package com.duowan.base.report.tool;

import com.dallevex.statistics.core.StatisticsContent;

import java.util.Map;

public interface IHuyaStatisApi {

    void reportMap(Map<String, Object> map);

    void reportEvent(String eid, String label);

    void reportEventLabel(String eid, String key, String label);

    void reportIntValues(int activity, int memory, int live, int data);

    void reportContent(String eid, String key, StatisticsContent content);

    void flush();

    void start();

    public void reportEventWithMap(final String event, final String eventLabel,
                                   Map<String, Object> data);
}
