/*
 * Holds the parsed window.performance data sent back from a page, with the timing and navigation
 * parts as nested objects, and flattens them into one string map. It implements the empty
 * NoProguard marker.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

public class Performance implements NoProguard {
    /**
     * timeOrigin : 1528777237754.6
     * timing : {"connectStart":1528777241412,"navigationStart":1528777240187,"loadEventEnd":1528777249256,"domLoading":1528777243390,"secureConnectionStart":1528777241717,"fetchStart":1528777241389,"domContentLoadedEventStart":1528777248587,"responseStart":1528777242476,"responseEnd":1528777248518,"domInteractive":1528777248583,"domainLookupEnd":1528777241336,"redirectStart":0,"requestStart":1528777241722,"domComplete":1528777249136,"domainLookupStart":1528777241336,"loadEventStart":1528777249248,"domContentLoadedEventEnd":1528777248589,"redirectEnd":0,"connectEnd":1528777241717}
     * navigation : {"redirectCount":0,"type":0}
     */

    public String timeOrigin;
    public Timing timing;
    public Navigation navigation;

    @Override
    public String toString() {
        return "Performance{" +
                "timeOrigin='" + timeOrigin + '\'' +
                ", timing=" + timing +
                ", navigation=" + navigation +
                '}';
    }

    /**
     * timeOrigin is always put, even when null. The nested maps are merged in after it and skipped
     * when absent; on a shared key the navigation value, put last, wins.
     */
    public Map<String, String> toMap() {
        Map<String, String> res = new HashMap<>();
        res.put("timeOrigin", timeOrigin);
        if (timing != null) {
            res.putAll(timing.toMap());
        }
        if (navigation != null) {
            res.putAll(navigation.toMap());
        }
        return res;
    }
}
