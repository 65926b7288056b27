/*
 * Hosts a React Native page inside an Android fragment. The bridge comes from create, or after
 * recreation from the static SAVED_BRIDGE_MAP. Once the bridge has an instance manager, the root
 * view starts the named module. Timeouts for download, render and metrics run on one main-thread
 * handler and end in error callbacks or a single report guarded by mHasReport. EventBus events for
 * bundle downloads and module fetches retry loading or raise errors. The RNDisplay callbacks
 * resize, fade and hide the root view. onDestroyView undoes what onCreateView and
 * realStartReactApplication set up.
 */
package com.dallevex.hybrid.react.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.DebugConfig;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.controller.ReactViewController;
import com.dallevex.hybrid.react.controller.ViewController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.DevInfoFloatingView;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.react.lifecycle.BaseLifecycleFragment;
import com.dallevex.hybrid.react.lifecycle.ReactDebugLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactInstanceManagerLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactPageControllerLifecycleObserver;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.react.utils.ReportHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves three roles at once: page controller target, root component callback and view controller.
 * The same instance is registered with ReactPageController and ReactViewController once the app
 * starts.
 */
public final class HYReactFragment extends BaseLifecycleFragment implements
        ReactPageController.IController, ReactRootComponentCallback, ViewController {
    public static final String TAG = "HYReactFragment";

    /**
     * Only these plain values go into the saved-state bundle. The bridge object is kept in
     * SAVED_BRIDGE_MAP under the id stored with KEY_SAVE_BRIDGE_ID.
     */
    public static final String KEY_SAVE_MODULE_NAME = "hy_react_fragment_module_name";
    public static final String KEY_SAVE_ORIGIN_MODULE_NAME = "hy_react_fragment_origin_module_name";
    public static final String KEY_SAVE_ORIGIN_ENTRY_NAME = "hy_react_fragment_origin_entry_name";
    public static final String KEY_SAVE_ROUTER_PARAMS = "hy_react_fragment_router_params";
    public static final String KEY_SAVE_BRIDGE_ID = "hy_react_fragment_bridge_id";

    /**
     * Process-wide bridge cache keyed by mTargetBridgeId. save puts an entry, restore removes it
     * when reading, and onResume removes it when the fragment survived without recreation. So each
     * entry lives only from one save until the next restore or resume.
     */
    public static final Map<String, HYRNBridge> SAVED_BRIDGE_MAP = Collections.synchronizedMap(new HashMap<>());

    /**
     * Timeouts in milliseconds, shortened to 5000 in test builds. For example, the download
     * timeout is 180000 (three minutes) in other builds.
     */
    public static final int DELAY_WAITING_DOWNLOAD = DebugConfig.isTest ? 5000 : 180000;
    public static final int DELAY_WAITING_RENDER = DebugConfig.isTest ? 5000 : 30000;
    public static final int DELAY_WAITING_METRIC = DebugConfig.isTest ? 5000 : 60000;
    /**
     * The bridge must be non-null here, because its report entry is stamped with vcCreate before
     * anything else. That timestamp is later the start point of the FCP figure in getStaticsInfo.
     */
    public static HYReactFragment create(HYRNBridge bridge, String moduleName,
                                         String entryName, @Nullable Bundle param) {

        ReactLog.debug(TAG, "create with bridge %s", bridge);
        bridge.mReactReportEntry.vcCreate = System.currentTimeMillis();
        HYReactFragment fragment = new HYReactFragment();
        fragment.mBridge = bridge;
        fragment.mOriginModuleName = moduleName;
        fragment.mOriginEntryName = entryName;
        // The entry name wins when present. For example, moduleName "home" with entryName "detail"
        // starts "detail", while an empty entryName starts "home". The originals stay for event
        // matching and saving.
        fragment.mModuleName = TextUtils.isEmpty(entryName) ? moduleName : entryName;
        fragment.mRouterParams = param;
        return fragment;
    }

    /**
     * Turns fractions of the container size into pixels, using the root container's measured width
     * and height. For example, width 1000 with xScale 0.1 gives x=100.0, and widthScale 0.5 gives
     * a layout width of 500. The int casts truncate, so 0.333 of 1000 becomes 333.
     */
    private void doRealSetLayout(int width, int height, double xScale, double yScale,
                                 double widthScale, double heightScale, Promise promise) {
        if (mReactRootView == null) {
            if (promise != null) {
                promise.reject("-1", "RootView is null");
            }
            return;
        }
        ReactLog.info(TAG, "doRealSetLayout size=[%s,%s] scale=[%s,%s]",
                width, height, widthScale, heightScale);
        float x = (float) (width * xScale);
        float y = (float) (height * yScale);
        int widthLayout = (int) (width * widthScale);
        int heightLayout = (int) (height * heightScale);


        // Existing params are reused, so fields other than width and height are kept. Fresh
        // FrameLayout params are made only when the view has none yet.
        ViewGroup.LayoutParams layoutParams = mReactRootView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(widthLayout, heightLayout);
        } else {
            layoutParams.width = widthLayout;
            layoutParams.height = heightLayout;
        }
        mReactRootView.setX(x);
        mReactRootView.setY(y);
        mReactRootView.setLayoutParams(layoutParams);

        if (promise != null) {
            promise.resolve(null);
        }
    }

    /**
     * Clamps number into [min, max]: 1.7 with [0,1] gives 1.0, and -0.2 gives 0.0. A NaN fails
     * both comparisons and is returned as is.
     */
    public static double formatNumber(double number, double min, double max) {
        if (number < min) number = min;
        if (number > max) number = max;

        return number;
    }

    /**
     * A fresh random id per instance, used as the SAVED_BRIDGE_MAP key. restore overwrites it with
     * the id saved by the previous instance, so the cache entry is found again.
     */
    public String mTargetBridgeId = UUID.randomUUID().toString();
    public String mModuleName;
    public HYRNBridge mBridge;
    public String mOriginModuleName;
    public String mOriginEntryName;
    public Bundle mRouterParams;
    public ReactInstanceManager mReactInstanceManager;

    public HYReactRootView mReactRootView;
    public GestureContainer mRootContainer;
    /**
     * Remembers the interception flag so onViewCreated can apply it when it was set before the
     * view existed.
     */
    public boolean mIsInterceptTouchEvent = false;

    /**
     * Created in onCreateView and cleaned and nulled in onDestroyView. setLayout and createDevInfo
     * check it for null, so they do nothing once the view is gone.
     */
    public ReactViewHelper.OnPreDrawListenerCleanup mCleanup = null;

    public IControllerDelegate mControllerDelegate;

    public OnReactLoadListener mOnReactLoadListener;

    /**
     * These observers are created in realStartReactApplication and removed in onDestroyView. They
     * stay null when the app never started.
     */
    public ReactInstanceManagerLifecycleObserver mLifecycleObserver;
    public ReactPageControllerLifecycleObserver mPageControllerLifecycleObserver;
    public ReactDebugLifecycleObserver mDebugLifecycleObserver;


    /**
     * Returning true means the delegate has handled the argument, so invoke skips the fragment's
     * default dispatch.
     */
    public interface IControllerDelegate {
        boolean process(ReactPageController.Argument arg);
    }

    /**
     * Every timer and error task is posted here. removeCallbacksAndMessages(null) can therefore
     * cancel all of them together.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted in onViewCreated and removed in realStartReactApplication, so it fires only when the
     * bridge never became ready in time. It writes an error code into the bridge's report entry,
     * reports it, then tells the listener.
     */
    public final Runnable mWaitDownloadTimer = new Runnable() {
        @Override
        public void run() {
            if (mBridge != null) {
                mBridge.mReactReportEntry.errorCode = 992;
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler()
                        .report(ReportHelper.getReportEntry(mBridge.mReactReportEntry));
            }

            ReactLog.debug(TAG, "wait download timeout");

            if (mOnReactLoadListener != null) {
                mOnReactLoadListener.onLoadError("[WaitDownloadTimeout]");
            }
        }
    };

    /**
     * Posted in realStartReactApplication and removed in onContentAppeared. It fires only when the
     * started app shows no content within DELAY_WAITING_RENDER.
     */
    public final Runnable mWaitRenderTimer = new Runnable() {
        @Override
        public void run() {
            if (mBridge != null) {
                mBridge.mReactReportEntry.errorCode = 997;
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler()
                        .report(ReportHelper.getReportEntry(mBridge.mReactReportEntry));
            }

            ReactLog.debug(TAG, "wait render timeout");
            if (mOnReactLoadListener != null) {
                mOnReactLoadListener.onLoadError("[WaitRenderTimeout]");
            }
        }
    };

    /**
     * Fallback for the metric report, scheduled in onContentAppeared. reportFCP cancels it when
     * the first-contentful signal arrives first.
     */
    public final Runnable mWaitMetricTimer = new Runnable() {
        @Override
        public void run() {
            doRealReport();
        }
    };

    /**
     * Carries a failure code to the main-thread handler. onFetchModule posts it with 994 after
     * clearing every other pending callback.
     */
    public final class LoadingErrorTask implements Runnable {
        public int errorCode;

        public LoadingErrorTask(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            if (mBridge != null) {
                mBridge.mReactReportEntry.errorCode = errorCode;
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler()
                        .report(ReportHelper.getReportEntry(mBridge.mReactReportEntry));
            }

            ReactLog.error(TAG, "[LoadError][%s]error:%d", mOriginModuleName, errorCode);

            if (mOnReactLoadListener != null) {
                mOnReactLoadListener.onLoadError("error:" + errorCode);
            }
        }
    }

    /**
     * Makes the metric scheduling in onContentAppeared happen only on the first appearance.
     */
    public final AtomicBoolean isContentAppeared = new AtomicBoolean(false);
    /**
     * Set by the first doRealReport call, so reportFCP, the metric timer and onDestroyView
     * together report at most once.
     */
    public final AtomicBoolean mHasReport = new AtomicBoolean(false);

    /**
     * Uses the fragment's toString as its identity. The same string goes to JS as the "identifier"
     * initial property and to the page controller observer, so both sides name the page alike.
     */
    @Override
    public String getIdentifier() {
        return toString();
    }

    /**
     * Starts from launch options for the bridge type, or type 0 when there is no bridge. It then
     * adds the identifier and the router params; the router params may be null.
     */
    public Bundle getInitialProperties() {
        Bundle initialProperties = ReactLaunchHelper.getLaunchOptions(mBridge == null ? 0 : mBridge.type);
        initialProperties.putString("identifier", getIdentifier());
        initialProperties.putBundle("routerParams", getRouterParams());

        ReactLog.info(TAG, "getInitialProperties %s", initialProperties);
        return initialProperties;
    }

    public Bundle getRouterParams() {
        return mRouterParams;
    }

    @Override
    public void invoke(ReactPageController.Argument arg) {
        if (mControllerDelegate != null && mControllerDelegate.process(arg)) {
            ReactLog.debug(TAG, "process by outer");
        } else if (ReactPageController.invokeCallback(this, arg)) {
            ReactLog.debug(TAG, "default process in fragment");
        }
    }

    /**
     * The manager is null until realStartReactApplication runs, and it is forwarded as is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.onActivityResult(mReactInstanceManager, null, requestCode, resultCode, data);
    }

    /**
     * The manager is assigned only in realStartReactApplication, so any bridge call before the app
     * starts counts as disabled.
     */
    private boolean isBridgeDisabled() {
        return mReactInstanceManager == null;
    }

    /**
     * Sends a named event to JS through the device event emitter. When the React context is not
     * created yet, the event is logged and dropped, not queued.
     */
    private void dispatchEvent(String event, Object params) {
        ReactContext context = mReactInstanceManager != null ?
                mReactInstanceManager.getCurrentReactContext() : null;
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }

        emitter.emit(event, params);
    }

    //在主线程执行onBundleDownload事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent event) {
        // Handles bundle downloads for this module, and for base bundles shared by all modules. A
        // success retries tryLoad; a failure is reported.
        ReactLog.debug(TAG, "[onBundleDownload]event=%s", event);
        HYRNAppBundleConfig config = event.config;
        // A null config leaves configModuleName null, so control falls to the final else branch
        // and only logs.
        String configModuleName = config == null ? null : config.moduleName;

        // no matter what result
        if (!TextUtils.isEmpty(mOriginModuleName)
                && !TextUtils.isEmpty(configModuleName)) {
            // Skips downloads that belong to another module unless they are a base bundle, since a
            // base bundle concerns every page.
            if (!mOriginModuleName.equals(configModuleName)
                    && !(config != null && config.isBaseBundle())) {
                ReactLog.debug(TAG, "[onBundleDownload]not base or current module %s",
                        mOriginModuleName);
                return;
            }

            if (event.success) {
                ReactLog.info(TAG, "[onBundleDownload]try load with bridge=%s", mBridge);
                if (mBridge != null) {
                    mBridge.tryLoad();
                }
            } else {
                ReactLog.error(TAG, "[onBundleDownload]config=%s", config);
                if (config != null) {
                    String url = "unknown";
                    if (mBridge != null
                            && mBridge.mReactReportEntry != null
                            && mBridge.mReactReportEntry.url != null) {
                        url = mBridge.mReactReportEntry.url;
                    }
                    // The report URL falls back to "unknown" when the bridge or its entry lacks
                    // one. Base bundles and module bundles are reported with different codes.
                    if (config.isBaseBundle()) {
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler()
                                .report(ReportHelper.getReportEntry(new IReactStatisticsReport.ReactReportEntry(url,
                                        mOriginModuleName, 995)));
                    } else {
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler()
                                .report(ReportHelper.getReportEntry(new IReactStatisticsReport.ReactReportEntry(url,
                                        mOriginModuleName, 996)));
                    }
                }
            }
        } else {
            ReactLog.error(TAG, "[onBundleDownload]current module name is %s",
                    mOriginModuleName);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isBridgeDisabled()) {
            return;
        }

        // Keeps only the night-mode bits. Only UI_MODE_NIGHT_NO maps to "light"; YES and UNDEFINED
        // both send "dark" to JS.
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("currentTheme", uiMode == Configuration.UI_MODE_NIGHT_NO ? "light" : "dark");
        dispatchEvent("kHYRNThemeChangeNoti", writableMap);
    }

    @Override
    public void onContentAppeared() {
        // Visible content ends the render timeout started in realStartReactApplication.
        mHandler.removeCallbacks(mWaitRenderTimer);

        // Dev bridges are not stamped, so their entry keeps success unset.
        if (mBridge != null && !mBridge.isDev()) {
            mBridge.mReactReportEntry.viewAppear = System.currentTimeMillis();
            mBridge.mReactReportEntry.success = 1;
        }

        // Runs only on the first appearance. Type 1 bridges report immediately on this thread.
        // Other types wait up to DELAY_WAITING_METRIC for reportFCP, and the removeCallbacks
        // before posting keeps a single pending timer.
        if (isContentAppeared.compareAndSet(false, true)) {
            boolean hasReactRootView = mBridge != null && mBridge.type == 1;
            if (!hasReactRootView) {
                mHandler.removeCallbacks(mWaitMetricTimer);
                mHandler.postDelayed(mWaitMetricTimer, DELAY_WAITING_METRIC);
            } else {
                mWaitMetricTimer.run();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before inflation, so createDevInfo and later setLayout calls have a cleanup
        // holder to pass along.
        mCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        mRootContainer = (GestureContainer) inflater.inflate(R.layout.fragment_hy_react, container, false);
        // Registered here and unregistered in onDestroyView. The @Subscribe handlers only receive
        // events while the view exists.
        EventBus.getDefault().register(this);

        try {
            if (mBridge != null) {
                mBridge.mReactReportEntry.rootViewCreate = System.currentTimeMillis();
            }

            // create dev info view at last
            createDevInfo(mRootContainer);

            // A loading start is signalled only when a listener exists and isShowLoading allows
            // it.
            if (mOnReactLoadListener != null) {
                ReactLog.info(TAG, "[LoadStart][%s]", mOriginModuleName);

                if (isShowLoading()) {
                    mOnReactLoadListener.onLoadStart();
                }
            }
        } catch (Exception e) {
            // A failure here is logged and the inflated container is still returned, so the
            // fragment keeps a view.
            ReactLog.error(TAG, "create HYReactRootView failed", e);
        }

        return mRootContainer;
    }

    /**
     * A full-size overlay container is added in every case, on top of the inflated children. The
     * floating info view inside it is created only in debuggable environments for non-dev bridges.
     */
    private void createDevInfo(@NonNull FrameLayout rootContainer) {
        FrameLayout devInfoContainer = new FrameLayout(rootContainer.getContext());
        //非debug环境不加载这个view
        if (MTPApi.ENVIRONMENT.isDebuggable() && mBridge != null && !mBridge.isDev()) {
            if (mCleanup != null) {
                DevInfoFloatingView.create(mCleanup, devInfoContainer, new DevInfoFloatingView.Getter() {
                    @Override
                    public String getInfo() {
                        // Reads mBridge on every call, so the text reflects the report entry as it
                        // is at display time.
                        return mBridge != null ? getStaticsInfo(mBridge) : "NULL";
                    }
                });
            }
        }

        rootContainer.addView(devInfoContainer, new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {

        // Cleaned before super.onDestroyView. setLayout checks for a null mCleanup, so late UI
        // callbacks do nothing after this point.
        if (mCleanup != null) {
            mCleanup.clean();
            mCleanup = null;
        }

        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        // Undoes the registrations made in realStartReactApplication. These calls also run when
        // the app never started, with a null manager and possibly a null bridge.
        ReactViewController.getInstance().unregister(mBridge, this);
        ReactPageController.get().unregister(this);
        ActivityResultHelper.unregister(mReactInstanceManager, this);

        // Cancels all three timers and any pending LoadingErrorTask, so none of them fires against
        // a destroyed view.
        mHandler.removeCallbacksAndMessages(null);

        // The metric timer was just cancelled. A page that appeared but had not reported yet gets
        // its single report here.
        if (isContentAppeared.get() && !mHasReport.get()) {
            doRealReport();
        }

        if (mReactRootView != null) {
            // Unmount from RN
            mReactRootView.unmountReactApplication();
        }

        // unsubscribe
        if (mPageControllerLifecycleObserver != null) {
            getLifecycle().removeObserver(mPageControllerLifecycleObserver);
        }

        if (mLifecycleObserver != null) {
            getLifecycle().removeObserver(mLifecycleObserver);
        }

        if (mDebugLifecycleObserver != null) {
            getLifecycle().removeObserver(mDebugLifecycleObserver);
        }
    }

    /**
     * Matches by the manager's toString against the event's bridgeId. Only the fragment hosting
     * that manager changes its touch interception.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDisable(ContainerGestureEvent event) {

        String currentBridgeId = mReactInstanceManager == null ? null
                : mReactInstanceManager.toString();
        // Events arriving before realStartReactApplication are ignored, because the manager, and
        // so the id, is still null.
        if (mRootContainer != null && currentBridgeId != null
                && currentBridgeId.equals(event.bridgeId)) {
            mRootContainer.setDisallowInterceptTouchEvent(event.disable);
        }
    }

    /**
     * Reacts only to fetches for its own original module name. An empty name on either side
     * ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchModule(FetchModuleEvent event) {
        ReactLog.debug(TAG, "[onFetchModule]event=%s", event);

        // no matter what result
        if (TextUtils.isEmpty(mOriginModuleName)
                || TextUtils.isEmpty(event.moduleName)
                || !mOriginModuleName.equals(event.moduleName)) {
            ReactLog.debug(TAG, "[onFetchModule]current module name is %s", mOriginModuleName);
            return;
        }

        if (!event.success) {
            // Clearing the handler first stops the download and render timeouts from raising a
            // second error after this one.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(new LoadingErrorTask(994));
        } else {
            ReactLog.info(TAG, "[onFetchModule]try load with bridge=%s", mBridge);
            if (mBridge != null) {
                mBridge.tryLoad();
            }
        }
    }
    /**
     * Reaching resume without recreation means mBridge is still held in the field. The map entry
     * from an earlier save is then no longer needed, and is dropped so the bridge is not retained.
     */
    @Override
    public void onResume() {
        super.onResume();
        clearBridgeCache();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        save(out);
    }

    private synchronized void clearBridgeCache(){
        if (mTargetBridgeId != null) {
            SAVED_BRIDGE_MAP.remove(mTargetBridgeId);
        }
    }

    /**
     * Only names, params and the bridge id are written. The bridge object stays in memory in
     * SAVED_BRIDGE_MAP, so restore succeeds only within the same process.
     */
    private synchronized void save(Bundle out) {
        out.putString(KEY_SAVE_MODULE_NAME, mModuleName);
        out.putString(KEY_SAVE_ORIGIN_MODULE_NAME, mOriginModuleName);
        out.putString(KEY_SAVE_ORIGIN_ENTRY_NAME, mOriginEntryName);
        out.putBundle(KEY_SAVE_ROUTER_PARAMS, mRouterParams);

        SAVED_BRIDGE_MAP.put(mTargetBridgeId, mBridge);
        out.putString(KEY_SAVE_BRIDGE_ID, mTargetBridgeId);

        ReactLog.debug(TAG, "save %s", out);
        ReactLog.debug(TAG, "save bridge cache %s", SAVED_BRIDGE_MAP);
    }


    /**
     * Order matters here. restore must run before anything reads mBridge or mRouterParams, and the
     * download timer starts before the bridge can report readiness.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restore(savedInstanceState);

        mHandler.postDelayed(mWaitDownloadTimer, DELAY_WAITING_DOWNLOAD);

        // The listener is applied here for the case where setOnReactLoadListener ran before the
        // view existed.
        mReactRootView = view.findViewById(R.id.hy_react_root_view);
        mReactRootView.setOnReactLoadListener(mOnReactLoadListener);
        if (mIsInterceptTouchEvent && view instanceof GestureContainer) {
            ((GestureContainer) view).setDisallowInterceptTouchEvent(true);
        }

        setReactBackgroundColor(mRouterParams);

        // There are four cases. A ready manager starts at once. A valid bridge that is not ready
        // waits for inflation. An invalid bridge posts a failed FetchModuleEvent, which this
        // fragment's onFetchModule turns into LoadingErrorTask(994) when mOriginModuleName is
        // non-empty. No bridge reports an error straight away.
        if (mBridge == null || mBridge.manager == null) {
            if (mBridge != null && mBridge.isNotReady() && !mBridge.isInvalid()) {
                mBridge.setOnBridgeInflateListener(new HYRNBridge.OnBridgeInflateListener() {
                    @Override
                    public void onError() {
                        ReactLog.error(TAG, "[LoadError][%s]inflate bridge failed", mOriginModuleName);

                        if (mOnReactLoadListener != null) {
                            mOnReactLoadListener.onLoadError("inflate bridge failed");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // The bridge is marked ready before the start, since
                        // realStartReactApplication reads mBridge.manager.
                        mBridge.onReady();
                        realStartReactApplication();
                    }
                });
                mBridge.tryLoad();
            } else if (mBridge != null && mBridge.isInvalid()) {
                //bridge 已失效，按模块获取失败处理
                EventBus.getDefault().post(new FetchModuleEvent(false, mOriginModuleName, mOriginEntryName));
            } else {
                ReactLog.error(TAG, "[LoadError][%s]bridge is null", mOriginModuleName);

                if (mOnReactLoadListener != null) {
                    mOnReactLoadListener.onLoadError("bridge is null");
                }
            }
        } else {
            realStartReactApplication();
        }
    }

    /**
     * Does nothing on first creation. After recreation the cached bridge is removed from the map,
     * so each saved entry is used once. If the process was restarted the map is empty, mBridge
     * ends up null, and onViewCreated reports "bridge is null".
     */
    private synchronized void restore(@Nullable Bundle inState) {
        if (inState == null) return;

        ReactLog.debug(TAG, "restore %s", inState);
        ReactLog.debug(TAG, "read bridge cache %s", SAVED_BRIDGE_MAP);

        mModuleName = inState.getString(KEY_SAVE_MODULE_NAME);
        mOriginModuleName = inState.getString(KEY_SAVE_ORIGIN_MODULE_NAME);
        mOriginEntryName = inState.getString(KEY_SAVE_ORIGIN_ENTRY_NAME);
        mRouterParams = inState.getBundle(KEY_SAVE_ROUTER_PARAMS);
        mTargetBridgeId = inState.getString(KEY_SAVE_BRIDGE_ID);
        mBridge = SAVED_BRIDGE_MAP.remove(mTargetBridgeId);

        if (mOriginModuleName == null || mModuleName == null || mBridge == null) {
            ReactLog.error(TAG, "restore state failed,module=%s,bridge=%s",
                    mOriginModuleName, mBridge);
        }
    }


    /**
     * Only runs when both the view and the params exist. An unparsable backgroundColor falls back
     * to transparent.
     */
    private void setReactBackgroundColor(Bundle routerParams) {
        View view = getView();
        if (view != null && routerParams != null) {
            int color = ReactColorHelper.safelyParseColor(
                    routerParams.getString("backgroundColor"), Color.TRANSPARENT);
            view.setBackgroundColor(color);
        }
    }

    /**
     * Requires mBridge and its manager to be non-null. From the manager assignment onwards
     * isBridgeDisabled returns false and JS events can be dispatched.
     */
    private void realStartReactApplication() {
        ReactLog.info(TAG, "realStartReactApplication [%s][%s]", mOriginModuleName, mOriginEntryName);

        // Swaps the download timeout for the render timeout; the render timeout is ended by
        // onContentAppeared.
        mHandler.removeCallbacks(mWaitDownloadTimer);
        mHandler.postDelayed(mWaitRenderTimer, DELAY_WAITING_RENDER);

        mReactInstanceManager = mBridge.manager;
        //开始加载RN页面
        mReactRootView.startReactApplication(mBridge, mModuleName, getInitialProperties(), this);
        ReactPageController.get().register(this);
        ReactViewController.getInstance().register(mBridge, this);
        ActivityResultHelper.register(mReactInstanceManager, this);

        //添加生命周期监听
        mLifecycleObserver = new ReactInstanceManagerLifecycleObserver(getActivity(), mReactInstanceManager);
        getLifecycle().addObserver(mLifecycleObserver);

        mPageControllerLifecycleObserver = new ReactPageControllerLifecycleObserver(mReactInstanceManager,
                getIdentifier());
        getLifecycle().addObserver(mPageControllerLifecycleObserver);

        mDebugLifecycleObserver = new ReactDebugLifecycleObserver(mReactInstanceManager);
        getLifecycle().addObserver(mDebugLifecycleObserver);
    }

    /**
     * A hideloading value of "true" or "1" suppresses the loading state; other values such as
     * "yes" do not. Otherwise loading shows only when the bridge has no manager yet and still has
     * to load.
     */
    private boolean isShowLoading() {

        boolean hide = mRouterParams != null && ("true".equals(mRouterParams.getString("hideloading"))
                || "1".equals(mRouterParams.getString("hideloading")));

        if (hide) {
            return false;
        }

        HYRNBridge bridge = mBridge;
        return !(bridge != null && bridge.manager != null);
    }

    /**
     * The callback may arrive off the main thread. The view change and promise settlement are
     * moved onto it, and a missing root view rejects with "-1".
     */
    @Callback(func = "setVisible", module = "RNDisplay")
    public void setVisible(ReadableMap readableMap, final Promise promise) {
        final boolean visible = ReactHelper.getBoolean(readableMap, "visible", true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    mReactRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    /**
     * Defaults to 1.0 and is clamped to [0,1] before use. For example, 1.5 becomes fully opaque
     * and -1 fully transparent.
     */
    @Callback(func = "setAlpha", module = "RNDisplay")
    public void setAlpha(ReadableMap readableMap, final Promise promise) {
        final double alpha = ReactHelper.getDouble(readableMap, "alpha", 1.0f);
        final double rAlpha = formatNumber(alpha, 0.0f, 1.0f);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    mReactRootView.setAlpha((float) rAlpha);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    /**
     * Inputs are fractions of the root container. x and y default to 0, and width and height to 1,
     * so an empty map fills the whole container.
     */
    @Callback(func = "setLayout", module = "RNDisplay")
    public void setLayout(ReadableMap readableMap, final Promise promise) {
        final double tX = ReactHelper.getDouble(readableMap, "x", 0.0f);
        final double tY = ReactHelper.getDouble(readableMap, "y", 0.0f);
        final double tWidth = ReactHelper.getDouble(readableMap, "width", 1.0f);
        final double tHeight = ReactHelper.getDouble(readableMap, "height", 1.0f);

        double rX = formatNumber(tX, 0.0f, 1.0f);
        double rY = formatNumber(tY, 0.0f, 1.0f);
        double rWidth = formatNumber(tWidth, 0.0f, 1.0f);
        double rHeight = formatNumber(tHeight, 0.0f, 1.0f);

        // Final copies are needed so the anonymous Runnables can capture the clamped values.
        final double finalRX = rX;
        final double finalRY = rY;
        final double finalRWidth = rWidth;
        final double finalRHeight = rHeight;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sizes are read inside the measureView callback, after the container's dimensions
                // are available. mCleanup is passed along, the same object onDestroyView cleans.
                if (mRootContainer != null && mCleanup != null) {
                    ReactViewHelper.measureView(mCleanup, mRootContainer, new Runnable() {
                        @Override
                        public void run() {
                            int width = mRootContainer.getWidth();
                            int height = mRootContainer.getHeight();

                            doRealSetLayout(width, height, finalRX, finalRY,
                                    finalRWidth, finalRHeight, promise);
                        }
                    });
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootContainer is null");
                    }
                }
            }
        });
    }

    /**
     * Runs inline when already on the main looper, so UI callers see the effect at once. Other
     * threads post through ThreadCenter's main handler.
     */
    public final void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadCenter.mainHandler().post(runnable);
        }
    }

    @Callback(func = "shareTo", module = "RNShare")
    public void shareTo(ReadableMap readableMap, final Promise promise) {
    }

    /**
     * The first-contentful signal cancels the fallback metric timer. A repeat call is a no-op
     * through mHasReport.
     */
    @Override
    public void reportFCP() {
        mHandler.removeCallbacks(mWaitMetricTimer);
        doRealReport();
    }

    /**
     * Forwards to the root view only if it exists. Otherwise onViewCreated applies the stored
     * listener later.
     */
    public void setOnReactLoadListener(OnReactLoadListener listener) {
        mOnReactLoadListener = listener;

        if (mReactRootView != null) {
            mReactRootView.setOnReactLoadListener(listener);
        }
    }

    /**
     * The flag is consumed even for dev bridges, which skip the report. No later call then reports
     * for this instance.
     */
    private void doRealReport() {
        if (mHasReport.compareAndSet(false, true)) {
            if (mBridge != null && !mBridge.isDev()) {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler()
                        .report(ReportHelper.getReportEntry(mBridge.mReactReportEntry));
            }
        }
    }

    public void setControllerDelegate(IControllerDelegate delegate) {
        mControllerDelegate = delegate;
    }

    /**
     * Prints every non-static declared field of the report entry as a "name:value" line, read
     * through Reflect. The executor name and duration lines follow. For example, firstContentful
     * 1500 and vcCreate 1000 give FCP 500.000. Any exception returns "NULL".
     */
    public static String getStaticsInfo(@NonNull HYRNBridge bridge) {
        IReactStatisticsReport.ReactReportEntry entry = bridge.mReactReportEntry;
        try {
            StringBuilder sBuilder = new StringBuilder();

            for (Field field : entry.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    String name = field.getName();
                    sBuilder
                            .append(name)
                            .append(":")
                            .append((Object) Reflect.on(entry).get(name))
                            .append("\n");
                }
            }

            if (bridge.manager != null) {
                String executor = bridge.manager.getJsExecutorName();
                sBuilder
                        .append("jsExecutorName")
                        .append(":")
                        .append(executor)
                        .append("\n");
            }

            // A value of 0 or less means the timestamp was never set, so the line is left out.
            // Locale.US keeps a dot as the decimal separator.
            if (entry.firstContentful > 0) {
                double used = entry.firstContentful - entry.vcCreate;
                sBuilder
                        .append("FCP")
                        .append(":")
                        .append(String.format(Locale.US, "%.3f", used))
                        .append("毫秒")
                        .append("\n");
            }

            if (entry.firstResponseRequestEnd > 0) {
                double used =
                        entry.firstResponseRequestEnd - entry.firstResponseRequestBegin;
                sBuilder.append("首次网络回包")
                        .append(":")
                        .append(entry.firstResponseRequestFuncname)
                        .append(" 耗时")
                        .append(String.format(Locale.US, "%.3f", used))
                        .append("毫秒")
                        .append("\n");
            }

            if (entry.criticalRequestEnd > 0) {
                double used = entry.criticalRequestEnd - entry.criticalRequestBegin;
                sBuilder.append("关键网络回包")
                        .append(":")
                        .append(entry.criticalRequestFuncname)
                        .append(" 耗时")
                        .append(String.format(Locale.US, "%.3f", used))
                        .append("毫秒")
                        .append("\n");
            }

            return sBuilder.toString();
        } catch (Exception e) {
            ReactLog.error("ReactReport", "%s", e);
        }

        return "NULL";
    }

    /**
     * Dev bridges open the bridge's own developer options. Other bridges show an alert with the
     * getStaticsInfo text. Nothing happens without a bridge.
     */
    public void showMoreOptions() {
        if (mBridge != null) {
            if (mBridge.isDev()) {
                mBridge.showDevOptionsDialog();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("当前页面信息")
                        .setMessage(getStaticsInfo(mBridge))
                        .show();
            }
        }
    }

    /**
     * The flag is stored for onViewCreated, and also applied now when the view already exists as a
     * GestureContainer.
     */
    public void setInterceptTouchEvent(boolean intercept) {
        mIsInterceptTouchEvent = intercept;
        if (getView() instanceof GestureContainer) {
            ((GestureContainer) getView()).setDisallowInterceptTouchEvent(intercept);
        }
    }
}
