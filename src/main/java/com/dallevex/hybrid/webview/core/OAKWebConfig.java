/*
 * Holds one immutable set of SDK settings built through a fluent Builder. Each setter stores a
 * value and returns the builder, and build copies every builder field into package-private final
 * fields that OAKWebSdk reads. A field left null means OAKWebSdk keeps its current value or its
 * default for that setting. A business type can only be given through newBuilder(String); configs
 * that carry one are stored per type by OAKWebSdk.setup and consulted first by its type-aware
 * getters.
 */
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

    final IWebModuleRegistry moduleRegistry;

    final IWebAlertBuilder alertBuilder;

    final IExceptionHandler exceptionHandler;

    final IWebStateViewCreator stateViewCreator;

    final ISDKEventHandler sdkEventHandler;

    /**
     * This is the same list object the builder held, not a copy, so later changes to the caller's
     * list are visible here.
     */
    final List<IWebInterceptor> interceptors;

    final Class<? extends HYWebView> webViewClass;

    final Class<? extends HYWebFragment> fragmentClass;

    final Class<? extends android.app.Activity> activityClass;

    final WebLog.ILogHandler logHandler;

    final IWebDownloadHandler downloadHandler;

    final IJceRequestHandler jceRequestHandler;

    /**
     * Key under which OAKWebSdk.setup registers this config; when null or empty, the config is not
     * registered by type.
     */
    final String busiType;

    /**
     * When non-empty, setup makes this the SDK-wide default business type.
     */
    final String defaultBusiType;

    /**
     * Has no SDK-wide fallback: OAKWebSdk returns it only through a config registered under a
     * business type.
     */
    final IOpenFileHandler openFileHandler;

    /**
     * Copies field by field; since every member is final, a built config cannot be reassigned
     * afterwards, though the objects it refers to can still change.
     */
    private OAKWebConfig(Builder builder) {
        this.busiType = builder.busiType;
        this.defaultBusiType = builder.defaultBusiType;
        this.openFileHandler = builder.openFileHandler;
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
     * Seeds the builder with the business type that keys this config in OAKWebSdk.setup.
     */
    public static Builder newBuilder(String busiType) {
        Builder builder = new Builder();
        builder.busiType = busiType;
        return builder;
    }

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

        private Class<? extends android.app.Activity> activityClass;

        private String busiType;

        private String defaultBusiType;

        private IOpenFileHandler openFileHandler;


        /**
         * Starts empty, and OAKWebSdk.initialize ignores an empty list, so without setInterceptors
         * the SDK's interceptor list is left as it was.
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

        public Builder setActivityClass(@NonNull Class<? extends android.app.Activity> activityClass){
            this.activityClass = activityClass;
            return this;
        }

        public Builder setDefaultBusiType(String defaultBusiType) {
            this.defaultBusiType = defaultBusiType;
            return this;
        }

        /**
         * Alias of setFragmentClass; both write the same field, so the last call of either wins.
         */
        public Builder setWebFragment(@NonNull Class<? extends HYWebFragment> fragmentClass) {
            return setFragmentClass(fragmentClass);
        }

        /**
         * Alias of setActivityClass; both write the same field, so the last call of either wins.
         */
        public Builder setWebActivity(@NonNull Class<? extends android.app.Activity> activityClass) {
            return setActivityClass(activityClass);
        }

        public Builder setWebView(@NonNull Class<? extends HYWebView> webViewClass) {
            this.webViewClass = webViewClass;
            return this;
        }

        /**
         * Stores the caller's list itself; when this config is applied, OAKWebSdk places a
         * JsSdkInterceptor ahead of these entries.
         */
        public Builder setInterceptors(@NonNull List<IWebInterceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setDownloadHandler(@NonNull IWebDownloadHandler downloadHandler) {
            this.downloadHandler = downloadHandler;
            return this;
        }

        public Builder setOpenFileHandler(@NonNull IOpenFileHandler openFileHandler) {
            this.openFileHandler = openFileHandler;
            return this;
        }

        public Builder setJceRequestHandler(@NonNull IJceRequestHandler jceRequestHandler) {
            this.jceRequestHandler = jceRequestHandler;
            return this;
        }

        /**
         * Each call makes a new config, and configs built from one builder share its interceptor
         * list.
         */
        public OAKWebConfig build() {
            return new OAKWebConfig(this);
        }

    }

}
