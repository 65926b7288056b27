/*
 * Adds pull-to-refresh and load-more to a configured target view by wrapping it in a
 * SmartRefreshLayout, and reports those gestures to an optional RefreshListener. When
 * onViewCreated runs, initView finds the target (the config's view, else a lookup by container
 * id), builds the layout with header and footer per the config, and puts the layout in the
 * target's old place in its parent. The layout's listener turns refresh into REPLACE_ALL and
 * load-more into ADD_TO_TAIL, then onRefresh passes the mode to the listener. Callers end each
 * round with finishRefresh in the same mode, and every control method does nothing until
 * mSmartRefreshLayout exists.
 */
package com.duowan.kiwi.listframe.feature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.RefreshViewConfigBuilder;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.refresh.HuyaRefreshFooter;
import com.duowan.kiwi.listframe.refresh.HuyaRefreshHeader;
import com.duowan.kiwi.listframe.refresh.SmartRefreshParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * @Description: 负责刷新功能
 */
@Feature
public class RefreshFeature extends AbsBaseFeature implements IRefreshFeature {

    public static final String TAG = "RefreshFeature";

    /**
     * The target view that gets wrapped; initView sets it before buildSmartRefreshLayout reads it.
     */
    public View mRefreshContentView;
    public RefreshViewConfigBuilder mRefreshConfigBuilder;
    /**
     * Null until initView builds it, and stays null if the config or the target is missing.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    @Nullable
    public RefreshListener mRefreshListener;

    /**
     * The no-arg constructor leaves the config null, and initView then skips all setup.
     */
    public RefreshFeature(RefreshViewConfigBuilder refreshConfigBuilder) {
        mRefreshConfigBuilder = refreshConfigBuilder;
    }

    public RefreshFeature() {
    }

    /**
     * Installs a header only when headers are enabled: the config's header, or else a
     * HuyaRefreshHeader that fills the width and is 80dp tall. A style id above zero is then
     * passed to setHeaderHeight, and zero or less leaves the height as set. The footer is the
     * config's footer or a HuyaRefreshFooter. The auto-refresh flag decides whether load-more may
     * fire when the content does not fill the screen.
     */
    private void buildRefreshHeaderFooter(SmartRefreshLayout refreshLayout, Context context) {

        if (mRefreshConfigBuilder.isHeaderEnabled()) {
            if (mRefreshConfigBuilder.getHeader() != null) {
                refreshLayout.setRefreshHeader(mRefreshConfigBuilder.getHeader());
            } else {
                refreshLayout.setRefreshHeader(new HuyaRefreshHeader(context), ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(80));
            }
            if (mRefreshConfigBuilder.getStyleId() > 0){
                refreshLayout.setHeaderHeight(mRefreshConfigBuilder.getStyleId());
            }
        }

        if (mRefreshConfigBuilder.isFooterEnabled()) {
            refreshLayout.setRefreshFooter(mRefreshConfigBuilder.getFooter() != null ? mRefreshConfigBuilder.getFooter() : new HuyaRefreshFooter(context));
            refreshLayout.setEnableLoadMoreWhenContentNotFull(mRefreshConfigBuilder.isAutoRefreshEnabled());
        }
    }

    @NonNull
    private SmartRefreshLayout buildSmartRefreshLayout(Context context) {
        // Inflated with a null root, so it has no layout params of its own; setupRefreshLayout
        // gives it the target's params when inserting it.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) LayoutInflater.from(context).inflate(R.layout.base_smart_refresh_layout, null);
        refreshLayout.setEnableRefresh(mRefreshConfigBuilder.isHeaderEnabled());
        refreshLayout.setEnableLoadMore(mRefreshConfigBuilder.isFooterEnabled());
        buildRefreshHeaderFooter(refreshLayout, context);
        // Reads mRefreshContentView, so initView must assign that field before calling this.
        setupRefreshLayout(mRefreshContentView, refreshLayout);

        return refreshLayout;
    }

    /**
     * The config's target view wins over the id lookup; the result is null if neither gives a
     * view.
     */
    private View getRefreshViewByConfig(View view) {

        View refreshView = null;
        if (mRefreshConfigBuilder.getTargetView() != null) {
            refreshView = mRefreshConfigBuilder.getTargetView();
        }

        if (refreshView == null) {
            refreshView = view.findViewById(mRefreshConfigBuilder.getContainerId());
        }

        return refreshView;
    }

    private void setupRefreshLayout(View refreshView, final SmartRefreshLayout refreshLayout) {

        // Swapping needs a parent; with no parent the layout is not attached anywhere, but its
        // listener is still set below.
        if (refreshView != null && refreshView.getParent() != null) {
            ViewGroup containerView = (ViewGroup) refreshView.getParent();
            int index = containerView.indexOfChild(refreshView);
            ViewGroup.LayoutParams layoutParams = refreshView.getLayoutParams();
            // A target without layout params gets match-parent on both sides, so the layout can
            // still be inserted.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The target must leave its parent first, because Android throws when a view that
            // already has a parent is added again.
            containerView.removeView(refreshView);
            refreshLayout.addView(refreshView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The layout takes the target's old index and params. For example, a target at index 2
            // of a LinearLayout with a weight leaves the layout at index 2 with that weight.
            containerView.addView(refreshLayout, index, layoutParams);
        }

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                KLog.debug(TAG, "onHeaderFinish");
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more appends, so the mode is ADD_TO_TAIL; a pull-down refresh below
                // replaces everything.
                RefreshFeature.this.onRefresh(RefreshListener.RefreshMode.ADD_TO_TAIL);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshFeature.this.onRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Passes each state change to the overridable hook at the bottom of this class.
                RefreshFeature.this.onStateChanged(refreshLayout, oldState, newState);
                KLog.debug(TAG, "onStateChanged, oldState=%s, newState=%s", oldState, newState);
            }
        });
    }

    /**
     * 进行自动刷新
     */
    public void autoRefresh() {
        // Skips the call while a refresh is already running, so the listener does not get a second
        // request.
        if (!isRefreshing()) {
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 刷新完成，必须调，否则刷新的状态一直在加载中
     *
     * @param refreshMode        刷新的模式
     */
    public void finishRefresh(RefreshListener.RefreshMode refreshMode) {
        if (null == mSmartRefreshLayout) {
            KLog.debug(TAG, "finishRefresh smartRefreshLayout is null");
            return;
        }
        // The mode chooses which spinner to stop; a mode that is neither of these two stops
        // nothing.
        if (refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL) {
            mSmartRefreshLayout.finishLoadMore();
        } else if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    public void initView(View view) {

        // Setup runs only for a ViewGroup with a config that names a container id other than -1 or
        // a target view.
        if (view instanceof ViewGroup && mRefreshConfigBuilder != null && (mRefreshConfigBuilder.getContainerId() != -1 || mRefreshConfigBuilder.getTargetView() != null)) {

            mRefreshContentView = getRefreshViewByConfig(view);
            if (mRefreshContentView == null) {
                // Returning here leaves mSmartRefreshLayout null, so the later control calls do
                // nothing.
                KLog.info(TAG, "refreshView can not is null");
                return;
            }

            mSmartRefreshLayout = buildSmartRefreshLayout(view.getContext());

        }
    }

    public boolean isRefreshing() {

        // True only in the Refreshing state; a running load-more counts as false.
        return null != mSmartRefreshLayout && mSmartRefreshLayout.getState() == RefreshState.Refreshing;
    }

    public boolean isReset() {
        // RefreshState.None is the idle state, between rounds.
        return mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.None;
    }

    /**
     * 处理刷新操作
     * @param refreshMode 默认刷新行为，追加或者全部重写
     */
    public void onRefresh(RefreshListener.RefreshMode refreshMode) {

        // Every gesture is reported with REFRESH_BY_USER as its origin.
        if (mRefreshListener != null) {
            mRefreshListener.startRefresh(refreshMode, RefreshListener.RefreshOrigin.REFRESH_BY_USER);
        }
    }

    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {

        // With no listener the result is false.
        if (mRefreshListener != null) {
            return mRefreshListener.onTwoLevel(refreshLayout);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String tag) {
        super.onViewCreated(view, savedInstanceState, tag);
        initView(view);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableRefresh(enableRefresh);
        }
    }

    public void setHasMore(boolean hasMore) {

        // Only a config with the footer enabled lets hasMore turn load-more on or off.
        if (mSmartRefreshLayout != null && mRefreshConfigBuilder.isFooterEnabled()) {
            mSmartRefreshLayout.setEnableLoadMore(hasMore);
        }
    }

    /**
     * 设置刷新的监听
     */
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {
        // Read when each gesture fires, so it may be set before or after the view is created.
        mRefreshListener = refreshListener;
    }

    /**
     * 设置刷新框架的头部
     */
    public void updateRefreshHeader(RefreshHeader refreshHeader) {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        }
    }

    /**
     * 设置刷新头部，自定义头部可用该方法，可设置头部的长宽
     */
    public void updateRefreshHeader(RefreshHeader refreshHeader, int width, int height) {

        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setRefreshHeader(refreshHeader, width, height);
        }
    }

    /**
     * 刷新框架的一些配置
     */
    public void updateRefreshParams(SmartRefreshParams smartRefreshParams) {

        if (null != mSmartRefreshLayout) {
            // When the layout does not exist yet, the params are dropped and not stored.
            smartRefreshParams.applyTo(mSmartRefreshLayout);
        }
    }

    /**
     * Empty hook for subclasses, called after each state change the layout reports.
     */
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
