/*
 * Passes performance metrics from JavaScript to native reporting for the bridge that owns this
 * module. getConstants tells JavaScript whether FPS monitoring is on. That decision comes from the
 * isolation report handler for the bridge's key and business config. report copies first-render
 * and request timestamps into the bridge's ReactReportEntry, then asks the page's ViewController
 * to report, so the entry is filled before reportFCP runs. reportFPS builds a new FPSReportEntry
 * on each call and hands it to the same isolation's report handler, and each path through either
 * method settles the promise once.
 */
package com.dallevex.hybrid.react.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.controller.ReactViewController;
import com.dallevex.hybrid.react.controller.ViewController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class HYRNMetric extends ReactBridgeBaseJavaModule {
    public static final String REACT_CLASS = "HYRNMetric";
    public static final String TAG = REACT_CLASS;

    public HYRNMetric(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
    }

    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        // With no bridge the constant stays false, so JavaScript sees FPS monitoring off instead
        // of getting an error.
        HYRNBridge bridge = getBridge();
        boolean enableFPSMonitor = false;
        if (bridge != null) {
            String key = BusiKeyHelper.getKey(bridge);
            enableFPSMonitor = HYReactIsolation.getImpl(key).getReportHandler()
                    .enableFPSMonitor(key, bridge.mBusiConfig);
        }

        ReactLog.info(TAG, "enableFPSMonitor=%s", enableFPSMonitor);
        return MapBuilder.<String, Object>of("enableFPSMonitor", enableFPSMonitor);
    }

    @ReactMethod
    public void report(ReadableMap arguments, Promise promise) {
        HYRNBridge bridge = getBridge();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge is null");
            return;
        }
        // A missing ViewController is not an error: the promise still resolves, but nothing is
        // written to the entry and nothing is reported.
        ViewController viewController = ReactViewController.getInstance().getViewController(bridge);
        if (viewController != null) {
            // The entry belongs to the bridge and is not created here, so each call overwrites
            // fields written by an earlier report.
            IReactStatisticsReport.ReactReportEntry entry = bridge.mReactReportEntry;

            entry.firstContentfulRenderBeginTS = ReactHelper.getDouble(arguments, "firstContentfulRenderBeginTS", 0D);
            entry.firstContentfulRenderEndTS = ReactHelper.getDouble(arguments, "firstContentfulRenderEndTS", 0D);
            entry.firstContentfulCommitCompletedTS = ReactHelper.getDouble(arguments, "firstContentfulCommitCompletedTS", 0D);
            entry.loadingViewDismissTS = ReactHelper.getDouble(arguments, "loadingViewDismissTS", 0D);
            // firstContentful prefers the commit-completed timestamp and falls back to the
            // loading-view dismissal; e.g. {loadingViewDismissTS: 1200} gives 1200, adding
            // firstContentfulCommitCompletedTS: 1500 gives 1500, and with neither key or null
            // arguments it stays 0.
            entry.firstContentful = 0D;
            if (arguments != null) {
                if (arguments.hasKey("firstContentfulCommitCompletedTS")) {
                    entry.firstContentful = ReactHelper.getDouble(arguments, "firstContentfulCommitCompletedTS", 0D);
                } else if (arguments.hasKey("loadingViewDismissTS")) {
                    entry.firstContentful = ReactHelper.getDouble(arguments, "loadingViewDismissTS", 0D);
                }
            }

            // Request
            ReadableMap requestFmp = ReactHelper.getMap(arguments, "firstResponseRequest");
            // If firstResponseRequest is absent, the three firstResponseRequest fields keep
            // whatever values the entry already held.
            if (requestFmp != null) {
                entry.firstResponseRequestFuncname = ReactHelper.getString(requestFmp, "funcname", "");
                entry.firstResponseRequestBegin = ReactHelper.getDouble(requestFmp, "reqestTS", 0D);
                entry.firstResponseRequestEnd = ReactHelper.getDouble(requestFmp, "responseTS", 0D);
            }
            // Reset to true on every call and cleared only when a criticalRequest map is supplied.
            entry.renderAfterFirstResponse = true;
            ReadableMap criticalRequestFmp = ReactHelper.getMap(arguments, "criticalRequest");
            if (criticalRequestFmp != null) {
                entry.criticalRequestFuncname = ReactHelper.getString(criticalRequestFmp, "funcname", "");
                entry.criticalRequestBegin = ReactHelper.getDouble(criticalRequestFmp, "reqestTS", 0D);
                entry.criticalRequestEnd = ReactHelper.getDouble(criticalRequestFmp, "responseTS", 0D);
                entry.renderAfterFirstResponse = false;
            }
            // Called only after every field for this call has been written.
            viewController.reportFCP();
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void reportFPS(ReadableMap performance, Promise promise) {
        // The bridge is held weakly, so code -1 means no reference exists and -2 means the
        // referenced bridge is gone.
        WeakReference<HYRNBridge> weakRef = getBridgeRef();
        if (weakRef == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge ref is null");
            return;
        }
        HYRNBridge bridge = weakRef.get();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -2, "bridge is null");
            return;
        }

        IReactStatisticsReport.FPSReportEntry fpsReportEntry = new IReactStatisticsReport.FPSReportEntry();
        fpsReportEntry.moduleName = getModuleNameNotSafely();
        // A missing bundle config gives an empty version string, not null.
        fpsReportEntry.baseVersion = bridge.mBaseConfig == null ? "" : bridge.mBaseConfig.version;
        fpsReportEntry.busiVersion = bridge.mBusiConfig == null ? "" : bridge.mBusiConfig.version;
        // isExt is true only when the bridge type equals 1.
        fpsReportEntry.isExt = getBridgeTypeNotSafely() == 1;
        // Absent keys fall back to zero, so a partial or empty performance map is still reported.
        fpsReportEntry.longTaskCount = ReactHelper.getInt(performance, "longTaskCount", 0);
        fpsReportEntry.longTaskAvgDuration = ReactHelper.getDouble(performance, "longTaskAvgDuration", 0D);
        fpsReportEntry.longLongTaskCount = ReactHelper.getInt(performance, "longLongTaskCount", 0);
        fpsReportEntry.longlongTaskAvgDuration = ReactHelper.getDouble(performance, "longlongTaskAvgDuration", 0D);
        fpsReportEntry.maxLongTaskDuration = ReactHelper.getInt(performance, "maxLongTaskDuration", 0);
        fpsReportEntry.avgFPS = ReactHelper.getDouble(performance, "avgFPS", 0D);

        HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getReportHandler().report(fpsReportEntry);
        ReactPromiseUtils.resolve(promise);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
