/*
 * Routes list refresh outcomes to the features of a FeatureConfig. Each show or notify method
 * first ends every refresh indicator, then switches the view-status feature to empty, content or
 * error display. Features are looked up on each call from featureConfig, which applyConfig
 * replaces, and any missing feature is skipped rather than failing. A refresh feature set directly
 * takes priority over the one in the config.
 */
package com.duowan.kiwi.listframe.control;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseConfigControl;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.FeatureConfig;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

public class FragmentConfigControl extends BaseConfigControl {

    public RefreshFeature refreshFeature;

    public boolean isAbleToRefresh() {
        // With no view-status feature, refreshing is allowed; otherwise that feature's network
        // check decides.
        if (null == getViewStatusFeature2()) {
            KLog.debug("FragmentConfigControl", "do not check able to refresh by config or empty feature is null");
            return true;
        }
        return getViewStatusFeature2().checkNetworkAndLoad();
    }

    public void showEmptyView(String emptyString, RefreshListener.RefreshMode mode) {
        // Finishing first stops the refresh indicators even when no view-status feature is
        // configured.
        finishAllRefresh(mode);
        if (null != getViewStatusFeature2()) {
            getViewStatusFeature2().showEmptyStatus(emptyString, mode);
        }
    }

    public void notifyRefreshFinished(RefreshListener.RefreshMode mode) {
        finishAllRefresh(mode);
        if (null != getViewStatusFeature2()) {
            getViewStatusFeature2().showContentStatus(mode);
        }
        // The refresh-complete tip is reported only on this success path, not for empty or error
        // results.
        if (null != getRefreshCompleteTipsFeature()) {
            getRefreshCompleteTipsFeature().onRefreshFinished(mode);
        }
    }

    public void showErrorView(@DrawableRes int errorImagRes, String errorString, RefreshListener.RefreshMode mode) {
        finishAllRefresh(mode);
        if (null != getViewStatusFeature2()) {
            getViewStatusFeature2().showErrorWithIcon(errorImagRes, errorString, mode);
        }
    }

    public void showErrorMessage(String message, RefreshListener.RefreshMode mode) {
        finishAllRefresh(mode);
        if (null != getViewStatusFeature2()) {
            getViewStatusFeature2().showNetworkErrorTips(message, mode);
        }
    }

    /**
     * Each present refresh-related feature receives the same mode; absent ones are skipped.
     */
    public void finishAllRefresh(RefreshListener.RefreshMode mode) {
        if (null != getRefreshFeature()) {
            getRefreshFeature().finishRefresh(mode);
        }
        if (null != getPersistentFeature()) {
            getPersistentFeature().finishRefresh(mode);
        }
        if (null != getAutoRefreshFeature()) {
            getAutoRefreshFeature().finishRefresh(mode);
        }
    }

    public ViewStatusFeature getViewStatusFeature2() {
        // Returns null until applyConfig has built a config.
        if (null == featureConfig) {
            return null;
        }
        return featureConfig.getViewStatusFeature();
    }

    @Nullable
    public RefreshFeature getRefreshFeature() {
        // A feature set through setRefreshFeature wins over the configured one, even after
        // applyConfig replaces the config.
        if (null != refreshFeature) {
            return refreshFeature;
        }
        if (null == featureConfig) {
            return null;
        }
        return featureConfig.getRefreshFeature();
    }

    public boolean isRefreshInProgress() {
        // With no refresh feature, the list is reported as not refreshing.
        if (null == getRefreshFeature()) {
            KLog.debug("FragmentConfigControl", "isRefreshing freshFeature is null");
            return false;
        }
        return getRefreshFeature().isRefreshing();
    }

    public void setRefreshEnabled(boolean enabled) {
        if (null == getRefreshFeature()) {
            KLog.debug("FragmentConfigControl", "setEnableRefresh freshFeature is null");
            return;
        }
        getRefreshFeature().setEnableRefresh(enabled);
    }

    public void setRefreshFeature(RefreshFeature refreshFeature) {
        this.refreshFeature = refreshFeature;
    }

    public <T extends BaseListPresenter> void applyConfig(@NonNull FeatureConfig.Builder builder) {
        // Replaces the whole config with a fresh build, so features from an earlier config are no
        // longer reached through it.
        featureConfig = builder.build();
    }

}
