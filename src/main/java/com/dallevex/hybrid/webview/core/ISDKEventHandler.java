/*
 * Defines the callback through which a web page load report is handed off, together with the
 * report entry itself. The entry holds per-page values as strings and fills app version, OS level
 * and device type once per process in its static initializer. It flattens itself into maps for the
 * handler: toMap gives every key, while dimensionsMap and fieldsMap split the same keys into
 * descriptive values and timing values. A caller creates one entry per URL, sets the public
 * fields, then passes it to report.
 */
package com.dallevex.hybrid.webview.core;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

/**
 * sdk打点事件处理
 */
public interface ISDKEventHandler {

    /**
     * web统计上报实体类
     */
    class WebReportLoadTimeEntry implements NoProguard{
        /**
         * app版本号
         */
        private static final String APP_VERSION;
        /**
         * android系统版本号
         */
        private static final String OS_VERSION;
        /**
         * 设备类型
         */
        private static final String DEVICE_TYPE;


        static {

            String appVersion = "0.0.0";
            String versionName = MTPApi.ENVIRONMENT.getVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                int index = versionName.indexOf('-');
                appVersion = index == -1 ? versionName : versionName.substring(0, index);
            }
            appVersion += "." + MTPApi.ENVIRONMENT.getHotFixVersionCode();

            APP_VERSION = appVersion;
            // OS_VERSION is the API level as text, such as "28"; DEVICE_TYPE joins brand and model
            // with an underscore.
            OS_VERSION = String.valueOf(Build.VERSION.SDK_INT);
            DEVICE_TYPE = Build.BRAND + "_" + Build.MODEL;
        }

        /**
         * 页面url
         */
        public String mUrl;

        /**
         * 错误码：比如404
         */
        public String mErrorCode;

        /**
         * 是否是内链
         */
        public String mIsInnerLoad;

        /**
         * 加载类型
         */
        public String mLoadType;

        /**
         * 请求加载时间
         */
        public String mLoadRequestTime;

        /**
         * 内链加载时间
         */
        public String mInnerLoadTime;

        /**
         * viewcreate时间
         */
        public String mViewCreate;

        /**
         * viewappear时间
         */
        public String mViewAppear;

        /**
         * 性能打点数据
         */
        public Performance mPerformance;

        /**
         * app版本号
         */
        public String mAppVersion = APP_VERSION;

        /**
         * android系统版本号
         */
        public String mOsVersion = OS_VERSION;

        /**
         * 设备类型
         */
        public String mDeviceType = DEVICE_TYPE;

        /**
         * 错误描述：比如连接错误等
         */
        public String mErrorDesc = "";

        public WebReportLoadTimeEntry(String url) {
            mUrl = url;
        }

        /**
         * Merges the keys of dimensionsMap and fieldsMap into one map; fields left unset appear as
         * keys mapped to null.
         */
        public Map<String, Object> toMap(){
            Map<String, Object> map = new HashMap<>();

            map.put("appversion", mAppVersion);
            map.put("osversion", mOsVersion);
            map.put("devicetype", mDeviceType);
            map.put("url", mUrl);
            map.put("errorcode", mErrorCode);
            map.put("isinnerload", mIsInnerLoad);

            map.put("loadtype", mLoadType);
            map.put("loadrequesttime", mLoadRequestTime);
            map.put("innerloadtime", mInnerLoadTime);
            map.put("viewcreate", mViewCreate);
            map.put("viewappear", mViewAppear);

            // Performance entries are added last, so any key they share with the ones above
            // replaces that value.
            if (mPerformance != null) {
                map.putAll(mPerformance.toMap());
            }
            return map;
        }

        /**
         * Holds only the descriptive string fields: version, OS, device, URL, error code,
         * inner-load flag and load type.
         */
        public Map<String, String> dimensionsMap(){
            Map<String, String> map = new HashMap<>();

            map.put("appversion", mAppVersion);
            map.put("osversion", mOsVersion);
            map.put("devicetype", mDeviceType);
            map.put("url", mUrl);
            map.put("errorcode", mErrorCode);
            map.put("isinnerload", mIsInnerLoad);
            map.put("loadtype", mLoadType);

            return map;
        }

        /**
         * Holds only the timing fields, plus the performance entries when present.
         */
        public Map<String, String> fieldsMap(){
            Map<String, String> map = new HashMap<>();
            map.put("loadrequesttime", mLoadRequestTime);
            map.put("innerloadtime", mInnerLoadTime);
            map.put("viewcreate", mViewCreate);
            map.put("viewappear", mViewAppear);

            if (mPerformance != null) {
                map.putAll(mPerformance.toMap());
            }
            return map;
        }

    }

    /**
     * Receives a filled entry; the SDK's default implementation only logs that reporting is not
     * implemented.
     */
    void report(WebReportLoadTimeEntry entry);
}
