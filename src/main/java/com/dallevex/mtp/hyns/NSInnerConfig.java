package com.dallevex.mtp.hyns;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide settings of the network layer, filled from HalConfigWrapper.Builder as the app
 * starts. The socket proxy (the debug "hysignal_proxy_*" settings) is the server address that
 * WupProtocol posts to.
 */
public final class NSInnerConfig {
    private static final NSInnerConfig sInstance = new NSInnerConfig();

    private volatile boolean enableReportToPlatform;
    private volatile boolean enableReportSlardar;
    private volatile Map<String, String> statExtras = Collections.emptyMap();
    private volatile String serverUrl;
    private volatile String logTag = "NS";

    private NSInnerConfig() {
    }

    public static NSInnerConfig getInstance() {
        return sInstance;
    }

    public void setEnableReportToPlatform(boolean enable) {
        enableReportToPlatform = enable;
    }

    public boolean isEnableReportToPlatform() {
        return enableReportToPlatform;
    }

    public void setEnableReportSlardar(boolean enable) {
        enableReportSlardar = enable;
    }

    public boolean isEnableReportSlardar() {
        return enableReportSlardar;
    }

    public void setStatExtras(Map<String, String> extras) {
        statExtras = extras == null ? Collections.emptyMap() : new HashMap<>(extras);
    }

    public Map<String, String> getStatExtras() {
        return statExtras;
    }

    /**
     * With isProxy off, or no host or port, the address is cleared.
     */
    public void setSocketProxy(boolean isProxy, String ip, int port) {
        serverUrl = isProxy && ip != null && !ip.isEmpty() && port > 0 ? "http://" + ip + ":" + port : null;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }
}
