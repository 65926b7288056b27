/*
 * Exposes a React Native module, registered under the name HYRNMonitor, that takes metric events
 * from JavaScript and forwards them as ReactMonitorEntry objects. eventReport pulls the fields out
 * of the options map with defaults and drops events that lack a metric name or module.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.utils.ReactHelper;

public final class HYRNMonitor extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNMonitor";

    private static final String REACT_CLASS = "HYRNMonitor";

    public HYRNMonitor(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @ReactMethod
    public void eventReport(ReadableMap options) {

        // The JS keys differ from the local names. For example, module becomes bundleName and
        // value becomes costTime. Missing strings default to null and missing numbers default to
        // -1.
        String eventName = ReactHelper.getString(options,"metricName",null);
        String bundleName = ReactHelper.getString(options,"module",null);
        double costTime = ReactHelper.getDouble(options,"value",-1.0);
        String type = ReactHelper.getString(options,"type",null);
        int success = ReactHelper.getInt(options,"success",-1);
        int code = ReactHelper.getInt(options,"code",-1);

        // The log line runs before the validation below, so events that are then dropped are still
        // logged.
        ReactLog.b(TAG, "eventReport costTime:%s", "" + costTime);

        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(bundleName))
            return;

        IReactStatisticsReport.ReactMonitorEntry entry = new
                IReactStatisticsReport.ReactMonitorEntry(costTime, bundleName, eventName,success, code, type);
        // The entry is handed to HYReact.f().a for reporting.
        HYReact.f().a(entry);
    }


    @Override
    public String getName() {
        // This name is the one JavaScript uses to look the module up.
        return REACT_CLASS;
    }

}
