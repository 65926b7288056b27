/*
 * Defines the reporting contract for three kinds of React Native statistics (FPS, bundle download
 * and page load) and the plain entry classes that carry them. Callers fill an entry's public
 * fields and pass it to the matching report overload. DownloadReportEntry and ReactReportEntry can
 * flatten themselves into a String-keyed map for reporting. ReactReportEntry also derives its
 * module name and extension flag from the page URL, and can be copied with clone.
 */
package com.dallevex.hybrid.react.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.proguard.NotProguard;

import java.util.HashMap;
import java.util.Map;

public interface IReactStatisticsReport {

    void report(FPSReportEntry entry);

    void report(DownloadReportEntry entry);

    /**
     * Annotated Nullable, so implementations must accept a null entry.
     */
    void report(@Nullable ReactReportEntry entry);

    /**
     * 是否启用运行时FPS检测
     */
    boolean enableFPSMonitor(String moduleName, HYRNAppBundleConfig config);

    class FPSReportEntry implements NotProguard {
        public String baseVersion;            // 模块依赖的基础包版本
        public String busiVersion;            // 模块业务版本
        public String moduleName;             // 模块名
        /**
         * Captured from HYReact.APP_VERSION when the entry is created; callers may overwrite it
         * afterwards.
         */
        public String appVersion = HYReact.APP_VERSION; // App版本
        public boolean isExt;                 // 是否为扩展包

        public int    longTaskCount         = 0;    // 长任务次数
        public double longTaskAvgDuration   = 0;    // 长任务的平均渲染耗时
        public int    longLongTaskCount     = 0;    // 超级长任务次数
        public double longlongTaskAvgDuration = 0;    // 超级长任务的平均渲染耗时
        public int    maxLongTaskDuration   = 0;    // 单次长节点的最长耗时
        public double avgFPS                = 0;    // FPS 平均值
    }

    class DownloadReportEntry implements NotProguard {
        public String url;
        public String moduleName;
        public long   cost;
        public int    success;
        public int    errorCode;

        /**
         * The parameter order (url, success, moduleName, cost, errorCode) differs from the field
         * order, so callers must match it by position; success is an int flag, not a boolean.
         */
        public DownloadReportEntry(String url, int success, String moduleName, long cost, int errorCode) {
            this.url = url;
            this.success = success;
            this.moduleName = moduleName;
            this.cost = cost;
            this.errorCode = errorCode;
        }

        /**
         * Builds a new HashMap with five keys named after the fields. Primitives are boxed, so
         * cost becomes a Long, success and errorCode become Integers, and url and moduleName stay
         * Strings.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("url", url);
            map.put("success", success);
            map.put("moduleName", moduleName);
            map.put("cost", cost);
            map.put("errorCode", errorCode);
            return map;
        }
    }

    class ReactReportEntry implements NotProguard, Cloneable {
        public       boolean recycled           = false;
        public       long    timeStart;                   // 挂载起点
        public       String  appVersion         = HYReact.APP_VERSION; // App的版本
        public       String  baseBundleVersion;           // 基础包版本
        public       String  busiBundleVersion;           // 业务包版本
        public       String  url;
        public       int     errorCode;
        public       int     success            = 0;
        public       String  moduleName;                  // 模块名称
        public       int     bundleLoadType;              // 基础包和业务包来源
        public       long    bridgeCreate;                // 创建bridge耗时
        public       long    baseBundleLoad;              // 加载基础包耗时
        public       long    baseBundleLoadEnd;           // 加载基础包结束耗时
        public       long    busiBundleLoad;              // 加载业务包耗时
        public       long    busiBundleLoadEnd;           // 加载业务包结束耗时
        public       double  firstContentfulRenderBeginTS    = 0; // 开始
        public       double  firstContentfulRenderEndTS      = 0; // 结束
        public       double  firstContentfulCommitCompletedTS = 0; // 完整提交
        public       double  loadingViewDismissTS            = 0; // 消除Loading View
        public       double  firstContentful = 0;//首屏耗时
        public       long    vcCreate;                          // 创建VC的耗时
        public       long    rootViewCreate;                    // 创建root view的耗时
        public       long    viewAppear;                        // VC同步弹出来之前的耗时
        public       String  firstResponseRequestFuncname = "";  //首屏请求funcname
        public       double  firstResponseRequestBegin    = 0;   //首屏请求开始
        public       double  firstResponseRequestEnd      = 0;   //首屏请求结束
        public       boolean   renderAfterFirstResponse   = true;  //是否在首屏请求结束后再渲染rn
        public       String    criticalRequestFuncname    = "";  //首屏关键请求funcname
        public       double    criticalRequestBegin       = 0;   //首屏关键请求开始
        public       double    criticalRequestEnd         = 0;   //首屏关键请求结束
        //是否为扩展业务包，0表示独立业务包，1表示扩展业务包，从url中区分
        public       int     isExt;
        public       int     baseBundlePreload;
        public       int     busiBundlePreload;

        public ReactReportEntry(String url, String moduleName, int errorCode) {
            setUrl(url);
            // setUrl runs first and may set moduleName from the rnmodule query parameter, but this
            // assignment then overwrites it with the argument, even when that argument is null.
            this.moduleName = moduleName;
            this.errorCode = errorCode;
        }

        public ReactReportEntry(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setUrl(String url) {
            this.url = url;
            if (!TextUtils.isEmpty(url)) {
                // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical
                // URIs such as a mailto: string, so such a URL fails on the next line.
                Uri uri = Uri.parse(url);
                String moduleName = uri.getQueryParameter("rnmodule");
                if (!TextUtils.isEmpty(moduleName)) {
                    this.moduleName = moduleName;
                }

                // This is a plain substring test over the whole URL rather than a parsed
                // parameter, so rnext=1 anywhere in the string counts. Every other non-empty URL
                // resets isExt to 0.
                this.isExt = url.contains("rnext=1") ? 1 : 0;
            }
        }

        /**
         * Exports 20 of the fields. The render and request timestamps, firstContentful,
         * renderAfterFirstResponse and recycled are left out, so a new field reaches the report
         * only if it is added here.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();

            map.put("timeStart", timeStart);
            map.put("moduleName", moduleName);
            map.put("bridgeCreate", bridgeCreate);
            map.put("baseBundleLoad", baseBundleLoad);
            map.put("baseBundleLoadEnd", baseBundleLoadEnd);
            map.put("busiBundleLoad", busiBundleLoad);
            map.put("busiBundleLoadEnd", busiBundleLoadEnd);
            map.put("vcCreate", vcCreate);
            map.put("rootViewCreate", rootViewCreate);
            map.put("viewAppear", viewAppear);
            map.put("bundleLoadType", bundleLoadType);
            map.put("baseBundleVersion", baseBundleVersion);
            map.put("busiBundleVersion", busiBundleVersion);
            map.put("appVersion", appVersion);
            map.put("url", url);
            map.put("baseBundlePreload", baseBundlePreload);
            map.put("busiBundlePreload", busiBundlePreload);
            map.put("isExt", isExt);
            map.put("success", success);
            map.put("errorCode", errorCode);

            return map;
        }

        /**
         * Every field is a primitive or a String, so the shallow copy from Object.clone shares no
         * mutable state. Because the class implements Cloneable, super.clone does not throw the
         * declared exception.
         */
        @Override
        public ReactReportEntry clone() throws CloneNotSupportedException {
            return (ReactReportEntry) super.clone();
        }
    }
}
