/*
 * Carries the settings of the signal layer as public final fields, copied one for one from a
 * Builder. A caller creates a Builder with a Context, chains setters and calls build; each setter
 * returns the same Builder. Some setters take related values together, such as the push switch
 * with its delegate, or the proxy flag with its ip and port. The maps are passed by reference
 * rather than copied, so a change to a map after build shows through the config.
 */
package com.dallevex.hal;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the signal (long link) layer, filled in through {@link Builder}.
 */
public class HalConfig {

    /**
     * Unset values keep the Builder's defaults: null references, false booleans, timeout 0,
     * proxyPort -1, and an empty HashMap for each map that was not set.
     */
    public final Context context;
    public final HalUserInfo userInfo;
    public final Map<String, String> extraParams;
    public final boolean pushEnabled;
    public final P2pPushDelegate pushDelegate;
    public final boolean socketProxy;
    public final String proxyIp;
    public final int proxyPort;
    public final long timeout;
    public final String serverHost;
    public final HySignalGuidListener guidListener;
    public final String appTag;
    public final boolean enableReportToPlatform;
    public final boolean enableReportSlardar;
    public final String appKey;
    public final String appSecret;
    public final String appVersion;
    public final Map<String, String> statExtras;
    public final HalReportListener reportListener;
    public final String userAgent;
    public final String appSrc;
    public final boolean testEnv;
    public final boolean preEnv;
    public final String deviceId;
    public final Map<String, String> experimentConfig;
    public final String guid;
    public final String dnsCachePath;
    public final Map<String, String> pushConfig;

    /**
     * Private, so a config can only be created through Builder.build; each field is copied
     * straight across, with no checks or defaults added here.
     */
    private HalConfig(Builder b) {
        context = b.context;
        userInfo = b.userInfo;
        extraParams = b.extraParams;
        pushEnabled = b.pushEnabled;
        pushDelegate = b.pushDelegate;
        socketProxy = b.socketProxy;
        proxyIp = b.proxyIp;
        proxyPort = b.proxyPort;
        timeout = b.timeout;
        serverHost = b.serverHost;
        guidListener = b.guidListener;
        appTag = b.appTag;
        enableReportToPlatform = b.enableReportToPlatform;
        enableReportSlardar = b.enableReportSlardar;
        appKey = b.appKey;
        appSecret = b.appSecret;
        appVersion = b.appVersion;
        statExtras = b.statExtras;
        reportListener = b.reportListener;
        userAgent = b.userAgent;
        appSrc = b.appSrc;
        testEnv = b.testEnv;
        preEnv = b.preEnv;
        deviceId = b.deviceId;
        experimentConfig = b.experimentConfig;
        guid = b.guid;
        dnsCachePath = b.dnsCachePath;
        pushConfig = b.pushConfig;
    }

    public static class Builder {
        private final Context context;
        private HalUserInfo userInfo;
        /**
         * Each map starts as its own empty HashMap, so an unset map is empty rather than null. A
         * setter replaces it with the caller's map, and that map may be null.
         */
        private Map<String, String> extraParams = new HashMap<>();
        private boolean pushEnabled;
        private P2pPushDelegate pushDelegate;
        private boolean socketProxy;
        private String proxyIp;
        /**
         * Stays -1 until setSocketConfig runs. setSocketConfig always sets all three socket
         * fields, so calling it with isProxy false still overwrites the ip and the port.
         */
        private int proxyPort = -1;
        private long timeout;
        private String serverHost;
        private HySignalGuidListener guidListener;
        private String appTag;
        private boolean enableReportToPlatform;
        private boolean enableReportSlardar;
        private String appKey;
        private String appSecret;
        private String appVersion;
        private Map<String, String> statExtras = new HashMap<>();
        private HalReportListener reportListener;
        private String userAgent;
        private String appSrc;
        private boolean testEnv;
        private boolean preEnv;
        private String deviceId;
        private Map<String, String> experimentConfig = new HashMap<>();
        private String guid;
        private String dnsCachePath;
        private Map<String, String> pushConfig = new HashMap<>();

        /**
         * The context is the only required value, and it is the only Builder field that is final.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUserInfo(HalUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        /**
         * One call replaces both the switch and the delegate.
         */
        public Builder setPushDelegate(boolean open, P2pPushDelegate pushDelegate) {
            this.pushEnabled = open;
            this.pushDelegate = pushDelegate;
            return this;
        }

        public Builder setSocketConfig(boolean isProxy, String proxyIp, int proxyPort) {
            this.socketProxy = isProxy;
            this.proxyIp = proxyIp;
            this.proxyPort = proxyPort;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }

        public Builder setGuidListener(HySignalGuidListener listener) {
            this.guidListener = listener;
            return this;
        }

        public Builder setAppTag(String appTag) {
            this.appTag = appTag;
            return this;
        }

        /**
         * Sets both report switches at once; a later call replaces both.
         */
        public Builder setSwitches(boolean enableReportToPlatform, boolean enableReportSlardar) {
            this.enableReportToPlatform = enableReportToPlatform;
            this.enableReportSlardar = enableReportSlardar;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setStatExtras(Map<String, String> statExtras) {
            this.statExtras = statExtras;
            return this;
        }

        public Builder setReportListener(HalReportListener reportListener) {
            this.reportListener = reportListener;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        /**
         * Sets both environment flags together; nothing here prevents both from being true.
         */
        public Builder setEnv(boolean testEnv, boolean preEnv) {
            this.testEnv = testEnv;
            this.preEnv = preEnv;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setExperimentConfig(Map<String, String> experimentConfig) {
            this.experimentConfig = experimentConfig;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setDnsCachePath(String dnsCachePath) {
            this.dnsCachePath = dnsCachePath;
            return this;
        }

        public Builder setPushConfig(Map<String, String> pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }

        /**
         * Each build makes a new config from the current values, so the same Builder can be
         * changed and built again. The map objects held at the time of each build are shared by
         * the configs built from it.
         */
        public HalConfig build() {
            return new HalConfig(this);
        }
    }
}
