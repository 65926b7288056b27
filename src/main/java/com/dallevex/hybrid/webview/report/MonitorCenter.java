/*
 * Measures how long each page load in one web view takes and reports it through the SDK event
 * handler in two steps. onPageStarted stores a start time under the normalized url. onPageFinished
 * or onError then turns that time into a report entry and asks the page to send back
 * window.performance. When that data returns through onPerformanceReceived, it is attached to the
 * waiting entry and the entry is reported. Both maps use the normalized url as key, and the same
 * key travels through the page script and back.
 */
package com.dallevex.hybrid.webview.report;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MonitorCenter {

    private WeakReference<IHYWebView> viewRef;
    private ISDKEventHandler eventHandler;

    private long createTime;
    private long appearTime;

    /**
     * first page start url
     */
    private String startUrl;
    private LoadType loadType = LoadType.URL;

    private boolean initialized = false;
    private final Map<String, Long> pageStartTimes = new HashMap<>();
    private final Map<String, ISDKEventHandler.WebReportLoadTimeEntry> reportEntries = new HashMap<>();

    public MonitorCenter(IHYWebView webView) {
        viewRef = new WeakReference<>(webView);
        // The handler is read once here; if it is null, entries are still built but never reported
        // and stay in the map.
        eventHandler = OAKWebSdk.getSdkEventHandler();
    }

    public void onCreate() {
        createTime = System.currentTimeMillis();
        WebLog.debug("MonitorCenter", "onCreate, time = %s", createTime);
    }

    public void onAppear() {
        appearTime = System.currentTimeMillis();
        WebLog.debug("MonitorCenter", "onAppear, time = %s", appearTime);
    }

    public void onPageStarted(String url) {
        WebLog.debug("MonitorCenter", "onPageStarted, url = %s", url);

        String key = UrlHelper.normalize(url);
        long now = System.currentTimeMillis();
        // A second start for the same key overwrites the earlier time, so the duration runs from
        // the latest start.
        pageStartTimes.put(key, now);

        // The first non-empty start becomes the reference page unless setOriginalUrl already set
        // one.
        if (FP.empty(startUrl) && !FP.empty(key)) {
            this.startUrl = key;
        }
    }

    public void onPageFinished(String url) {
        WebLog.debug("MonitorCenter", "onPageFinished, url = %s", url);

        reportLoadTime(url, 0, "");
    }

    private void reportLoadTime(String url, int errorCode, String errorDesc) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        IHYWebView webView = viewRef.get();

        String key = UrlHelper.normalize(url);

        // Without a stored start there is nothing to measure, so a repeated finish, or an error
        // after the finish, is ignored.
        if (pageStartTimes.containsKey(key)) {
            long start = pageStartTimes.get(key);
            long loaded = System.currentTimeMillis();
            // Example: a start at 1000 ms and a finish at 1350 ms give 350. It is stored as inner
            // load time if the key differs from startUrl, and as request time otherwise.
            long duration = loaded - start;

            ISDKEventHandler.WebReportLoadTimeEntry entry = new ISDKEventHandler.WebReportLoadTimeEntry(url);
            entry.mErrorCode = String.valueOf(errorCode);
            entry.mLoadType = loadType.getValue();
            entry.mViewCreate = String.valueOf(createTime);
            entry.mViewAppear = String.valueOf(appearTime);
            entry.mErrorDesc = errorDesc;

            if (isInnerLoad(key)) {
                entry.mIsInnerLoad = "1";
                entry.mInnerLoadTime = String.valueOf(duration);
            } else {
                entry.mIsInnerLoad = "0";
                entry.mLoadRequestTime = String.valueOf(duration);
            }

            reportEntries.put(key, entry);

            // The key is placed inside the script's quoted string and comes back as the url
            // argument, which is how onPerformanceReceived finds this entry. If the page lacks the
            // receiver or window.performance, nothing comes back and the entry waits until clear.
            webView.evaluateJavascript(
                    String.format("javascript:if(window && window.__HYAndroidPerformanceReceiver"
                                    + " && window.performance){"
                                    + "window.__HYAndroidPerformanceReceiver.onReceived(\"%s\", JSON.stringify(window.performance));"
                                    + "};",
                            key),
                    null);

            // Removing the start makes each started load produce at most one entry.
            pageStartTimes.remove(key);
        }
    }

    public void onError(String url, int errorCode, String errorDesc) {
        WebLog.info("MonitorCenter", "onError, url = %s, errorCode = %s, desc = %s", url, errorCode, errorDesc);

        reportLoadTime(UrlHelper.normalize(url), errorCode, errorDesc);
    }

    public void onPerformanceReceived(String url, Performance performance) {
        if (FP.empty(url) || performance == null) {
            return;
        }

        ISDKEventHandler.WebReportLoadTimeEntry entry = reportEntries.get(url);
        if (entry != null && eventHandler != null) {
            entry.mPerformance = performance;
            eventHandler.report(entry);
            reportEntries.remove(url);
        }
    }

    private boolean isInnerLoad(String key) {
        // With no start url, every load counts as a first load.
        return !FP.empty(startUrl) && !startUrl.equals(key);
    }

    /**
     * The page first asked for; later loads of other urls count as inner loads.
     */
    public void setOriginalUrl(String url) {
        this.startUrl = UrlHelper.normalize(url);
    }

    public void setLoadType(LoadType loadType) {
        this.loadType = loadType;
    }

    /**
     * Drops started loads and entries still waiting for performance data; none of them is
     * reported.
     */
    public void clear() {
            reportEntries.clear();
            pageStartTimes.clear();
    }

    /**
     * The value string goes into each entry's load type field.
     */
    public enum LoadType {
        URL("0"),
        FILE("1"),
        HTML_STRING("2");

        private String value;

        LoadType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
