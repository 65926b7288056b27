/*
 * Public mutable record of one React module load. It holds a timestamp for each stage from start
 * to view appearance, the bundle preload flags and load type, a success flag with an error code,
 * and the app and bundle versions.
 */
package com.duowan.biz.report.monitor.api;

public class ReactStat {
    public String moduleName;
    public int isExt;
    public int bundleLoadType;
    public String url;
    public long timeStart;
    public long bridgeCreate;
    public int baseBundlePreload;
    public long baseBundleLoad;
    public long baseBundleLoadEnd;
    public int busiBundlePreload;
    public long busiBundleLoad;
    public long busiBundleLoadEnd;
    public long rootViewCreate;
    public long viewAppear;
    public long vcCreate;
    public int success;
    public int errorCode;
    public String appVersion;
    public String baseBundleVersion;
    public String busiBundleVersion;
}
