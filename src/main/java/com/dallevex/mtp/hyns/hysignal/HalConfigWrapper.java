/*
 * Wraps the HAL configuration builder so that a fluent chain of setters reaches both the HAL
 * builder and, for the socket proxy, the report switches and the stat extras, the process-wide
 * NSInnerConfig singleton. The app key is also kept in a static field that every Builder shares
 * and that getAppKey reads. build installs a report listener that turns each HAL report into a
 * MonitorReqData and routes it to NSStatManager and MTPApi according to the switches. It then
 * passes the raw report to the extra listeners, and the caller gets the configured HAL builder
 * back through getBuilder.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.data.MonitorReqData;
import com.dallevex.hal.HalConfig;
import com.dallevex.hal.HalReportListener;
import com.dallevex.hal.HalUserInfo;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.stat.NSStatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HalConfigWrapper {
    /**
     * Holds the HAL builder that Builder.build configured, including its report listener.
     */
    private HalConfig.Builder builder;

    public HalConfig.Builder getBuilder() {
        return builder;
    }


    private HalConfigWrapper(HalConfig.Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        /**
         * Static, so getAppKey returns the last key set by any Builder instance in the process.
         */
        private static String appKey = "";

        private static String appSecret = "";

        private HalConfig.Builder configBuilder;

        /**
         * The installed listener reads this list each time a report arrives, so entries added
         * after build still receive later reports.
         */
        List<HalReportListener> reportListeners = new ArrayList<>();

        public Builder(Context context) {
            configBuilder = new HalConfig.Builder(context);
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo info) {
            // Copies uid, token, token type and cookie into a new HalUserInfo, and info must not
            // be null.
            configBuilder.setUserInfo(new HalUserInfo.Builder().setUid(info.getUid()).setToken(info.getToken()).setTokenType(info.getTokenType()).setCookie(info.getCookie()).build());
            return this;
        }

        public Builder setExtraParams(Map<String, String> extraParams) {
            configBuilder.setExtraParams(extraParams);
            return this;
        }

        public Builder setPushDelegate(boolean open, P2pPushDelegate pushDelegate) {
            configBuilder.setPushDelegate(open, pushDelegate);
            return this;
        }

        public Builder setSocketConfig(boolean isProxy, String proxyIp, int proxyPort) {
            // Writes the proxy settings to the shared NSInnerConfig as well as to the HAL builder,
            // so code that reads the singleton sees the same proxy.
            NSInnerConfig.getInstance().setSocketProxy(isProxy, proxyIp, proxyPort);
            configBuilder.setSocketConfig(isProxy, proxyIp, proxyPort);
            return this;
        }

        public Builder setTimeout(long timeout) {
            configBuilder.setTimeout(timeout);
            return this;
        }

        public Builder setServerHost(String serverHost) {
            configBuilder.setServerHost(serverHost);
            return this;
        }

        public Builder setGuidListener(HySignalGuidListener listener) {
            configBuilder.setGuidListener(listener);
            return this;
        }

        public Builder setAppTag(String appTag) {
            configBuilder.setAppTag(appTag);
            return this;
        }

        public Builder setSwitches(boolean enableReportToPlatform, boolean enableReportSlardar) {
            // The listener installed by build reads these two flags from NSInnerConfig on every
            // report, so changing them later in the singleton changes routing without rebuilding.
            NSInnerConfig.getInstance().setEnableReportToPlatform(enableReportToPlatform);
            NSInnerConfig.getInstance().setEnableReportSlardar(enableReportSlardar);
            configBuilder.setSwitches(enableReportToPlatform, enableReportSlardar);
            return this;
        }

        public Builder setAppKey(String appKey) {
            // Overwrites the static key for every Builder instance, not just this one.
            Builder.appKey = appKey;
            configBuilder.setAppKey(appKey);
            return this;
        }

        public static String getAppKey() {
            // isEmpty also treats null as empty, so a null key set earlier comes back as an empty
            // string.
            if (TextUtils.isEmpty(appKey)) {
                return "";
            }
            return appKey;
        }

        public Builder setAppSecret(String appSecret) {
            Builder.appSecret = appSecret;
            configBuilder.setAppSecret(appSecret);
            return this;
        }

        public Builder setAppVersion(String version) {
            configBuilder.setAppVersion(version);
            return this;
        }

        public Builder setStatExtras(Map<String, String> extras) {
            NSInnerConfig.getInstance().setStatExtras(extras);
            configBuilder.setStatExtras(extras);
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            configBuilder.setUserAgent(userAgent);
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            configBuilder.setAppSrc(appSrc);
            return this;
        }

        public Builder setEnv(boolean testEnv, boolean preEnv) {
            configBuilder.setEnv(testEnv, preEnv);
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            configBuilder.setDeviceId(deviceId);
            return this;
        }

        public Builder setExperimentConfig(Map<String, String> experimentConfig) {
            configBuilder.setExperimentConfig(experimentConfig);
            return this;
        }

        public Builder setGuid(String guid) {
            configBuilder.setGuid(guid);
            return this;
        }

        public Builder setDnsCachePath(String dnsCachePath) {
            configBuilder.setDnsCachePath(dnsCachePath);
            return this;
        }

        public Builder setPushConfig(Map<String, String> pushConfig) {
            configBuilder.setPushConfig(pushConfig);
            return this;
        }

        public HalConfigWrapper build() {
            // Each call to build registers a new listener on the same HAL builder.
            configBuilder.setReportListener(new HalReportListener() {
                @Override
                public void onReport(String namespace, String module, Map<String, String> dimension, Map<String, Double> field, Map<String, String> extra) {
                    MonitorReqData monitorReqData = new MonitorReqData();
                    // Joins namespace and module with a dot, so namespace "net" and module "conn"
                    // give "net.conn".
                    monitorReqData.sMetricName = namespace + "." + module;
                    if(dimension != null) {
                        for (String key : dimension.keySet()) {
                            monitorReqData.vDimension.add(new MonitorReqData.DimensionWrapper(key, dimension.get(key)));
                        }
                    }
                    if(field != null) {
                        for (String key : field.keySet()) {
                            // A null value becomes 0.0 instead of being dropped, so the field list
                            // keeps one entry per key.
                            monitorReqData.vField.add(new MonitorReqData.FieldWrapper(key, field.get(key) != null ? field.get(key).doubleValue() : 0.0));
                        }
                    }
                    if(extra != null) {
                        for (String key : extra.keySet()) {
                            monitorReqData.vExLog.add(new MonitorReqData.DimensionWrapper(key, extra.get(key)));
                        }
                    }

                    // The timestamp is taken when this listener handles the report.
                    monitorReqData.iTS = System.currentTimeMillis();


                    String traceId = "";
                    if(dimension != null) {
                        // A missing traceId key leaves traceId null, which the isEmpty check below
                        // handles.
                        traceId = dimension.get("traceId");
                    }

                    // Stores the record per trace only when the id is non-empty, is not the
                    // literal "none", and the Slardar switch is on. A traceId of "none" skips this
                    // step but can still reach the platform report below.
                    if(!TextUtils.isEmpty(traceId) && NSInnerConfig.getInstance().isEnableReportSlardar() && !"none".equals(traceId)) {
                        NSStatManager.getInstance().putReqData(traceId, monitorReqData);
                    }

                    // Independent of the trace check, so a report with no traceId is still sent to
                    // the platform when that switch is on.
                    if(NSInnerConfig.getInstance().isEnableReportToPlatform())
                        MTPApi.MONITOR.report(monitorReqData);


                    // Extra listeners receive the original maps, not the converted record, and
                    // they run after both routing steps.
                    for(HalReportListener reportListener: reportListeners) {
                        reportListener.onReport(namespace, module, dimension, field, extra);
                    }

                }
            });

            // The wrapper holds configBuilder itself, so later setter calls on this Builder still
            // change the builder that the returned wrapper exposes.
            return new HalConfigWrapper(configBuilder);
        }



    }
}
