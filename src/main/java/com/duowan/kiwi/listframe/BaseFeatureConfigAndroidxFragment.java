/*
 * Base fragment that builds a feature configuration for a list screen, applies it to a
 * FragmentConfigControl and drives the refresh cycle through that control. onCreate builds the
 * configuration before calling super.onCreate; by default it holds a refresh feature listening to
 * this fragment and a status view. onViewCreated starts the first full refresh when no persistent
 * feature is configured. Subclasses load data in refresh and return results through endRefresh,
 * which either parks them in the lazy-loading feature or passes them through realEndRefresh to
 * flushToData. The control is then marked finished, and error, empty and has-more states are
 * forwarded to it.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.control.FragmentConfigControl;
import com.duowan.kiwi.listframe.feature.AbsBaseFeature;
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
 * The type Base feature config androidx fragment.
 *
 * @param <T> the type parameter
 */
public abstract class BaseFeatureConfigAndroidxFragment<T extends BaseListPresenter> extends BaseListAndroidxFragment<T> implements LazyLoadingFeature.LazyLoadingListener,
                                                                                                               NetFeature.OnNetworkChangeListener, RefreshListener, AutoRefreshFeature.AutoRefreshListener {

    /**
     * Log tag taken from the simple class name, used by the status-view click log and the
     * endRefresh debug log.
     */
    public static final String TAG = BaseFeatureConfigAndroidxFragment.class.getSimpleName();

    /**
     * The M fragment config.
     */
    public FeatureConfig.Builder mFragmentConfig;

    /**
     * Starts true; setHasMore keeps this flag in step with the refresh and load-more features, and
     * hasMore returns it.
     */
    public boolean mHasMore = true;

    /**
     * The M fragment config control.
     */
    public FragmentConfigControl mFragmentConfigControl;

    /**
     * End refresh.
     *
     * @param data the data
     */
    public boolean endRefresh(List data) {
        // Shortcut that treats the delivered data as a full replacement of the list.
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
        // applyDefaults runs before the click listener is attached. The listener restarts a full
        // refresh for the empty and network-error status ids and hands every other id to
        // onCustomizeStatusViewClick.
        builder.applyDefaults();
        builder.setClickListener(new StatusViewClickListener() {
            @Override
            public void onStatusViewClick(View view, String id) {
                KLog.debug(TAG, "StatusViewClick statuId = %s", id);
                // 点击时重新加载
                switch (id) {
                    // Both ids lead to the same full refresh tagged REFRESH_BY_STATUS. That
                    // refresh shows the error state again if the control reports it cannot
                    // refresh.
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
        // useContainerView is the only option set on the default builder; override this method to
        // configure the refresh view differently.
        builder.useContainerView();
        return builder;
    }

    /**
     * Gets refresh feature.
     *
     * @return the refresh feature
     */
    public RefreshFeature getRefreshFeature() {
        // These getters return null while mFragmentConfigControl is unset, which is the case
        // before onCreate runs.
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
     * Gets auto refresh feature.
     *
     * @return the auto refresh feature
     */
    public AutoRefreshFeature getAutoRefreshFeature() {
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getAutoRefreshFeature();
        }
        return null;
    }

    /**
     * Gets view status feature.
     *
     * @return the view status feature
     */
    public ViewStatusFeature getViewStatusFeature() {
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getViewStatusFeature();
        }
        return null;
    }

    /**
     * Build fragment config feature config . builder.
     *
     * @return the feature config . builder
     */
    public FeatureConfig.Builder buildFragmentConfig(Bundle savedInstanceState) {
        // Called from onCreate before super.onCreate. The refresh feature gets this fragment as
        // its RefreshListener.
        RefreshFeature refreshFeature = buildDefaultRefreshBuilder().build();
        refreshFeature.setRefreshListener(this);

        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();

        // The builder is given this fragment. An override may return null, in which case
        // getFragmentConfiguration falls back to generatorDefaultFragmentConfig.
        FeatureConfig.Builder builder = new FeatureConfig.Builder(this);
        builder.setRefreshFeature(refreshFeature);
        builder.setViewStatusFeature(viewStatusFeature);

        return builder;
    }

    /*************************************************** inner ******************************************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The configuration is built and applied to the control before super.onCreate, so the
        // features exist when the base class's onCreate runs. The second call only ensures the
        // control exists and does nothing if configFeature already created it.
        getFragmentConfiguration(savedInstanceState);
        initialFragmentConfigWrapper();

        super.onCreate(savedInstanceState);
    }

    private void getFragmentConfiguration(Bundle savedInstanceState) {
        FeatureConfig.Builder fragmentConfig = buildFragmentConfig(savedInstanceState);
        if (fragmentConfig == null) {
            // The fallback returns null, so a null from buildFragmentConfig leaves mFragmentConfig
            // null and applyConfig is handed null.
            fragmentConfig = generatorDefaultFragmentConfig(savedInstanceState);
        }

        mFragmentConfig = fragmentConfig;
        configFeature(mFragmentConfig);
    }

    private FeatureConfig.Builder generatorDefaultFragmentConfig(Bundle savedInstanceState) {
        return null;
    }

    private void configFeature(FeatureConfig.Builder fragmentConfig) {
        // Creates the control first so that applyConfig has a target.
        initialFragmentConfigWrapper();

        mFragmentConfigControl.applyConfig(fragmentConfig);
    }

    private PersistentFeature getPersistentFeature() {
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.getPersistentFeature();
        }
        return null;
    }

    private void initialFragmentConfigWrapper() {
        // An existing control is kept, so repeated calls create only one instance.
        if (mFragmentConfigControl == null) {
            mFragmentConfigControl = new FragmentConfigControl();
        }
    }

    @LayoutRes
    public abstract int getContentViewId();

    /**
     * Is refreshing boolean.
     *
     * @return the boolean
     */
    public final boolean isRefreshing() {
        // Returns false before the control exists; after that the control's own in-progress state
        // decides.
        if (mFragmentConfigControl != null) {
            return mFragmentConfigControl.isRefreshInProgress();
        }
        return false;
    }

    /**
     * Empty default for a listener callback; subclasses override only the callbacks they need.
     */
    @Override
    public void requestAdditionalItems(int position, long currentEndId) {

    }

    @Override
    public void autoRefresh(boolean withAnim) {

    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Network-change callbacks are empty defaults as well.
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
     * In this method, you can process your logic like starting request data to make data update. Simply call {@link #endRefresh(List, RefreshListener.RefreshMode)} when
     * finish or not.
     *
     * @param refreshMode the refresh mode
     */
    public abstract void refresh(RefreshListener.RefreshMode refreshMode);

    /**
     * This method is called by {@link #realEndRefresh(List, RefreshListener.RefreshMode)} to deliver the data.
     *
     * @param data        the data
     * @param refreshMode the refresh mode
     */
    public abstract void flushToData(List data, RefreshListener.RefreshMode refreshMode);

    /**
     * End refresh.
     */
    public void endEmptyRefresh(int resId) {
        // Needs the control, so it must be called after onCreate. The string resource is resolved
        // to text and shown as the empty view for a full replacement.
        mFragmentConfigControl.showEmptyView(getResourceSafely().getString(resId), RefreshListener.RefreshMode.REPLACE_ALL);
    }

    /**
     * End refresh.
     *
     * @param data        the data
     * @param refreshMode the refresh mode
     */
    public boolean endRefresh(List data, RefreshListener.RefreshMode refreshMode) {
        // With lazy loading configured, the data is stored as pending and flushToData is not
        // called here. Without lazy loading, the data is delivered at once.
        if (getLazyLoadingFeature() != null) {
            // 暂时保存数据，交由延迟加载处理
            KLog.debug(TAG, "endRefresh LazyLoadingFeature flushToData");
            getLazyLoadingFeature().setPendingData(data, refreshMode);
        } else {
            realEndRefresh(data, refreshMode);
        }

        // Returns false on both paths.
        return false;
    }

    @Override
    public void realEndRefresh(List data, RefreshListener.RefreshMode refreshMode) {
        // Data is handed to the subclass before the control is told that the refresh for this mode
        // has finished.
        flushToData(data, refreshMode);
        mFragmentConfigControl.notifyRefreshFinished(refreshMode);
    }

    /**
     * Error refresh.
     */
    public void errorRefresh(int resId) {
        // Resolves the resource to text and reports it as an error for a full replacement.
        errorRefresh(getResourceSafely().getString(resId), RefreshListener.RefreshMode.REPLACE_ALL);
    }

    /**
     * Error refresh.
     */
    public void errorRefresh(String msg, RefreshListener.RefreshMode refreshMode) {
        // A null msg is passed through unchanged; startRefresh passes null when the control
        // reports it cannot refresh.
        mFragmentConfigControl.showErrorMessage(msg, refreshMode);
    }

    /**
     * Error refresh.
     */
    public void errorRefresh(@DrawableRes int icon, int resId, RefreshListener.RefreshMode refreshMode) {
        // The icon and the resolved message go to the control's error view; like the other
        // overloads, this needs the control created in onCreate.
        mFragmentConfigControl.showErrorView(icon, getResourceSafely().getString(resId), refreshMode);
    }

    public void finishRefreshOnly(RefreshListener.RefreshMode refreshMode) {
        // Ends the refresh state for the given mode without delivering data or showing an error.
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
        // Stores the flag first, then pushes it to whichever of the refresh and load-more features
        // are configured. The control must already exist, because it is dereferenced without a
        // null check.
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

    /**
     * Gets custom feature.
     *
     * @param <T>       the type parameter
     * @param featureId the feature id
     * @return the custom feature
     */
    @SuppressWarnings ("unused")
    public <T extends AbsBaseFeature> T getCustomFeature(Class<T> featureId) {
        if (mFragmentConfigControl != null) {
            // Looks a feature up by its class; returns null before onCreate has created the
            // control.
            return mFragmentConfigControl.getCustomFeature(featureId);
        }
        return null;
    }

    public void startRefresh(RefreshListener.RefreshMode refreshMode) {
        // Fills in REFRESH_BY_DEFAULT as the origin.
        startRefresh(refreshMode, RefreshListener.RefreshOrigin.REFRESH_BY_DEFAULT);
    }

    @Override
    public void startRefresh(RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin origin) {
        // The origin is not consulted here. When the control reports it cannot refresh, the error
        // state is shown with a null message instead of calling refresh.
        if (mFragmentConfigControl.isAbleToRefresh()) {
            refresh(refreshMode);
        } else {
            // 无法刷新时显示错误状态
            errorRefresh(null, refreshMode);
        }
    }

    public void setEnableRefresh(boolean enable) {
        // Forwards the flag to the control, so it must be called after onCreate.
        mFragmentConfigControl.setRefreshEnabled(enable);
    }

    /**
     * Receives clicks on status views whose id is neither internal_status_empty nor
     * internal_status_network_error; it does nothing by default.
     */
    public void onCustomizeStatusViewClick(View view, String statusId) {
    }

    /**
     * 设置对用户可见时是否需要自动刷新
     */
    public void setNeedRefreshOnVisibleToUser(boolean enable) {
        // Forwarded only when an auto-refresh feature is configured; otherwise the call has no
        // effect.
        if (getAutoRefreshFeature() != null) {
            getAutoRefreshFeature().setNeedRefreshOnVisibleToUser(enable);
        }
    }
}
