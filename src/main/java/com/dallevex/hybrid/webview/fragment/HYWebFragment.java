/*
 * Hosts a reflectively created HYWebView inside a fragment and switches its layout between
 * loading, error and content containers as page events arrive. onCreateView reads the arguments
 * into the URL, HTML string, business type and UIConfig, then builds the web view. onViewCreated
 * attaches the web view, installs an AIDL adapter that routes page events back into this fragment,
 * and starts the first load. Each load event updates the visible container and a thin progress bar
 * drawn inside the web view, then is passed on to mLoadListener. Delayed UI work goes through a
 * main-looper Handler, and onDestroyView releases the web view so the next view creation rebuilds
 * everything.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebToast;
import com.dallevex.mtp.utils.FP;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * 1, 加载中页面
 * 2, 页面失败页面
 * 3, 进度条显示处理 -- 进度条可以根据配置展示
 */
public class HYWebFragment extends WebBaseFragment implements IHYWebFragment, IWebViewLoadListener, ITitleListener,
        IUpdateHistoryListener {
    public static final String TAG = "HYWebFragment";
    public static final int URL_PARAM_DISABLE_FLAG = 0;
    public static final int URL_PARAM_ENABEL_FLAG = 1;

    /**
     * Delay in milliseconds between progress reaching 100 and the bar being hidden, passed to
     * Handler.postDelayed.
     */
    public static final long HIDE_PRO_BAR_DELAY = 50;   // 稍微停留一下

    /**
     * 根视图
     */
    public View mRootView;

    /**
     * 页面容器
     */
    public FrameLayout mWebContainer;

    /**
     * 加载中页面
     */
    public ViewGroup mLoadingContainer;

    /**
     * 失败页面
     */
    public ViewGroup mErrorContainer;


    /**
     * 进度条
     */
    public ProgressBar mProgressBar;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * posts them.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null before onCreateView, after onDestroyView, or when creation failed; the public methods
     * that use it check it first.
     */
    @Nullable
    public HYWebView mWeb;

    /**
     * 标记当前状态是否是加载失败的
     */
    public boolean mIsError;

    /**
     * 页面加载监听器
     */
    public IWebViewLoadListener mLoadListener;

    /**
     * 由宿主添加的Title监听者
     */
    public ITitleListener mTitleListener;

    /**
     * 历史记录更新监听
     */
    public IUpdateHistoryListener mUpdateHistoryListener;

    /**
     * 原始地址
     */
    public String mOriginalUrl = "";
    /**
     * Inline HTML that initialLoad prefers over the URL when non-empty; read from the "htmlString"
     * argument and cleared whenever loadUrl runs.
     */
    public String mHtmlString;

    /**
     * 展示样式基本信息
     */
    public final UIConfig mUIConfig = new UIConfig();

    /**
     * 业务类型
     */
    public String mBusiType;

    /**
     * 路由匹配过程中携带的参数
     */
    public Bundle mRouterParams;

    /**
     * Fragment初始进入的参数
     */
    public Bundle mConfigParams;

    /**
     * Extra data kept here until a web view exists, then handed to it; once a web view is present,
     * getExtraData reads from the web view instead.
     */
    public Map<String, Object> mExtraData;

    /**
     * 隐藏进度条任务
     */
    public Runnable mHideProgressBarTask;

    /**
     * 标记导航进度可见状态
     */
    public boolean mNavVisible = true;

    /**
     * 标记是否是第一次可见
     */
    public boolean mFirstVisible = true;

    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public HYWebFragment() {
    }

    /**
     * Does nothing before the web view exists or after it is destroyed, so interfaces must be
     * added after onCreateView, and a rebuilt web view does not receive them again.
     */
    public void addJavascriptInterface(Object object, String name) {
        if (mWeb != null) {
            mWeb.addJavascriptInterface(object, name);
        }
    }

    /**
     * Receives history updates from the web view, registered in setupWebView, and forwards them to
     * the host listener if one is set; overriding subclasses must call super.
     */
    @Override
    @CallSuper
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        if (mUpdateHistoryListener != null) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
        }
    }

    /**
     * Once the web view exists its own map is returned, otherwise the one stored by setExtraData,
     * which may be null.
     */
    @Nullable
    public Map<String, Object> getExtraData() {
        return mWeb != null ? mWeb.getExtraData() : mExtraData;
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    /**
     * 特定环境下路由的一些参数需要透传
     */
    public Bundle getRouterParams() {
        return mRouterParams;
    }

    /**
     * Both this and getUrl return an empty string rather than null when there is no web view.
     */
    public String getTitle() {
        return mWeb != null ? mWeb.getTitle() : "";
    }

    public String getUrl() {
        return mWeb != null ? mWeb.getUrl() : "";
    }

    public HYWebView getWebView() {
        return mWeb;
    }

    /**
     * Commits only when the fragment is added and visible; commitAllowingStateLoss lets it run
     * after the host saved its state, at the price of the change being lost if that state is
     * restored.
     */
    @Override
    public void hide(@NonNull FragmentManager fragmentManager) {
        if (isAdded() && isVisible()) {
            fragmentManager.beginTransaction()
                    .hide(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Loads the HTML directly without switching to the loading view, unlike loadUrl.
     */
    public void loadHtmlString(String html) {
        if (mWeb != null) {
            mWeb.loadDataWithBaseURL(html);
        }
    }

    public void loadUrl(String url) {
        if (mWeb == null) {
            return;
        }

        // The loading container replaces the page until a DOM-content, finish or error event swaps
        // it out.
        if (mUIConfig.showLoading()) {
            showLoading();
        }

        mHtmlString = null;
        mWeb.loadUrl(url);
        // Reports the load to the analytics auto-track helper as well.
        SensorsDataAutoTrackHelper.loadUrl2(mWeb, url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and reused across repeated onCreateView calls until
        // onDestroyView clears it.
        if (mRootView == null) {
            // Must run before tryCreateWebView, because the web view class is looked up by the
            // business type that initArgs sets.
            initArgs();

            mWeb = tryCreateWebView();
            if (mWeb != null) {
                mWeb.setExtraData(mExtraData);
                mRootView = inflater.inflate(R.layout.oakweb_sdk_fragment, container, false);
            } else {
                // When the web view class cannot be instantiated, an error layout is shown, a
                // toast raised and the host activity finished; onViewCreated then skips setup
                // because mWeb is null.
                mRootView = inflater.inflate(R.layout.oakweb_sdk_fragment_error, container, false);
                WebToast.show(getActivity(), R.string.oakweb_sdk_load_error);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }

        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWeb != null) {
            // Detaches only while the container is still the parent, and before destroy() releases
            // the web view.
            if (mWebContainer != null && mWeb.getParent() == mWebContainer) {
                mWebContainer.removeView(mWeb);
            }

            mWeb.destroy();
            // Clearing these fields makes the next onCreateView rebuild the web view, layout and bar.
            mWeb = null;
            mRootView = null;
            // Cancels a pending hide so it does not fire after the bar is dropped.
            if (mHideProgressBarTask != null) {
                removeRunOnMainThread(mHideProgressBarTask);
                mHideProgressBarTask = null;
            }
            mProgressBar = null;
        }
    }

    /**
     * Shows the page as soon as the DOM is ready, ahead of onPageFinished, then notifies the host.
     */
    @Override
    public void onDomContentLoaded(String url) {
        WebLog.debug(TAG, "onDomContentLoaded, url = %s", url);
        showContent();


        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    /**
     * 标记fragment不可见
     */
    @Override
    public void onInvisibleToUser() {
        super.onInvisibleToUser();
        WebLog.debug(TAG, "onInvisibleToUser");
    }

    @Override
    public void onPageFinished(String url) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);
        // Worked cases: an error with the loading view enabled keeps the error view up; an error
        // with it disabled, or no error at all, shows the web content.
        if (!(mIsError && mUIConfig.showLoading())) {
            showContent();
        }

        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }
    }

    /**
     * A new page start clears the error flag so the next finish can reveal content; favicon is
     * always null when this is called from the AIDL adapter.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        WebLog.debug(TAG, "onPageStarted, url = %s", url);
        mIsError = false;
        // The bar is touched only while nav visibility is on, and UIConfig decides whether it is
        // created or removed.
        if (mNavVisible) {
            showProgress(mUIConfig.showProgressBar());
        }

        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        WebLog.debug(TAG, "onProgressChanged, new progress = %s", progress);
        // Updates are ignored while no bar exists, for a progress of 0 or less, or while
        // updateProgressBarVisibility has turned the bar off; the host listener is still notified
        // in every case.
        if (mProgressBar != null && progress > 0 && mNavVisible) {
            mProgressBar.setProgress(progress);

            // Example: 30 sets the bar to 30, cancels any pending hide and makes it visible; 100
            // fills it and schedules hideProgressBar 50 ms later, so the full bar stays on screen
            // briefly.
            if (progress == 100) {
                mHideProgressBarTask = new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                    }
                };

                runOnUiThreadDelayed(mHideProgressBarTask, HIDE_PRO_BAR_DELAY);
            } else {
                if (mHideProgressBarTask != null) {
                    removeRunOnMainThread(mHideProgressBarTask);    // 停止
                    mHideProgressBarTask = null;
                }

                // After an earlier page left the bar GONE, the next progress below 100 brings it
                // back.
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        if (mLoadListener != null) {
            mLoadListener.onProgressChanged(progress);
        }
    }

    /**
     * Sets the flag that onPageFinished checks to keep the error view, and switches to the error
     * container at once.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s",
                errorCode, description, failingUrl);
        mIsError = true;
        showError();
        if (mLoadListener != null) {
            mLoadListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mTitleListener != null) {
            mTitleListener.onReceivedTitle(title);
        }
    }

    /**
     * Layout setup and the first load run only when a web view was created; the error-layout path
     * leaves the view untouched.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebLog.info(TAG, "onViewCreated");
        if (mWeb != null) {
            initView(view);
            initialLoad();
        }
    }

    /**
     * 标记fragment可见
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        WebLog.debug(TAG, "onVisibleToUser");
        // The first visibility only clears the flag; every later one reloads the page when
        // refreshOnVisible is configured.
        if (mUIConfig.refreshOnVisible() && !mFirstVisible) {
            refresh();
        }
        mFirstVisible = false;
    }

    public void refresh() {
        if (mWeb != null) {
            mWeb.refresh();
        }
    }

    @Override
    public void remove(@NonNull FragmentManager fragmentManager) {
        if (isAdded()) {
            fragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Removes every pending post of this runnable from the main handler.
     */
    public void removeRunOnMainThread(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Posts with zero delay, so the runnable runs on a later main-loop pass even when called from
     * the UI thread.
     */
    public void runOnUiThread(Runnable runnable) {
        runOnUiThreadDelayed(runnable, 0);
    }

    /**
     * Null runnables are ignored; others run on the main thread after the delay.
     */
    public void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * The map is kept for a web view created later and pushed at once to an existing one.
     */
    public void setExtraData(Map<String, Object> extraData) {
        mExtraData = extraData;
        if (mWeb != null) {
            mWeb.setExtraData(mExtraData);
        }
    }

    @Override
    public void setLoadListener(@NonNull IWebViewLoadListener listener) {
        mLoadListener = listener;
    }

    public void setRouterParams(Bundle args) {
        mRouterParams = args;
    }

    public void setTitleListener(ITitleListener listener) {
        mTitleListener = listener;
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener updateHistoryListener) {
        mUpdateHistoryListener = updateHistoryListener;
    }

    /**
     * An added and visible fragment is left alone; an added but hidden one is shown; otherwise it
     * is added to containerId under TAG.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
        if (fragmentManager == null) {
            return;
        }

        if (isAdded() && isVisible()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAdded()) {
            transaction.show(this);
        } else {
            transaction.add(containerId, this, TAG);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 更新进度条可见状态, 仅对显示有效, 不受当前页面是否加载中等状态的影响
     *
     * @param navVisible 进度条组件是否可见状态
     */
    public void updateProgressBarVisibility(boolean navVisible) {
        // The stored flag also governs later page starts and progress updates, which skip the bar
        // while it is false.
        mNavVisible = navVisible;

        // Passing true does not re-show the bar; it reappears on the next progress update below
        // 100.
        if (!mNavVisible) {
            // 不可见时强行将其隐藏
            if (mProgressBar != null && mProgressBar.getVisibility() != View.GONE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both state views are filled in by the creator registered for the business type; without one,
     * the containers keep whatever the layout inflated.
     */
    private void createErrorView() {
        IWebStateViewCreator viewCreator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (viewCreator != null) {
            viewCreator.createErrorView(mErrorContainer);
        }
    }

    private void createLoadingView() {
        IWebStateViewCreator viewCreator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (viewCreator != null) {
            viewCreator.createLoadingView(mLoadingContainer);
        }
    }

    /**
     * Starts the bar at 10 so something shows before the first real progress arrives.
     */
    private void fakeProgress() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(10);
        }
    }

    /**
     * The container IDs come from R.layout.oakweb_sdk_fragment, the layout inflated when a web
     * view exists.
     */
    private void findView(View rootView) {
        mWebContainer = rootView.findViewById(R.id.container_web_view);

        mLoadingContainer = (ViewGroup) mRootView.findViewById(R.id.hy_web_loading_container);
        mErrorContainer = (ViewGroup) mRootView.findViewById(R.id.hy_web_error_container);
    }

    /**
     * Acts only on a visible bar, and clears the task reference once it has run.
     */
    private void hideProgressBar() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            mHideProgressBarTask = null;
        }
    }

    /**
     * Without arguments the fields keep their defaults: an empty URL, null HTML and business type,
     * and a default UIConfig.
     */
    private void initArgs() {
        Bundle args = getArguments();
        mConfigParams = args;

        if (mConfigParams != null) {
            mHtmlString = mConfigParams.getString("htmlString", "");
            mOriginalUrl = mConfigParams.getString("url", "");
            mUIConfig.parse(mOriginalUrl, mConfigParams);

            mBusiType = UrlHelper.getBusi(mOriginalUrl);
            // A URL without a business value falls back to the SDK-wide default type.
            if (FP.empty(mBusiType)) {
                mBusiType = OAKWebSdk.getDefaultBusiType();
            }
        }
    }

    /**
     * 点击失败页面重新加载
     */
    private void initListeners() {
        // Tapping anywhere on the error container reloads the current page through refresh.
        if (mErrorContainer != null) {
            mErrorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    refresh();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Order matters: the containers must be found before the listeners and state views use them,
     * and setupWebView adds the web view into the found container.
     */
    private void initView(View rootView) {
        findView(rootView);
        initListeners();

        createLoadingView();
        createErrorView();
        setupWebView();
    }

    /**
     * Inline HTML takes priority; the URL is used only when no non-empty HTML string was passed.
     */
    private void initialLoad() {
        if (!FP.empty(mHtmlString)) {
            loadHtmlString(mHtmlString);
        } else {
            loadUrl(mOriginalUrl);
        }
    }

    private void setupWebView() {
        // A view can have only one parent, so a web view still attached elsewhere is detached
        // before being added here.
        if (mWeb.getParent() instanceof ViewGroup) {
            ((ViewGroup) (mWeb.getParent())).removeView(mWeb);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWebContainer.addView(mWeb, lp);

        /**
         * 注册路由参数
         */
        mWeb.setRouterParams(mRouterParams);

        // Adapts the AIDL callback interface onto this fragment's own load-listener methods.
        mWeb.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                HYWebFragment.this.onDomContentLoaded(url);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                HYWebFragment.this.onPageFinished(url);
            }

            @Override
            public void onPageStarted(String url) throws RemoteException {
                HYWebFragment.this.onPageStarted(url, null);
            }

            @Override
            public void onProgressChanged(int progress) throws RemoteException {
                HYWebFragment.this.onProgressChanged(progress);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                HYWebFragment.this.onReceivedError(errorCode, description, failingUrl);
            }
        });
        mWeb.setTitleLisenter(this);
        mWeb.setUpdateHistoryListener(this);
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        mWeb.getSettings().setUseWideViewPort(true);
        mWeb.getSettings().setLoadWithOverviewMode(true);

        mWeb.getSettings().setBuiltInZoomControls(true);    // 允许进行视图的缩放
        mWeb.getSettings().setDisplayZoomControls(false);   // 并不显示可视化操作
    }

    /**
     * Each of these three methods leaves exactly one of the web, loading and error containers
     * visible and the other two GONE.
     */
    private void showContent() {
        WebLog.debug(TAG, "showContent");
        mWebContainer.setVisibility(View.VISIBLE);
        mLoadingContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
    }

    private void showError() {
        WebLog.debug(TAG, "showError");
        mErrorContainer.setVisibility(View.VISIBLE);
        mWebContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        WebLog.debug(TAG, "showLoading");
        mLoadingContainer.setVisibility(View.VISIBLE);
        mWebContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
    }

    /**
     * 显示或移除页面上方的进度条
     */
    private void showProgress(boolean show) {
        // Passing false removes the bar from the web view and drops it, so later progress updates
        // are skipped until a page start creates a new one.
        if (!show) {
            if (mProgressBar != null) {
                mWeb.removeView(mProgressBar);
            }
            mProgressBar = null;
        } else {
            // An existing bar is reused and just reset to the fake starting value.
            if (mProgressBar != null) {
                fakeProgress();
                return;
            }

            mProgressBar = new ProgressBar(mWeb.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // Full width and 8 tall, the height being a raw pixel value in the layout params.
            mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 8));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.oakweb_sdk_progress, null);
            mProgressBar.setProgressDrawable(drawable);
            fakeProgress();
            // The bar is a child of the web view itself, which is why showProgress(false) removes
            // it through mWeb.removeView.
            mWeb.addView(mProgressBar);
        }
    }

    private HYWebView tryCreateWebView() {
        try {
            Class<?> clz = OAKWebSdk.getWebViewClass(mBusiType);
            // The class registered for the business type must have a public constructor taking a
            // Context; the activity is passed to it.
            return (HYWebView) clz.getConstructor(Context.class).newInstance(getActivity());
        } catch (Exception e) {
            WebLog.error(TAG, "create web view error", e);
        }

        return null;
    }
}
