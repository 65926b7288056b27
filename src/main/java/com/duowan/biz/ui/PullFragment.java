/*
 * Base fragment for a pull-to-refresh screen that switches between a pull widget, a loading view
 * and a no-network button, each found by a fixed id. Refreshes come from pull gestures, from
 * becoming visible after the data has aged past the valid time, or from the network coming back.
 * Each refresh goes through doRefresh, which shows loading when the pull view is hidden, hides any
 * tip and calls the subclass's refreshData. The subclass must call onRefreshFinished when data
 * arrives. That call hides loading, ends the pull gesture and, on a full refresh, stamps the time
 * that drives expiry and is kept in saved state.
 */
package com.duowan.biz.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.Subscribe;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public abstract class PullFragment<T extends PullToRefreshBase> extends BaseFragment implements FrameAnimationView.IFrameViewVisibleListener {

    /**
     * Log tag for the debug lines that trace the pull view's visibility through the refresh and
     * visibility callbacks.
     */
    public static final String TAG_TRACE_MISSING = "traceMissing";
    
    private static String TAG = "PullFragment";

    /**
     * Only ReplaceAll stamps the refresh time and completes the gesture with scroll; LoadMore is
     * the default for pull-up and completes without it.
     */
    public enum RefreshType {
        ReplaceAll, LoadMore
    }

    /**
     * Each view wrapper is bound in initViews only when the layout has the matching id, so any of
     * them may stay null; most code checks before use.
     */
    protected ArkView<T> mPullView;
    protected ArkView<View> mLoading;
    protected ArkView<Button> mNoNetwork;

    /**
     * Age in milliseconds after which data counts as stale, one minute by default;
     * PullListTipsHintHelper also uses it as the maximum elapsed time for its tip.
     */
    private long mValidTime = TimeUnit.MINUTES.toMillis(1);
    /**
     * Zero marks "never refreshed", which makes isRefreshExpired true at once, because the current
     * time minus zero exceeds any normal valid time.
     */
    private long mLastRefreshTime = 0;

    private com.duowan.biz.ui.TipsHintHelper mTipsHintHelper;
    
    protected void setLastRefreshTime(long lastRefreshTime) {
        this.mLastRefreshTime = lastRefreshTime;
    }
    
    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }
    
    public long getValidTime() {
        return mValidTime;
    }

    public void setValidTime(long validTime) {
        mValidTime = validTime;
    }

    /**
     * Sets which pull directions the widget allows; it does nothing until the pull view is bound.
     * Compare setPullMode, which sets the current mode.
     */
    public void setMode(PullToRefreshBase.Mode mode) {
        if (null != mPullView && null != mPullView.get()) {
            mPullView.get().setMode(mode);
        }
    }

    /**
     * Returns false both when the pull view is hidden and when no pull view was found in the
     * layout.
     */
    public boolean isPullViewVisible() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" isPullViewVisible: " + (mPullView.getVisibility() == View.VISIBLE));
            return mPullView.getVisibility() == View.VISIBLE;
        } else {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" isPullViewVisible: false, null");
            return false;
        }
    }
    
    public void refresh() {
        refresh(RefreshType.ReplaceAll);
    }

    /**
     * Puts the widget itself into its refreshing state so the pull header shows, instead of
     * calling refresh directly.
     */
    public void refreshWithLoading() {
        Log.d("Refresh", "refreshWithLoading");
        if (null != mPullView.get()) {
            mPullView.get().setRefreshing();
        }
    }

    /**
     * When offline and the toast hook allows it, only the no-network path runs and refreshData is
     * skipped. If a subclass turns the toast off, the refresh goes ahead even offline.
     */
    public void refresh(RefreshType refreshType) {
        Log.d("Refresh", "PullFragment refresh(RefreshType refreshType)");
        if (!ArkUtils.networkAvailable() && shouldShowNoNetworkToast()) {
            onNoNetwork();
            return;
        }

        doRefresh(refreshType);
    }

    /**
     * 在这里执行实际的刷新之操作.
     *
     * @param refreshType
     */
    protected abstract void refreshData(RefreshType refreshType);

    /**
     * Event-bus handler for network availability. On recovery the pull view is shown only if no
     * loading view is visible, so a load in progress keeps its indicator. A full refresh then runs
     * if the hook allows it. Losing the network changes nothing here.
     */
    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> networkAvailable) {
        KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" PullFragment onNetworkStatusChanged ");
        boolean isAvailable = networkAvailable.newValue.booleanValue();
        if (isAvailable) {
            if (null != mPullView) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" PullFragment onNetworkStatusChanged A "
                        + mPullView.getVisibility());
            }
            if (!isLoadingAvailable() || mLoading.getVisibility() != View.VISIBLE) {
                if (null != mPullView) {
                    KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                            "PullFragment onNetworkStatusChanged B "
                            + mPullView.getVisibility());
                }
                showPullView();
            }
        }
        if (isAvailable && shouldRefreshOnNetworkRestored()) {
            if (null != mPullView) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                        " PullFragment onNetworkStatusChanged C "
                        + mPullView.getVisibility());
            }
            // Calls doRefresh directly, skipping refresh's offline check, because the network was
            // just reported as available.
            doRefresh(RefreshType.ReplaceAll);
        }
    }

    /**
     * The order matters. Views are bound first, because the loading setup, setupListeners and the
     * state restore all read them. setupListeners needs the pull view, so the layout must contain
     * its id. The refresh time is reset to zero, and a saved time, if any, then overrides it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        // Inflates the loading animation at once unless the subclass asks to defer it; only a
        // LoadingView supports this.
        if (!shouldDeferAnimationInflate() && isLoadingAvailable() && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.inflateAnimationView();
        }

        // Registers this fragment for frame-view visibility callbacks; onDestroyView detaches it
        // again.
        if (isLoadingAvailable() && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.setFrameViewVisibleListener(this);
        }

        mTipsHintHelper = createTipsHintHelper(view);

        setLastRefreshTime(0); //每次view被创建的时候，都应该立即刷新。

        setupListeners();
        // A restored fragment keeps its saved refresh time, so it refreshes on becoming visible
        // only if that time has expired.
        if (null != savedInstanceState){
            restoreInstanceState(savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void pauseAnimWhenInVisible() {
        if (isLoadingAvailable() && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.setAnimationVisible(false);
        }
    }

    /**
     * Resumes the loading animation if loading is on screen, then either refreshes stale data or
     * lets the tips helper decide whether to show its hint.
     */
    @Override
    public void onVisibleToUser() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment onVisibleToUser start "
                    + mPullView.getVisibility());
        }
        super.onVisibleToUser();
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" PullFragment onVisibleToUser "
                    + mPullView.getVisibility());
        }
        showLoadingAnimation();
        refreshIfExpired();
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment onVisibleToUser end"
                    + mPullView.getVisibility());
        }
    }

    /**
     * The animation runs only while the loading view is actually visible, so it does not run
     * behind the content.
     */
    protected void showLoadingAnimation() {
        if (isLoadingAvailable() && mLoading.getVisibility() == View.VISIBLE && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.setAnimationVisible(true);
        }
    }
    public void startAnimationWhileSliding(){
        if (isLoadingAvailable() && mLoading.getVisibility() == View.VISIBLE && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.setAnimationVisibleWhileSlide(true);
        }
    }
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment onInvisibleToUser "
                    + mPullView.getVisibility());
        }
        if (isLoadingAvailable() && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.setAnimationVisible(false);
        }
    }

    /**
     * Resuming does not imply being visible to the user, so a resumed fragment that is not visible
     * keeps its loading animation paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVisibleToUser()) {
            pauseAnimWhenInVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Detaches the listener registered in onViewCreated when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLoadingAvailable() && (mLoading.get() instanceof LoadingView)) {
            LoadingView loadingView = (LoadingView) mLoading.get();
            loadingView.detachFrameViewVisibleListener();
        }
    }

    /**
     * Each field is bound once and only if the layout has its id. A subclass can assign its own
     * views before calling this, because fields that are not null are left as they are.
     */
    protected void initViews() {
        if (null == mPullView && null != findViewById(R.id.pull_view)) {
            mPullView = new ArkView<>(getActivity(), R.id.pull_view);
        }
        if (null == mLoading && null != findViewById(R.id.loading)) {
            mLoading = new ArkView<>(getActivity(), R.id.loading);
        }
        if (null == mNoNetwork && null != findViewById(R.id.no_network)) {
            mNoNetwork = new ArkView<>(getActivity(), R.id.no_network);
        }
    }

    /**
     * 刷新完成后隐藏加载，全量刷新时记录当前的时间.
     *
     * @param refreshType
     */
    protected void onRefreshFinished(RefreshType refreshType) {
        // Full refreshes pass true to onRefreshComplete through hideLoading; load-more passes
        // false.
        if (refreshType == RefreshType.ReplaceAll) {
            if (shouldUpdateRefreshTime()) {
                setLastRefreshTime(System.currentTimeMillis());
            }
            hideLoading(true);
        } else {
            hideLoading(false);
        }
    }

    /**
     * Either refreshes stale data, or, when the data is still fresh, asks the tips helper whether
     * to show its hint.
     */
    protected void refreshIfExpired() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment refreshOnVisibleToUser "
                    + mPullView.getVisibility());
        }
        if (isRefreshExpired()) {
            if (null != mPullView) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser A "
                        + mPullView.getVisibility());
            }
            refreshWhenVisible();
        } else {
            if (null != mPullView) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser" +
                        " B " + mPullView.getVisibility());
            }
            if (mTipsHintHelper != null) {
                if (null != mPullView) {
                    KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser C " + mPullView.getVisibility());
                }
                mTipsHintHelper.checkShowTips();
            }
        }
    }

    /**
     * Fragment重新可见时，是否刷新数据.
     *
     * @return true表示自动刷新，false表示不自动刷新.
     */
    protected boolean isRefreshExpired() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment needRefreshOnVisibleToUser "
                    + mPullView.getVisibility());
        }
        // Strictly greater than the valid time. With 60000 ms and a last refresh at 1000000, the
        // data is still fresh at 1060000 and expires at 1060001. A last refresh time of zero
        // always expires.
        return System.currentTimeMillis() - getLastRefreshTime() > mValidTime;
    }

    /**
     * A subclass returning false leaves the timestamp unchanged, so every later visibility change
     * refreshes again.
     */
    protected boolean shouldUpdateRefreshTime() {
        return true;
    }

    protected void refreshWhenVisible() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment realRefreshOnVisibleToUser "
                    + mPullView.getVisibility());
        }
        refresh(RefreshType.ReplaceAll);
    }

    protected boolean shouldRefreshOnNetworkRestored() {
        return true;
    }

    /** 网络不可用时，是否弹出无网络的ToAST. */
    protected boolean shouldShowNoNetworkToast() {
        return true;
    }

    /**
     * Loading is shown before refreshData so that a result delivered synchronously can still hide
     * it through onRefreshFinished.
     */
    protected void doRefresh(RefreshType refreshType) {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment realRefresh "
                    + mPullView.getVisibility());
        }
        showLoadingIfNecessary();
        clearTipsHint();
        refreshData(refreshType);
    }

    protected void clearTipsHint(){
        if (mTipsHintHelper != null) {
            mTipsHintHelper.hideTips();
        }
    }

    /**
     * Switches the widget's current mode, unlike setMode, which sets the allowed modes; it does
     * nothing until the pull view is bound.
     */
    protected void setPullMode(PullToRefreshBase.Mode mode) {
        if (null != mPullView && null != mPullView.get()) {
            mPullView.get().setCurrentMode(mode);
        }
    }

    /**
     * The no-network button opens the system network settings. Pull gestures map to refresh types
     * through the overridable getters, so subclasses can change what each direction means.
     */
    private void setupListeners() {
        if (isNoNetworkAvailable()) {
            mNoNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    StartSystemActivity.startNetworkSetting(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        mPullView.get().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Posts to the main thread because refresh changes views and the widget's callback
                // thread is not assumed here.
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("PullToRefresh", "pullFragment mPullView Listener :onPullDownToRefresh");
                        refresh(getPullDownRefreshType());
                    }
                });

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("PullToRefresh", "pullFragment mPullView Listener :onPullUpToRefresh");
                        refresh(getPullUpRefreshType());
                    }
                });
            }
        });
    }

    protected RefreshType getPullDownRefreshType() {
        return RefreshType.ReplaceAll;
    }

    protected RefreshType getPullUpRefreshType() {
        return RefreshType.LoadMore;
    }

    protected boolean shouldDeferAnimationInflate(){
        return false;
    }

    /**
     * Ends any pull gesture in progress without scroll, so the header does not stay stuck in its
     * refreshing state.
     */
    protected void onNoNetwork() {
        ToastUtil.showToast(R.string.no_network);
        hideLoading(false);
    }

    /**
     * The loading view appears only when the pull view is not visible, as on a first load;
     * otherwise the pull header is the only indicator. INVISIBLE keeps the pull view's layout
     * space.
     */
    protected void showLoadingIfNecessary() {
        if (null != mPullView) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                    " PullFragment showLoadingIfNecessary "
                    + mPullView.getVisibility());
        }
        KLog.debug(TAG, "showLoading is run!");
        if (!isPullViewVisible()) {
            if (isLoadingAvailable()) {
                mLoading.setVisibility(View.VISIBLE);
                KLog.debug(TAG_TRACE_MISSING, getClass().getName()+" PullFragment showLoadingIfNecessary setPullView " +
                        "INVISIBLE "
                        + mPullView.getVisibility());
                mPullView.setVisibility(View.INVISIBLE);
                KLog.warn(TAG, "mLoading.setVisibility(View.VISIBLE) " + mPullView.getVisibility());
            }
        }
    }

    private boolean isLoadingAvailable() {
        return mLoading != null && mLoading.get() != null;
    }

    /**
     * The gesture is completed only while the widget is refreshing, so calling this when idle only
     * hides the loading view.
     */
    protected void hideLoading(boolean scroll) {
        if (isLoadingAvailable()) {
            mLoading.setVisibility(View.GONE);
        }
        if (null == mPullView) {
            return;
        }
        KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                " PullFragment hideLoading "
                + mPullView.getVisibility());
        PullToRefreshBase pullView = mPullView.get();

        Log.d("Refresh", "PullFragment hideLoading pullView.isRefreshing :" + (null != pullView && pullView.isRefreshing()));
        if (null != pullView && pullView.isRefreshing()) {
            pullView.onRefreshComplete(scroll);
        }
    }

    /**
     * Leaves the pull view as the only one of the three views on screen by hiding the no-network
     * and loading views.
     */
    protected void showPullView() {
        KLog.debug(TAG_TRACE_MISSING, getClass().getName()+
                " PullFragment showPullView "
                + mPullView.getVisibility());
        mPullView.setVisibility(View.VISIBLE);
        if (isNoNetworkAvailable()) {
            mNoNetwork.setVisibility(View.GONE);
        }
        if (isLoadingAvailable()) {
            mLoading.setVisibility(View.GONE);
        }
        KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showPullView over "
                + mPullView.getVisibility() );
    }

    private boolean isNoNetworkAvailable() {
        return mNoNetwork != null && mNoNetwork.get() != null;
    }

    /**
     * No helper by default, so every tips call becomes a no-op unless a subclass supplies one.
     */
    protected TipsHintHelper createTipsHintHelper(View view) {
        return null;
    }

    public TipsHintHelper getTipsHintHelper() {
        return mTipsHintHelper;
    }

    /**
     * Stores only the last refresh time, under the key from getStateKey; restoreInstanceState
     * reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(getStateKey(), mLastRefreshTime);
    }

    protected void restoreInstanceState(@NotNull Bundle savedInstanceState) {
        mLastRefreshTime = savedInstanceState.getLong(getStateKey());
    }

    /**
     * Defaults to the simple class name; override this to give each instance its own key.
     */
    protected String getStateKey() {
        return getClass().getSimpleName();
    }

    /**
     * Releases the tips helper before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (null != mTipsHintHelper) {
            mTipsHintHelper.destroy();
        }
        super.onDestroy();
    }
}
