/*
 * Keeps one statistics object per name, created on first request as a LiveStatsCompatImpl and
 * stored in the static instances map. Every API method in this base class has an empty body, and
 * the two String getters return null. Callers obtain an instance through getInstance or
 * getDefault, so all behaviour comes from the object created there.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.content.Context;

import com.dallevex.statistics.core.CommonFieldProvider;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiveStatsCompat {
    /**
     * Shared by every caller in the process; entries are never removed, so a name keeps the same
     * instance for the life of the process.
     */
    public static Map<String, LiveStatsCompat> instances = new ConcurrentHashMap<>();

    /**
     * 获取命名的统计实例
     * @param name 实例名称
     * @return 统计实例
     */
    public static LiveStatsCompat getInstance(String name) {
        // Locking the map makes check and insert one step, so two threads asking for a new name
        // receive the same instance; a null name throws NullPointerException because
        // ConcurrentHashMap rejects null keys.
        synchronized(instances) {
            if (!instances.containsKey(name)) {
                instances.put(name, new LiveStatsCompatImpl());
            }
            return instances.get(name);
        }
    }

    /**
     * 获取默认统计实例
     * @return 默认统计实例
     */
    public static LiveStatsCompat getDefault() {
        // Equivalent to getInstance("default"), so it shares that entry with any caller using the
        // same name.
        return getInstance("default");
    }

    // 接口方法声明
    public synchronized void init(Context context, StatisticsOption config, StatisticsUidProvider uidProvider){};
    public void trackEvent(String type, String name, String value, String context2, StatisticsContent extData) {};
    public void trackEventWithParams(String type, String name, String tab, Map<String, String> props, StatisticsContent extData) {};
    public void trackContent(StatisticsContent content) {};
    public void setCommonFieldProvider(CommonFieldProvider provider) {};
    public void setUserId(String uid) {};
    public void setDebugMode(boolean debug) {};
    public void setServerUrl(String url) {};
    public void setAppKey(String appId) {};
    public void setChannelId(String channel) {};
    public void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {};
    public void setLogger(IL logger) {};
    public void setSessionId(Long sessionId) {};
    public void setAppVersion(String version) {};
    public void setDeviceId(String deviceId) {};
    public void setToken(String token) {};
    public void setReportInterval(long interval) {};
    public void setEndpoint(String endpoint) {};
    /**
     * Has no effect unless the created instance overrides it.
     */
    public void flush() {};
    public void recordDuration(long pageId, long duration) {};
    public void recordDurationWithContent(long pageId, long duration, StatisticsContent content) {};
    public void submit(StatisticsContent content) {};
    public void startSession() {};
    /**
     * Returns null in this base class; callers must handle that.
     */
    public String getSessionId() { return null; };
    /**
     * Likewise returns null here, whatever context is passed.
     */
    public String getDeviceInfo(Context context) { return null; };
    public void trackLiveEvent(String type, String k1, String v1, String k2, String v2, String k3, String v3, String k4, StatisticsContent content) {};
    public void onActivityStart(Activity activity) {};
    public void onActivityStop(Activity activity) {};
    public void setHeartbeatInterval(long interval) {};
    public void setProperty(String key, String value) {};
    public void setEnabled(boolean enabled) {};
    public void reset() {};
    public void trackLongEvent(String type, String eventId, Long value, StatisticsContent content) {};
    public void trackMapEvent(String type, String eventId, String param1, Map<String, String> props, StatisticsContent content) {};
    /**
     * Both batch methods do nothing in this class, so a list passed here is never read.
     */
    public void submitBatch(List<StatisticsContent> contents) {};
    public void submitBatchWithFlag(List<StatisticsContent> contents, boolean flag) {};
    public void trackValueEvent(String type, String eventId, Long value, StatisticsContent content) {};
    public void trackStringEvent(String type, String eventId, String value, StatisticsContent content) {};
    public void trackFullEvent(String type, String eventId, String label, String extra1, StatisticsContent content) {};
    public void trackPropertiesEvent(String type, String eventId, Map<String, String> properties, StatisticsContent content) {};
    /**
     * As with every method above, the event is dropped unless the created instance overrides it.
     */
    public void trackCountEvent(String type, String eventId, Long count, StatisticsContent content) {};
}
