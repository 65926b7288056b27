/*
 * Holds window.performance's redirect count and navigation type as strings; toMap flattens them
 * under their own names for reporting.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

/**
 * The navigation part of window.performance: {"redirectCount":0,"type":0}.
 */
public class Navigation implements NoProguard {

    public String redirectCount;
    public String type;

    @Override
    public String toString() {
        return "Navigation{redirectCount=" + redirectCount + ", type=" + type + '}';
    }

    /**
     * Builds a new map on each call; a null field still appears under its key, as a null value.
     */
    public Map<String, String> toMap() {
        Map<String, String> res = new HashMap<>();
        res.put("redirectCount", redirectCount);
        res.put("type", type);
        return res;
    }
}
