/*
 * Mirrors the standard navigation timing object of the browser's window.performance, with one
 * public String field per property, so a JSON object with those names maps straight onto it. It
 * has no logic beyond rendering the fields as text and as a map.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

public class Timing implements NoProguard {
    /**
     * connectStart : 1528777241412
     * navigationStart : 1528777240187
     * loadEventEnd : 1528777249256
     * domLoading : 1528777243390
     * secureConnectionStart : 1528777241717
     * fetchStart : 1528777241389
     * domContentLoadedEventStart : 1528777248587
     * responseStart : 1528777242476
     * responseEnd : 1528777248518
     * domInteractive : 1528777248583
     * domainLookupEnd : 1528777241336
     * redirectStart : 0
     * requestStart : 1528777241722
     * domComplete : 1528777249136
     * domainLookupStart : 1528777241336
     * loadEventStart : 1528777249248
     * domContentLoadedEventEnd : 1528777248589
     * redirectEnd : 0
     * connectEnd : 1528777241717
     */

    public String connectStart;
    /**
     * Each field keeps its value as text, and nothing here converts or checks it. A field that is
     * never set stays null.
     */
    public String navigationStart;
    public String loadEventEnd;
    public String domLoading;
    public String secureConnectionStart;
    public String fetchStart;
    public String domContentLoadedEventStart;
    public String responseStart;
    public String responseEnd;
    public String domInteractive;
    public String domainLookupEnd;
    public String redirectStart;
    public String requestStart;
    public String domComplete;
    public String domainLookupStart;
    public String loadEventStart;
    public String domContentLoadedEventEnd;
    public String redirectEnd;
    public String connectEnd;

    /**
     * Lists all nineteen fields in declaration order with unquoted values, so a null field shows
     * as the word null; Performance.toString embeds this text.
     */
    @Override
    public String toString() {
        return "Timing{" +
                "connectStart=" + connectStart +
                ", navigationStart=" + navigationStart +
                ", loadEventEnd=" + loadEventEnd +
                ", domLoading=" + domLoading +
                ", secureConnectionStart=" + secureConnectionStart +
                ", fetchStart=" + fetchStart +
                ", domContentLoadedEventStart=" + domContentLoadedEventStart +
                ", responseStart=" + responseStart +
                ", responseEnd=" + responseEnd +
                ", domInteractive=" + domInteractive +
                ", domainLookupEnd=" + domainLookupEnd +
                ", redirectStart=" + redirectStart +
                ", requestStart=" + requestStart +
                ", domComplete=" + domComplete +
                ", domainLookupStart=" + domainLookupStart +
                ", loadEventStart=" + loadEventStart +
                ", domContentLoadedEventEnd=" + domContentLoadedEventEnd +
                ", redirectEnd=" + redirectEnd +
                ", connectEnd=" + connectEnd +
                '}';
    }

    /**
     * Puts all nineteen properties under keys spelled exactly as the field names, so the map keeps
     * the JSON names. Null fields are stored as null values, which HashMap allows, so the map
     * always has nineteen keys. Performance.toMap merges this map with timeOrigin and the
     * navigation map.
     */
    public Map<String, String> toMap() {
        Map<String, String> res = new HashMap<>();
        res.put("connectStart", connectStart);
        res.put("navigationStart", navigationStart);
        res.put("loadEventEnd", loadEventEnd);
        res.put("domLoading", domLoading);
        res.put("secureConnectionStart", secureConnectionStart);
        res.put("fetchStart", fetchStart);
        res.put("domContentLoadedEventStart", domContentLoadedEventStart);
        res.put("responseStart", responseStart);
        res.put("responseEnd", responseEnd);
        res.put("domInteractive", domInteractive);
        res.put("domainLookupEnd", domainLookupEnd);
        res.put("redirectStart", redirectStart);
        res.put("requestStart", requestStart);
        res.put("domComplete", domComplete);
        res.put("domainLookupStart", domainLookupStart);
        res.put("loadEventStart", loadEventStart);
        res.put("domContentLoadedEventEnd", domContentLoadedEventEnd);
        res.put("redirectEnd", redirectEnd);
        // Keys follow the toString order; a new field needs an entry here and in toString to
        // appear in both outputs.
        res.put("connectEnd", connectEnd);
        return res;
    }

}
