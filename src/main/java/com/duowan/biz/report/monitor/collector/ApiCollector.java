/*
 * Decides whether a finished ApiStat becomes a tx_response_time metric, and separately sends
 * per-policy response detail counts. onConfigChanged sets the enabled and details switches. The
 * critical API list comes from the dynamic config, read once after onStart and again on each
 * config event. reportApiStat reports when reporting is enabled or the path is critical. In both
 * cases it hands the stat back to IApiStatManager for recycling.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApiCollector implements OnStatusChangeListener {

    private static final String TAG = "ApiCollector";
    private static final String CONFIG_KEY_MONITOR_CRITICAL_API = "MonitorCriticalAPI";

    /**
     * When false, only paths found in criticalApis are reported as response times.
     */
    public boolean enabled;
    /**
     * Gates reportResponseDetail in non-debuggable builds. Debuggable builds send detail
     * regardless.
     */
    public boolean details;
    /**
     * Null until the first successful parse. It is replaced only by a non-empty parsed list, so an
     * empty or malformed config keeps the previous list.
     */
    public List<String> criticalApis;

    public ApiCollector() {}

    @Override
    public void onConfigChanged(JSONObject switcher) {
        // A missing switcher object turns both switches off rather than keeping the old values.
        if (switcher != null) {
            enabled = switcher.optBoolean("enabled");
            details = switcher.optBoolean("details");
        } else {
            enabled = false;
            details = false;
        }
    }

    @NonNull
    public final ArrayList<Dimension> buildDimensions(ApiStat stat) {
        ArrayList<Dimension> dimension = new ArrayList<>();
        ListEx.add(dimension, new Dimension("schema",
                stat.scheme != null ? stat.scheme.toString() : "none"));
        ListEx.add(dimension, new Dimension("authority", nullToNone(stat.host)));
        ListEx.add(dimension, new Dimension("path", nullToNone(stat.path)));
        ListEx.add(dimension, new Dimension("dataType",
                stat.dataType != null ? stat.dataType.toString() : "none"));
        return dimension;
    }

    public final String nullToNone(String text) {
        return text == null ? "none" : text;
    }

    public final void parseCriticalApis(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }

        // The value must be a JSON array of strings, for example ["/a/b","/c"]. Any parse or type
        // failure is logged and leaves criticalApis unchanged.
        String string = result.get(CONFIG_KEY_MONITOR_CRITICAL_API);
        if (!FP.empty(string)) {
            try {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(string);
                Gson gson = new Gson();
                Type listStringType = new TypeToken<List<String>>() {
                }.getType();
                List<String> list = gson.fromJson(jsonElement, listStringType);

                // An empty array such as "[]" also leaves the previous list in place, so the list
                // cannot be cleared through config.
                if (FP.empty(list)) {
                    return;
                }

                criticalApis = list;
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse MonitorCriticalAPI error ", e);
            }
        }
    }

    public final boolean isCriticalApi(String api, List<String> criticalApis) {
        KLog.debug(TAG, "isMonitorCriticalApi %s,%s", api, FP.empty(criticalApis) ? "false" : ListEx.contains(criticalApis, api));
        // Matching is exact membership of the whole path string, with no prefix matching. A null
        // or empty list never matches.
        return !FP.empty(criticalApis) && ListEx.contains(criticalApis, api);
    }

    public void reportResponseDetail(String api, String policy, Map<String, Integer> detail) {
        // Detail is sent only when the build is debuggable or the details switch is on.
        if (!ArkValue.debuggable()
                && !details) {
            return;
        }
        if (detail == null
                || detail.size() == 0
                || TextUtils.isEmpty(api)) {
            return;
        }
        MetricDetail m = MonitorSDK.createMetricDetail("api", "tx_response_detail");
        ArrayList<Dimension> dimension = new ArrayList<>();
        ListEx.add(dimension, new Dimension("policy_type", policy));
        ListEx.add(dimension, new Dimension("path", api));
        Set<String> keys = MapEx.keySet(detail);
        ArrayList<Field> f = new ArrayList<>();
        // Null or negative counts are skipped. For example, {"a":3,"b":-1} sends only field a=3.
        // If every entry is skipped, nothing is sent.
        if (keys != null) {
            for (String key : keys) {
                Integer value = MapEx.getOrDefault(detail, key, null);
                if (value == null || value < 0) {
                    continue;
                }
                ListEx.add(f, new Field(key, value));
            }
        }

        if (f.size() > 0) {
            m.vFiled = f;
            m.vDimension = dimension;
            MonitorSDK.request(m);
        }
    }

    /**
     * A non-null stat is always recycled, whether it was reported or not, so callers must not use
     * it after this call. Only a positive costTime is reported.
     */
    public void reportApiStat(ApiStat stat) {
        if (stat == null) {
            return;
        }

        // For example, with enabled false and the stat's path listed in criticalApis, the stat is
        // still reported. A costTime of 0 is never sent.
        if ((enabled || isCriticalApi(stat.path, criticalApis)) && shouldReport(stat)) {
            if (stat.costTime > 0) {
                reportResponseTime(stat);
            }
        }
        // Runs after reporting because reportResponseTime copies the stat's values into the metric
        // synchronously. Recycling earlier would reset them before they were read.
        ServiceCenter.getService(IApiStatManager.class).recycle(stat);
    }

    public final void reportResponseTime(ApiStat stat) {
        // A sample whose suspendDuration is above 30 * 1000 = 30000 is dropped entirely.
        if (stat.suspendDuration > 30 * 1000) {
            return;
        }

        MetricDetail m = MonitorSDK.createMetricDetail("api", "tx_response_time");
        m.vDimension = buildDimensions(stat);
        // A freshly created MetricDetail may have no extra-log list, so one is created before
        // suspend_time is added.
        if (m.vExLog == null) {
            m.setVExLog(new ArrayList<Dimension>());
        }
        ListEx.add(m.vExLog, new Dimension("suspend_time", String.valueOf(stat.suspendDuration)));
        ListEx.add(m.vDimension, new Dimension("success", String.valueOf(stat.wupCode)));
        ListEx.add(m.vDimension, new Dimension("retcode", String.valueOf(stat.retCode)));
        ArrayList<Field> field = new ArrayList<>();
        ListEx.add(field, new Field("value", stat.costTime));
        m.vFiled = field;
        MonitorSDK.request(m);
    }

    public final boolean shouldReport(ApiStat stat) {
        // Both branches return true, so this check never filters out a stat.
        if (TextUtils.isEmpty(stat.path)
                || stat.dataType ==  ApiStat.DataType.wup) {
            return true;
        }
        return true;
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult config) {
        KLog.debug(TAG, "onDynamicConfig");
        if (null == config) {
            KLog.info(TAG, "null == result");
            return;
        }

        parseCriticalApis(config);
    }

    @Override
    public void onStart() {
        // Posted to the main handler, so the config read happens on the main thread after onStart
        // returns. The read is skipped if the config service or its config is missing.
        BaseApp.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                IDynamicConfigModule dynamicConfig = ServiceCenter.getService(IDynamicConfigModule.class);
                if(null != dynamicConfig && null != dynamicConfig.getConfig()) {
                    parseCriticalApis(dynamicConfig.getConfig());
                }
            }
        });
    }

    @Override
    public void onStop() {

    }
}
