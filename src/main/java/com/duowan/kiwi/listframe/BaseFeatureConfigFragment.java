/*
 * Base list fragment that builds a feature configuration, applies it to a FragmentConfigControl
 * and runs the refresh cycle through that control. onCreate builds and applies the configuration
 * before super.onCreate; by default it holds a refresh feature listening to this fragment and a
 * status view whose clicks can restart loading. onViewCreated starts the first full refresh unless
 * a persistent feature is configured. Subclasses load data in refreshData and return it through
 * endRefresh, which either parks it in the lazy-loading feature or calls flushToData and then
 * marks the refresh finished. Subclasses must also supply the backing list and its adapter
 * operations.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.control.FragmentConfigControl;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The type Base list fragment.
 *
 * @param <T> the type parameter
 */
public abstract class BaseFeatureConfigFragment<T extends BaseListPresenter> extends BaseListFragment<T> implements LazyLoadingFeature.LazyLoadingListener, NetFeature.OnNetworkChangeListener,
                                                                                                                  RefreshListener,
                                                                                                                  AutoRefreshFeature.AutoRefreshListener {

    /**
     * Log tag from the simple class name, returned by getLogTag and used by endRefresh.
     */
    public static final String TAG = BaseFeatureConfigFragment.class.getSimpleName();

    /**
     * The M fragment config.
     */
    public FeatureConfig.Builder mFragmentConfig;

    /**
     * Starts true and is updated only through setHasMore, which also propagates it to the refresh
     * and load-more features.
     */
    public boolean mHasMore = true;

    /**
     * The M fragment config control.
     */
    public FragmentConfigControl mFragmentConfigControl;

    /**
     * Static accessor for TAG, used in the status-view click log.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * End refresh.
     *
     * @param data the data
     */
    public boolean endRefresh(List data) {
        // Shortcut that delivers the data as a full replacement of the list.
        return endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 当没有开启缓存时，第一次加载时需要主动触发刷新
        if (getPersistentFeature() == null && needRefreshOnViewCreated()) {
            // Runs after super.onViewCreated, and only when getPersistentFeature returns null and
            // needRefreshOnViewCreated is true; the refresh is tagged REFRESH_BY_CREATED.
            startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_CREATED);
        }

    }

    /**
     * Build default status view status view config builder.
     *
     * @return the status view config builder
     */
    public StatusViewConfigBuilder buildDefaultStatusView() {
        StatusViewConfigBuilder builder = new StatusViewConfigBuilder();
        // Defaults are applied first, then the click listener is attached. The listener reloads
        // for the empty and network-error ids and routes any other id to
        // onCustomizeStatusViewClick.
        builder.applyDefaults();
        builder.setClickListener(new StatusViewClickListener() {
            @Override
            public void onStatusViewClick(View view, String id) {
                KLog.debug(getLogTag(), "StatusViewClick statuId = %s", id);
                // 点击时重新加载
                switch (id) {
                    // Both ids fall through to the same full refresh tagged REFRESH_BY_STATUS. If
                    // the control reports it cannot refresh, that path shows the error state again
                    // rather than reloading.
                    case "internal_status_empty":
                    case "internal_status_network_error":
                        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_STATUS);
                        break;
                    default:
                        onCustomizeStatusViewClick(view, id);
                        break;
                }
            }
        });
        return builder;
    }

    /**
     * Build default refresh builder refresh view config builder.
     *
     * @return the refresh view config builder
     */
    public RefreshViewConfigBuilder buildDefaultRefreshBuilder() {
        RefreshViewConfigBuilder builder = new RefreshViewConfigBuilder();
        // The default refresh builder sets only useContainerView; subclasses override this method
        // to change the refresh view setup.
        builder.useContainerView();
        return builder;
    }

    /**
     * Gets refresh feature.
     *
     * @return the refresh feature
     */
    public RefreshFeature getRefreshFeature() {
        // Returns null while the control is unset, which is the case before onCreate.
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getRefreshFeature();
        }
        return null;
    }

    /**
     * Gets lazy loading feature.
     *
     * @return the lazy loading feature
     */
    public LazyLoadingFeature getLazyLoadingFeature() {
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getLazyLoadingFeature();
        }
        return null;
    }

    /**
     * Build fragment config feature config . builder.
     *
     * @param savedInstanceState the saved instance state
     * @return the feature config . builder
     */
    public FeatureConfig.Builder buildFragmentConfig(Bundle savedInstanceState) {
        // Runs from onCreate before super.onCreate. The refresh feature gets this fragment as its
        // RefreshListener.
        RefreshFeature refreshFeature = buildDefaultRefreshBuilder().build();
        refreshFeature.setRefreshListener(this);

        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();

        // The builder is tied to this fragment. Returning null from an override makes
        // getFragmentConfiguration use generatorDefaultFragmentConfig instead.
        FeatureConfig.Builder builder = new FeatureConfig.Builder(this);
        builder.setRefreshFeature(refreshFeature);
        builder.setViewStatusFeature(viewStatusFeature);

        return builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Configuration is built and applied before super.onCreate, so the features exist when the
        // base class runs its own onCreate. The following call only ensures the control exists and
        // does nothing if it was already made.
        getFragmentConfiguration(savedInstanceState);
        initialFragmentConfigWrapper();

        super.onCreate(savedInstanceState);
    }

    public final void getFragmentConfiguration(Bundle savedInstanceState) {
        FeatureConfig.Builder fragmentConfig = buildFragmentConfig(savedInstanceState);
        if (fragmentConfig == null) {
            // This fallback returns null, so a null from buildFragmentConfig leaves
            // mFragmentConfig null and applyConfig receives null.
            fragmentConfig = generatorDefaultFragmentConfig(savedInstanceState);
        }

        mFragmentConfig = fragmentConfig;
        configFeature(mFragmentConfig);
    }

    /**
     * Final and returns null, so it provides no default configuration.
     */
    public final FeatureConfig.Builder generatorDefaultFragmentConfig(Bundle savedInstanceState) {
        return null;
    }

    public final void configFeature(FeatureConfig.Builder fragmentConfig) {
        // Ensures a control exists before the configuration is applied to it.
        initialFragmentConfigWrapper();

        mFragmentConfigControl.applyConfig(fragmentConfig);
    }

    public final PersistentFeature getPersistentFeature() {
        // Final and private in use: only onViewCreated consults it, to decide whether the first
        // refresh is needed.
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getPersistentFeature();
        }
        return null;
    }

    public final void initialFragmentConfigWrapper() {
        // An existing control is kept, so the two calls made during onCreate create only one
        // instance.
        if (mFragmentConfigControl == null) {
            mFragmentConfigControl = new FragmentConfigControl();
        }
    }

    /**
     * In this method, you can process your logic like starting request data to make data update. Simply call {@link #endRefresh(List, RefreshListener.RefreshMode)} when
     * finish or not.
     *
     * @param refreshMode the refresh mode
     */
    public abstract void refreshData(RefreshListener.RefreshMode refreshMode);

    /**
     * Is refreshing boolean.
     *
     * @return the boolean
     */
    public final boolean isRefreshing() {
        // Returns false before the control exists; after that the control reports whether a
        // refresh is in progress.
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.isRefreshInProgress();
        }
        return false;
    }

    /**
     * Empty default for a listener callback; subclasses override only the callbacks they need.
     */
    @Override
    public void requestAdditionalItems(int direction, long currentEndId) {

    }

    @Override
    public void autoRefresh(boolean withAnim) {

    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Network-change callbacks are empty defaults too.
     */
    @Override
    public void onChangeToWifi() {
    }

    @Override
    public void onChangeToMobile() {
    }

    @Override
    public void onChangeToNoNetwork() {
    }

    @Override
    public void onNetworkStatusChanged() {

    }

    /**
     * Override to return false to skip the automatic first refresh in onViewCreated.
     */
    public boolean needRefreshOnViewCreated() {
        return true;
    }

    /**
     * This method is called by {@link #realEndRefresh(List, RefreshListener.RefreshMode)} to deliver the data.
     *
     * @param data        the data
     * @param refreshMode the refresh mode
     */
    public abstract void flushToData(List data, RefreshListener.RefreshMode refreshMode);

    /**
     * End refresh.
     *
     * @param resId the string resource id
     */
    public void endEmptyRefresh(int resId) {
        // Needs the control, so it must be called after onCreate. The string resource is resolved
        // and shown as the empty view for a full replacement.
        mFragmentConfigControl.showEmptyView(getResourceSafely().getString(resId), RefreshListener.RefreshMode.REPLACE_ALL);
    }

    /**
     * End refresh.
     *
     * @param data        the data
     * @param refreshMode the refresh mode
     */
    public boolean endRefresh(List data, RefreshListener.RefreshMode refreshMode) {
        // With lazy loading configured, the data waits as pending data and flushToData is not
        // called here. Otherwise it is delivered immediately through realEndRefresh.
        if (getLazyLoadingFeature() != null) {
            // 暂时保存数据，交由延迟加载处理
            KLog.debug(TAG, "endRefresh LazyLoadingFeature flushToData");
            getLazyLoadingFeature().setPendingData(data, refreshMode);
        } else {
            realEndRefresh(data, refreshMode);
        }

        // The result is false whichever path runs.
        return false;
    }

    @Override
    public void realEndRefresh(List data, RefreshListener.RefreshMode refreshMode) {
        // The subclass receives the data before the control is notified that the refresh for this
        // mode has finished.
        flushToData(data, refreshMode);
        mFragmentConfigControl.notifyRefreshFinished(refreshMode);
    }

    /**
     * Error refresh.
     *
     * @param resId the string resource id
     */
    public void errorRefresh(int resId) {
        // Resolves the resource to text and reports it as an error for a full replacement.
        errorRefresh(getResourceSafely().getString(resId), RefreshListener.RefreshMode.REPLACE_ALL);
    }

    /**
     * Error refresh.
     *
     * @param msg         the message
     * @param refreshMode the refresh mode
     */
    public void errorRefresh(String msg, RefreshListener.RefreshMode refreshMode) {
        // msg may be null; startRefresh passes null when refreshing is not possible.
        mFragmentConfigControl.showErrorMessage(msg, refreshMode);
    }

    /**
     * Error refresh.
     *
     * @param icon        the message icon
     * @param resId       the message string resource id
     * @param refreshMode the refresh mode
     */
    public void errorRefresh(@DrawableRes int icon, int resId, RefreshListener.RefreshMode refreshMode) {
        // The icon and the resolved message are shown in the control's error view for the given
        // mode.
        mFragmentConfigControl.showErrorView(icon, getResourceSafely().getString(resId), refreshMode);
    }

    public void finishRefreshOnly(RefreshListener.RefreshMode refreshMode) {
        // Ends the refresh state for the mode without delivering data or an error.
        mFragmentConfigControl.finishAllRefresh(refreshMode);
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /**
     * Sets has more.
     *
     * @param hasMore the has more
     */
    public void setHasMore(boolean hasMore) {
        // Stores the flag, then forwards it to the refresh feature and the load-more feature if
        // each is configured. The control is dereferenced without a null check, so it must be
        // called after onCreate.
        mHasMore = hasMore;
        RefreshFeature refreshFeature = mFragmentConfigControl.getRefreshFeature();
        if (refreshFeature != null) {
            refreshFeature.setHasMore(mHasMore);
        }

        LoadMoreFeature loadMoreFeature = mFragmentConfigControl.getLoadMoreFeature();
        if (loadMoreFeature != null) {
            loadMoreFeature.setHasMore(mHasMore);
        }

    }

    @SuppressWarnings("unused")
    public void startRefresh(RefreshListener.RefreshMode refreshMode) {
        // Uses REFRESH_BY_DEFAULT as the origin.
        startRefresh(refreshMode, RefreshListener.RefreshOrigin.REFRESH_BY_DEFAULT);
    }

    /**
     * 按刷新来源开始刷新
     *
     * @param refreshMode   刷新模式
     * @param refreshOrigin 刷新来源
     */
    @Override
    public void startRefresh(RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin refreshOrigin) {
        // refreshOrigin is not consulted here. When the control refuses to refresh, the error
        // state is shown with a null message and refreshData is not called.
        if (mFragmentConfigControl.isAbleToRefresh()) {
            refreshData(refreshMode);
        } else {
            // 无法刷新时显示错误状态
            errorRefresh(null, refreshMode);
        }
    }

    @SuppressWarnings("unused")
    public void setEnableRefresh(boolean enable) {
        // Passes the flag straight to the control, so it must be called after onCreate.
        mFragmentConfigControl.setRefreshEnabled(enable);
    }

    /**
     * Handles clicks on status views other than the empty and network-error ones; it does nothing
     * unless overridden.
     */
    public void onCustomizeStatusViewClick(View view, String statusId) {
    }

    /**
     * The list data-source operations are redeclared abstract. Each concrete subclass must supply
     * the backing list, insertion, removal, the emptiness check, observer registration and change
     * notification itself.
     */
    @Override
    public abstract List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource();

    @Override
    public abstract void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> item, int position);

    @Override
    public abstract void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> item, int position);

    @Override
    public abstract void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> item);

    @Override
    public abstract void removeAndNotify(int position);

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    public abstract void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    public abstract void notifyDataSetChanged();

}
