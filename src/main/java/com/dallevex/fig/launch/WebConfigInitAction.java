/*
 * Configures and starts the app's hybrid web layer on top of the Tencent X5 web view. run builds
 * one OAKWebConfig named "fig" that binds the app's web fragment, activity and view classes, a log
 * adapter, the JS modules, an interceptor, and the download, request and file-chooser handlers.
 * That config is registered with OAKWebSdk.setup on the calling thread. The heavier
 * OAKWebSdk.initialize then runs on a background thread, and its callbacks only log. The shared
 * logHandler prefixes every web log line with "[Web]" and maps numeric levels onto KLog calls.
 */
package com.dallevex.fig.launch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.dallevex.fig.web.FileChooserManager;
import com.dallevex.fig.web.WebJceRequestHandler;
import com.dallevex.fig.web.intercept.FigWebInterceptor;
import com.dallevex.fig.web.intercept.WebDownloadHandler;
import com.dallevex.fig.web.js.FigQuitPage;
import com.dallevex.fig.web.js.FigTaskCenter;
import com.dallevex.fig.web.js.HYWebAuth;
import com.dallevex.fig.web.js.HYWebLogin;
import com.dallevex.fig.web.js.HYWebShare;
import com.dallevex.fig.web.js.HYWebUdb;
import com.dallevex.fig.web.ui.FigWebActivity;
import com.dallevex.fig.web.ui.FigWebFragment;
import com.dallevex.fig.web.ui.FigWebView;
import com.dallevex.hybrid.webview.core.IOpenFileHandler;
import com.dallevex.hybrid.webview.core.OAKWebConfig;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WebConfigInitAction extends IAction {

    /**
     * Shared by every config built here; the prefix is prepended to the format string itself, so
     * the args still fill the original placeholders.
     */
    private static final WebLog.ILogHandler logHandler = new WebLog.ILogHandler() {
        @Override
        public void debug(String tag, String format, Object... args) {
            KLog.debug(tag, "[Web]" + format, args);
        }

        @Override
        public void info(String tag, String format, Object... args) {
            KLog.info(tag, "[Web]" + format, args);
        }

        @Override
        public void error(String tag, String format, Object... args) {
            KLog.error(tag, "[Web]" + format, args);
        }

        @Override
        public void print(int level, String tag, String format, Object... args) {
            String msg = "[Web]" + format;
            // Levels follow android.util.Log numbering; 7 (assert) and any unlisted value fall
            // through to error, so for example print(1, ...) is logged as an error.
            switch (level) {
                case 2:
                    KLog.verbose(tag, msg, args);
                    break;
                case 3:
                    KLog.debug(tag, msg, args);
                    break;
                case 4:
                    KLog.info(tag, msg, args);
                    break;
                case 5:
                    KLog.warn(tag, msg, args);
                    break;
                case 6:
                case 7:
                default:
                    KLog.error(tag, msg, args);
                    break;
            }
        }
    };
    
    @Override
    public void run() {

        // "fig" serves as both the config name and the default business type.
        OAKWebConfig webConfig = OAKWebConfig.newBuilder("fig")
                .setDefaultBusiType("fig")
                .setWebFragment(FigWebFragment.class)
                .setWebActivity(FigWebActivity.class)
                .setWebView(FigWebView.class)
                .setLogHandler(logHandler)
                .setModuleRegistry(createModuleRegistry())
                .setInterceptors(Arrays.<IWebInterceptor>asList(new FigWebInterceptor()))
                .setDownloadHandler(new WebDownloadHandler())
                .setJceRequestHandler(new WebJceRequestHandler())
                .setOpenFileHandler(new IOpenFileHandler() {
                    @Override
                    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                                     WebChromeClient.FileChooserParams fileChooserParams) {
                        // Returning false tells the web view the chooser was not handled, and a
                        // view whose context resolves to no Activity is declined the same way
                        // because FileChooserManager is handed an Activity; returning true leaves
                        // filePathCallback with FileChooserManager to deliver the chosen files.
                        if (view == null) {
                            return false;
                        }
                        Activity activity = AppUtils.getActivity(view.getContext());
                        if (activity != null) {
                            FileChooserManager.getInstance().onShowFileChooser(activity, filePathCallback, fileChooserParams);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void openFileChooser(Context context, ValueCallback<Uri> uploadMsg, String acceptType,
                                                String capture) {
                    }
                })
                .build();

        // setup runs synchronously, before the background initialize is queued, so the config is
        // already registered when initialize starts.
        OAKWebSdk.setup(BaseApp.gContext, webConfig);

        // initialize runs off the calling thread, so run returns without waiting for the web core
        // to load.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                OAKWebSdk.initialize(BaseApp.gContext, new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        KLog.info("WebConfigInitAction", "onCoreInitFinished");
                    }

                    @Override
                    public void onViewInitFinished(boolean result) {
                        KLog.info("WebConfigInitAction", "onViewInitFinished: " + result);
                    }
                });
            }
        });

        // Logged immediately, so it can run before the background initialize has finished.
        KLog.info("WebConfigInitAction", "X5 Web initX5 , TbsCoreVersion = %d , TbsSDKVersion = %d"
                , com.tencent.smtt.sdk.WebView.getTbsCoreVersion(BaseApp.gContext)
                , WebView.getTbsSDKVersion(BaseApp.gContext));
    }

    @NotNull
    private IWebModuleRegistry createModuleRegistry() {
        // getModules builds six new JS module instances on every call rather than reusing one set,
        // so no module state is shared between calls.
        return new IWebModuleRegistry() {

            @Nullable
            @Override
            public List<BaseJsModule> getModules() {
                return Arrays.<BaseJsModule>asList(
                        new HYWebUdb(),
                        new HYWebShare(),
                        new HYWebLogin(),
                        new FigTaskCenter(),
                        new FigQuitPage(),
                        new HYWebAuth()
                );
            }
        };
    }

}
