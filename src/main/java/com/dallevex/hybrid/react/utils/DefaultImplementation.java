/*
 * Supplies fallback implementations of the module fetcher, statistics report, exception handler
 * and request handler interfaces. The fetcher always answers with null, and FPS monitoring is off.
 * The report and exception methods only pass a label to notImplemented. Each JCE request fails at
 * once with code -1 whenever a callback is given.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.Locale;
import java.util.Map;

@Deprecated
public final class DefaultImplementation {

    public static void notImplemented(String methodName) {
        String msg = String.format(Locale.US, "%s notImplemented", methodName);
    }

    public static final IReactModuleFetcher MODULE_FETCHER = new IReactModuleFetcher() {
        @Override
        public void fetch(String key, OnFetcherCallback callback) {
            // The callback runs synchronously on the caller's thread. It must not be null here,
            // because unlike jceRequest this method does not check for null.
            callback.onResult(null);
        }
    };

    public static final IReactStatisticsReport STATISTICS_REPORT = new IReactStatisticsReport() {
        @Override
        public boolean enableFPSMonitor(String busi, HYRNAppBundleConfig config) {
            // 默认也是关闭监控，若要打开，请实现该方法并返回true
            return false;
        }
        @Override
        public void report(FPSReportEntry entry) {
            // Each report overload passes its own label, report1 to report3, so the calls can be
            // told apart.
            notImplemented("report3");
        }
        @Override
        public void report(ReactReportEntry entry) {
            notImplemented("report1");
        }
        @Override
        public void report(DownloadReportEntry entry) {
            notImplemented("report2");
        }
    };

    public static final IReactExceptionHandler EXCEPTION_HANDLER = new IReactExceptionHandler() {

        @Override
        public void fatal(JavascriptException exception, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra) {
            notImplemented("fatal");
        }

        @Override
        public void soft(JavascriptSoftException exception, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra) {
            notImplemented("soft");
        }

        @Override
        public void unknown(Throwable exception, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra) {
            notImplemented("unknown");
        }
    };

    public static final IReactRequestHandler REQUEST_HANDLER = new IReactRequestHandler() {

        @Override
        public void jceRequest(Map<String, Object> data, int cmdId, JceCallback callback) {
            if (callback != null) {
                // The error carries a fresh RuntimeException as its cause.
                callback.onError(new JceError(-1, "notImplemented", new RuntimeException()));
            }
        }
    };
}
