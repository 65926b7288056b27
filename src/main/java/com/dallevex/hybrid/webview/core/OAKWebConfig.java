package com.dallevex.hybrid.webview.core;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.HYWebActivity;
import com.dallevex.hybrid.webview.alert.IWebAlertBuilder;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.ArrayList;
import java.util.List;

/**
 * sdk配置
 */

public class OAKWebConfig {

    /**
     * Read by OAKWebSdk.initialize, which copies only non-null values, so any field left null
     * keeps the SDK default.
     */
    final IWebModuleRegistry moduleRegistry;

    final IWebAlertBuilder alertBuilder;

    final IExceptionHandler exceptionHandler;

    final IWebStateViewCreator stateViewCreator;

    final ISDKEventHandler sdkEventHandler;

    final List<IWebInterceptor> interceptors;

    final Class<? extends HYWebView> webViewClass;

    final Class<? extends HYWebFragment> fragmentClass;

    final Class<? extends HYWebActivity> activityClass;

    final WebLog.ILogHandler logHandler;

    final IWebDownloadHandler downloadHandler;

    final IJceRequestHandler jceRequestHandler;

    private OAKWebConfig(Builder builder) {
        // The builder's list is assigned directly, not copied. Adding to the builder after build()
        // also changes this config.
        this.interceptors = builder.interceptors;
        this.moduleRegistry = builder.moduleRegistry;
        this.alertBuilder = builder.alertBuilder;
        this.exceptionHandler = builder.exceptionHandler;
        this.stateViewCreator = builder.stateViewCreator;
        this.sdkEventHandler = builder.sdkEventHandler;
        this.logHandler = builder.logHandler;
        this.downloadHandler = builder.downloadHandler;
        this.jceRequestHandler = builder.jceRequestHandler;
        this.webViewClass = builder.webViewClass;
        this.fragmentClass = builder.fragmentClass;
        this.activityClass = builder.activityClass;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields without a setter stay null, and interceptors stay empty, so initialize keeps the SDK
     * defaults for them.
     */
    public static class Builder {

        private IWebModuleRegistry moduleRegistry;

        private IWebAlertBuilder alertBuilder;

        private IExceptionHandler exceptionHandler;

        private IWebStateViewCreator stateViewCreator;

        private ISDKEventHandler sdkEventHandler;

        private WebLog.ILogHandler logHandler;

        private IWebDownloadHandler downloadHandler;

        private IJceRequestHandler jceRequestHandler;

        private Class<? extends HYWebView> webViewClass;

        private Class<? extends HYWebFragment> fragmentClass;

        private Class<? extends HYWebActivity> activityClass;


        /**
         * Starts empty rather than null; an empty list makes initialize leave the current
         * interceptors unchanged.
         */
        private List<IWebInterceptor> interceptors = new ArrayList<>();


        public Builder setModuleRegistry(@NonNull IWebModuleRegistry moduleRegistry) {
            this.moduleRegistry = moduleRegistry;
            return this;
        }

        public Builder setLogHandler(@NonNull WebLog.ILogHandler logHandler) {
            this.logHandler = logHandler;
            return this;
        }

        public Builder setFragmentClass(@NonNull Class<? extends HYWebFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public Builder setActivityClass(@NonNull Class<? extends HYWebActivity> activityClass){
            this.activityClass = activityClass;
            return this;
        }

        /**
         * Does no validation; a builder with nothing set yields a config that changes nothing in
         * initialize.
         */
        public OAKWebConfig build() {
            return new OAKWebConfig(this);
        }

    }

}
