/*
 * Mutable holder for one Flutter page's white-screen measurement, consumed by HYFlutterCollector.
 */
package com.duowan.biz.report.monitor.api;

public class FlutterStat {

    public String url;
    public String pageName;
    public String engineName;
    public String appVersion;
    public double whiteScreenTime;
}
