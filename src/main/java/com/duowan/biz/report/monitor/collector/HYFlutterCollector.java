/*
 * Reports Flutter white-screen time as an "fl_whitescreen_time" detail metric in the "hyfl" group.
 * A report is sent only while the config switch is on and the collector is between onStart and
 * onStop, so both conditions must hold. Each report carries device, OS level, app version, engine,
 * url and page name as dimensions, and whitescreen_time as the field.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;

import com.duowan.biz.report.monitor.api.FlutterStat;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.fig.util.SystemInfoUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class HYFlutterCollector implements OnStatusChangeListener {
    public boolean started;
    public boolean enabled;

    public HYFlutterCollector() {
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {
        enabled = switcher != null ? switcher.optBoolean("enabled") : false;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    public final boolean isActive() {
        // Both must be true. For example, enabled config before onStart still sends nothing, and
        // onStop silences reports even when enabled.
        return enabled && started;
    }

    public void reportWhiteScreen(FlutterStat flutterStat) {
        // flutterStat is dereferenced only after this check, so it must be non-null whenever the
        // collector is active.
        if (!isActive()) {
            return;
        }

        ArrayList list = new ArrayList();
        list.add(new Dimension("device_type", StringUtil.sanitize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel())));
        // Uses the numeric SDK level, for example "33", not the release string that GlobalFilter
        // sends.
        list.add(new Dimension("os_version", intToString(Build.VERSION.SDK_INT)));
        list.add(new Dimension("app_version", flutterStat.appVersion));
        list.add(new Dimension("engine_name", flutterStat.engineName));
        list.add(new Dimension("url", flutterStat.url));
        list.add(new Dimension("page_name", flutterStat.pageName));

        ArrayList<Field> fieldList = new ArrayList<>();
        fieldList.add(new Field("whitescreen_time", flutterStat.whiteScreenTime));

        MetricDetail archDetail = MonitorSDK.createMetricDetail("hyfl", "fl_whitescreen_time");
        archDetail.vDimension = list;
        archDetail.vFiled = fieldList;

        MonitorSDK.request(archDetail);
    }

    public static String intToString(int i) {
        return Integer.toString(i);
    }
}
