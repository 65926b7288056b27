package com.dallevex.statistics;

import android.content.Context;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;
import com.dallevex.statistics.log.SLog;

import java.util.Map;

/**
 * Statistics entry point of the app, acting on the default {@link LiveStatsCompat} instance. The
 * upload to the statistics server is not part of this tree: a report is assembled in full and
 * written to the statistics log (SLog).
 */
public class LiveStaticsicsSdk {
    private static final String TAG = "LiveStaticsicsSdk";

    private static LiveStatsCompatImpl sdk() {
        return (LiveStatsCompatImpl) LiveStatsCompat.getDefault();
    }

    public static void init(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
        sdk().init(context, option, uidProvider);
        sdk().startSession();
    }

    public static void registerActivityLifecycleMonitor() {
        sdk().registerActivityLifecycleMonitor();
    }

    public static void setSguid(String sguid) {
        sdk().setDeviceId(sguid);
    }

    public static void setExperiment(String experiment) {
        sdk().setExperiment(experiment);
    }

    public static void setPrivacyAuthority(boolean authority) {
        sdk().setPrivacyAuthority(authority);
    }

    /** Writes each report at info level instead of debug. */
    public static void setDetailsLogEnable(boolean enable) {
        sdk().setDebugMode(enable);
    }

    public static void realTimeReport(boolean isOpen) {
        sdk().realTimeReport(isOpen);
    }

    public static void pauseReport(long delayMillis) {
        sdk().pauseReport(delayMillis);
    }

    public static void setSessionTimeOut(long timeoutMillis) {
        sdk().setSessionTimeOut(timeoutMillis);
    }

    public static void chnStartUp() {
        sdk().chnStartUp();
    }

    public static void chnEndUp(long sid, long subSid) {
        sdk().chnEndUp(sid, subSid);
    }

    public static void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {
        sdk().setLiveCommonFieldProvider(provider);
    }

    public static void setLogImp(IL logImp) {
        sdk().setLogger(logImp);
    }

    public static void reportEvent(String eventId, String eventDesc, Long dur, StatisticsContent content) {
        sdk().trackLongEvent(eventId, eventDesc, dur, content);
    }

    public static void reportLiveEvent(String eventId, String eventDesc, Long dur, StatisticsContent content) {
        sdk().reportLiveEvent(eventId, eventDesc, dur, content);
    }

    public static void reportStatisticContentAll(StatisticsContent content) {
        sdk().submit(content);
    }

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
