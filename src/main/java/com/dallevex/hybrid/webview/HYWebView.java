/*
 * A WebView with default settings, internal JS bridges and a single place that receives page-load
 * events. Each constructor creates a MonitorCenter, an HYWebViewClient and an HYWebChromeClient,
 * passing the view itself as their load listener, and then runs init to install them. Load
 * callbacks arrive through the IWebViewLoadListener methods and are passed to the monitor, then
 * the AIDL listener, then the local listener. loadUrl and loadDataWithBaseURL record which kind of
 * content was loaded so refresh can repeat it. They also set the busi type, which selects the file
 * and download handlers from OAKWebSdk. destroy undoes the registrations made in init.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.jssdk.JsSdkDispatcher;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.report.JsPerformanceReceiver;
import com.dallevex.hybrid.webview.report.MonitorCenter;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * 通用的WebView，提供通用的设置默认和基础能力
 *
 */
public class HYWebView extends WebView implements IHYWebView, IUpdateHistoryListener, IWebViewLoadListener, DownloadListener {

    private static final String TAG = "HYWebView";
    /**
     * Created on the first load and notified of each later load. destroy nulls it, so
     * getJsSdkModuleManager returns null before the first load and after destroy.
     */
    private JsSdkModuleManager mJsSdkModuleManager;
    /**
     * URL after fillUrl; refresh reloads it when the last load was not an HTML string.
     */
    protected String mUrl;
    private String mHtmlString;
    private MonitorCenter mMonitorCenter;
    /**
     * True until the first attach, so MonitorCenter.onAppear runs only once per instance.
     */
    private boolean mFirstAttachedToWindow;

    /**
     * Set by the first non-empty loadUrl and not changed by later loads.
     */
    private String mOriginalUrl;
    private Bundle mRouterParams;

    private HYWebViewClient mWebViewClient;
    private HYWebChromeClient mChromeClient;

    private IWebViewLoadListenerAIDL mLoadListenerAIDL;
    private IWebViewLoadListener mLoadListener;
    /**
     * Records which loader ran last, so refresh knows whether to replay mHtmlString or mUrl.
     */
    private boolean mLoadHtmlString;
    private ITitleListener mTitleListener;
    private IUpdateHistoryListener mUpdateHistoryListener;
    private Map<String, Object> mExtraData;
    /**
     * -1 until setRemoteId is called.
     */
    private long mRemoteId;
    /**
     * Starts as OAKWebSdk's default and is replaced on each loadUrl; file chooser and download
     * handlers are looked up by it.
     */
    private String mBusiType;

    public HYWebView(Context context) {
        super(context);
        // Monitor and clients are assigned before init, because init hands the clients to the
        // engine and starts the monitor. The same sequence is repeated in each constructor.
        mMonitorCenter = new MonitorCenter(this);
        mFirstAttachedToWindow = true;
        mWebViewClient = new HYWebViewClient(this, this);
        mChromeClient = new HYWebChromeClient(getContext(), this, this);
        mRemoteId = -1;
        mBusiType = OAKWebSdk.getDefaultBusiType();
        init(context);
    }

    public HYWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        mMonitorCenter = new MonitorCenter(this);
        mFirstAttachedToWindow = true;
        mWebViewClient = new HYWebViewClient(this, this);
        mChromeClient = new HYWebChromeClient(getContext(), this, this);
        mRemoteId = -1;
        mBusiType = OAKWebSdk.getDefaultBusiType();
        init(context);
    }

    public HYWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mMonitorCenter = new MonitorCenter(this);
        mFirstAttachedToWindow = true;
        mWebViewClient = new HYWebViewClient(this, this);
        mChromeClient = new HYWebChromeClient(getContext(), this, this);
        mRemoteId = -1;
        mBusiType = OAKWebSdk.getDefaultBusiType();
        init(context);
    }

    /**
     * Starts monitoring, applies settings and installs the JS bridges. It then sets this view as
     * download listener and installs the two clients, and registers the view with the cookie
     * manager, which destroy reverses.
     */
    protected void init(Context context) {
        if (null != mMonitorCenter) {
            mMonitorCenter.onCreate();
        }

        initSettings();
        // add js interface
        addInternlJsInterfaces();

        setDownloadListener(this);
        setWebChromeClient(mChromeClient);
        setWebViewClient(mWebViewClient);

        if (isDebuggable()) {
            setWebContentsDebuggingEnabled(true);
        }

        HYWebCookieManager.getInstance().register(this);
        boolean isX5 = isX5();
        WebLog.info(TAG, "[init] isX5: %s", isX5);
        if (isX5) {
            WebLog.info(TAG, "[init] x5CoreVersion: %s", getTbsCoreVersion(getContext()));
        }
    }

    /**
     * True when the view is backed by the X5 core rather than the system WebView; only used for
     * logging the core version.
     */
    private boolean isX5() {
        return getX5WebViewExtension() != null;
    }

    /**
     * Page scripts reach these objects as globals under these names, so renaming either breaks the
     * page-side code.
     */
    private void addInternlJsInterfaces() {
        addJavascriptInterface(new JsSdkDispatcher(this), "__HYAndroidMessageHandlers");
        addJavascriptInterface(new JsPerformanceReceiver(this), "__HYAndroidPerformanceReceiver");
    }

    /**
     * The "ua" entry is appended to whatever user agent is current, separated by a space. An
     * absent or empty entry leaves the user agent unchanged.
     */
    public void setRouterParams(Bundle params) {
        this.mRouterParams = params;
        if (params != null) {
            String ua = params.getString("ua", "");
            if (!TextUtils.isEmpty(ua)) {
                WebSettings webSettings = getSettings();
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + ua);
            }
        }
    }

    public void setExtraData(Map<String, Object> data) {
        this.mExtraData = data;
    }

    @Nullable
    @Override
    public Map<String, Object> getExtraData() {
        return mExtraData;
    }

    @Override
    public long getRemoteId() {
        return mRemoteId;
    }

    @Override
    public void setRemoteId(long remoteId) {
        this.mRemoteId = remoteId;
    }

    @Override
    public void setHYBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setHYLoadListener(IWebViewLoadListenerAIDL listener) {
        mLoadListenerAIDL = listener;
    }

    /**
     * A null listener is ignored, so the local listener can only be cleared by destroy.
     */
    public void setLoadListener(IWebViewLoadListener loadListener) {
        if (loadListener == null) {
            return;
        }
        mLoadListener = loadListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mFirstAttachedToWindow) {
            if (null != mMonitorCenter) {
                mMonitorCenter.onAppear();
            }
            mFirstAttachedToWindow = false;
        }
    }

    /**
     * Turns on JavaScript, wide viewport and DOM storage, then applies each hook below. A failure
     * to enable JavaScript is logged rather than thrown.
     */
    private void initSettings() {
        WebSettings webSettings = getSettings();

        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            WebLog.error(TAG, e.toString());
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        if (isCacheDisabled()) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (allowMixedContent()) {
            // 0: 始终允许混合内容
            webSettings.setMixedContentMode(0);
        }
        if (disableSavePassword()) {
            webSettings.setSavePassword(false);
        }
        if (disableAccessLocalFiles()) {
            webSettings.setAllowFileAccess(false);
        }

        // Appends the router "ua" value in the same way as setRouterParams.
        if (mRouterParams != null) {
            String ua = mRouterParams.getString("ua", "");
            if (!TextUtils.isEmpty(ua)) {
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + ua);
            }
        }
    }

    @Override
    public HYWebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    /**
     * Hook for mixed content; by default it is allowed from API 21.
     */
    protected boolean allowMixedContent() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public boolean isDebuggable() {
        return false;
    }

    /**
     * Replays the last load. For example, after loadDataWithBaseURL(html) it renders html again,
     * and after loadUrl(u) it reloads fillUrl(u) without extra headers.
     */
    @Override
    public void refresh() {
        if (mLoadHtmlString) {
            loadDataWithBaseURL(mHtmlString);
        } else {
            loadUrl(mUrl);
        }
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // An empty URL is ignored, and state, busi type and monitor are left unchanged.
        if (FP.empty(url)) {
            return;
        }

        if (null != mMonitorCenter) {
            if (!FP.empty(url) && url.startsWith("file://")) {
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.FILE);
            } else {
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.URL);
            }
        }

        // The hook runs before the busi type is read, so the busi type comes from the filled URL,
        // and that is also the URL passed to super.
        mUrl = fillUrl(url);

        setBusiType(UrlHelper.getBusi(mUrl));


        if (FP.empty(mOriginalUrl)) {
            mOriginalUrl = mUrl;

            if (null != mMonitorCenter) {
                mMonitorCenter.setOriginalUrl(mOriginalUrl);
            }
        }
        mLoadHtmlString = false;
        // Existing JS SDK modules are told the page is being replaced instead of being created
        // again.
        if (mJsSdkModuleManager == null) {
            mJsSdkModuleManager = new JsSdkModuleManager(this);
        } else {
            mJsSdkModuleManager.notifyRefresh();
        }
        // Logs the URL as passed in, which can differ from the loaded mUrl when fillUrl changes
        // it.
        WebLog.info(TAG, "[loadUrl] url: %s", url);
        if (additionalHttpHeaders == null) {
            super.loadUrl(mUrl);
        } else {
            super.loadUrl(mUrl, additionalHttpHeaders);
        }
    }

    private void setBusiType(String busiType) {
        mBusiType = FP.empty(busiType) ? OAKWebSdk.getDefaultBusiType() : busiType;
    }

    @Override
    public String getBusiType() {
        return mBusiType;
    }

    /**
     * Loads an HTML string with no base URL and marks it for refresh. mUrl, mOriginalUrl and the
     * busi type keep their previous values.
     */
    public void loadDataWithBaseURL(String htmlString) {
        if (null != mMonitorCenter) {
            mMonitorCenter.setLoadType(MonitorCenter.LoadType.HTML_STRING);
        }

        mHtmlString = htmlString;
        mLoadHtmlString = true;
        if (mJsSdkModuleManager == null) {
            mJsSdkModuleManager = new JsSdkModuleManager(this);
        } else {
            mJsSdkModuleManager.notifyRefresh();
        }
        loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
    }

    /**
     * Tears down in order: JS modules, monitor, listeners, then the clients, so no callbacks reach
     * released state. It then unregisters from the cookie manager and leaves its parent before the
     * engine destroys the view.
     */
    @Override
    public void destroy() {
        if (mJsSdkModuleManager != null) {
            mJsSdkModuleManager.notifyDestroy();
            mJsSdkModuleManager = null;
        }

        if (null != mMonitorCenter) {
            mMonitorCenter.clear();
            mMonitorCenter = null;
        }


        mLoadListenerAIDL = null;

        mLoadListener = null;

        setWebViewClient(null);
        setWebChromeClient(null);

        HYWebCookieManager.getInstance().unregister(this);

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        WebLog.info(TAG, "[destroy]");
        super.destroy();
    }

    @Override
    public boolean redboxEnabled() {
        return false;
    }

    /**
     * Base policy: alerts are never toasted and confirms are cancelled by HYWebChromeClient. A
     * subclass returning true shows alerts as toasts and leaves confirms to the default dialog.
     */
    @Override
    public boolean isJsAlertEnabled(String url) {
        return false;
    }

    @Override
    public boolean shouldDispatchMessage(JsParamsModel model) {
        return true;
    }

    @Override
    public JsSdkModuleManager getJsSdkModuleManager() {
        return mJsSdkModuleManager;
    }

    /**
     * Hook applied to every loadUrl before it is stored and loaded; the base version returns the
     * URL unchanged.
     */
    protected String fillUrl(String url) {
        return url;
    }

    protected boolean isCacheDisabled() {
        return false;
    }

    protected boolean disableSavePassword() {
        return true;
    }

    protected boolean disableAccessLocalFiles() {
        return true;
    }

    //----------------------------web端监听方法，监控、UI处理--------------------------------

    @Override
    public void onReceivedPerformanceData(String performanceType, final Performance performance) {
        WebLog.debug(TAG, "[onReceivedPerformanceData] performance = %s", performance);

        if (null != mMonitorCenter) {
            mMonitorCenter.onPerformanceReceived(performanceType, performance);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The monitor is notified before any listener, so timing starts first. AIDL listener
        // exceptions are printed and swallowed so the local listener is still called.
        if (null != mMonitorCenter) {
            mMonitorCenter.onPageStarted(url);
        }

        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onDomContentLoaded(String url) {
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onDomContentLoaded(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {

        WebLog.debug(TAG, "onProgressChanged, new progress = %s", newProgress);

        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onProgressChanged(newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (null != mMonitorCenter) {
            mMonitorCenter.onPageFinished(url);
        }

        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }
    }

    /**
     * The third argument goes to the monitor as its first parameter and to both listeners
     * unchanged.
     */
    @Override
    public void onReceivedError(int code, String detail, String description) {

        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s", code, detail, description);

        if (null != mMonitorCenter) {
            mMonitorCenter.onError(description, code, detail);
        }

        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onReceivedError(code, detail, description);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onReceivedError(code, detail, description);
        }
    }

    /**
     * 线程安全处理
     */
    @Override
    public void evaluateJavascript(final String script, final ValueCallback<String> callback) {
        // Off the main thread the call is posted to this view's queue and runs later.
        // HYWebView.super calls the engine's method directly, so the posted task does not re-enter
        // this override.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    HYWebView.super.evaluateJavascript(script, callback);
                }
            });
        } else {
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Runs the script with no result callback, using the same threading rule.
     */
    @Override
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void setLayerType(int layerType) {
        super.setLayerType(layerType, null);
    }

    /**
     * Returns an empty string when settings are unavailable.
     */
    @Override
    public String getUserAgentString() {
        String ua = "";
        if (getSettings() != null) {
            ua = getSettings().getUserAgentString();
        }

        return ua;
    }

    @Override
    public void setUserAgentString(String ua) {
        if (getSettings() != null) {
            getSettings().setUserAgentString(ua);
        }
    }

    public void setTitleLisenter(ITitleListener listener) {
        this.mTitleListener = listener;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mTitleListener != null) {
            mTitleListener.onReceivedTitle(title);
        }
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener listener) {
        this.mUpdateHistoryListener = listener;
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        if (mUpdateHistoryListener != null) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
        }
    }

    @Override
    public void addJavascriptInterface(int filterLevel) {

    }

    /**
     * The download is given to the handler registered for the current busi type. When no handler
     * is registered, the request is only logged.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebLog.info(TAG, "[onDownloadStart] url = %s", url);

        IWebDownloadHandler downloadHandler = OAKWebSdk.getDownloadHandler(getBusiType());
        if (downloadHandler != null) {
            downloadHandler.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
