/*
 * Collects the settings for a status-view feature through chained setters and public fields.
 * build() then passes the whole builder to a new ViewStatusFeature, which can read it through the
 * getters. The tip setters turn string resource ids into text at call time through
 * BaseApp.gContext, so that context must exist before they run. applyDefaults fills in stock
 * layout ids and tips, overwriting whatever was set before it.
 */
package com.duowan.kiwi.listframe;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener;
import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView;

public class StatusViewConfigBuilder {
    /**
     * Starts at -1 until setContainerViewId or applyDefaults assigns an id; contentViewId below
     * follows the same rule.
     */
    @IdRes
    public int containerViewId = -1;
    @IdRes
    public int contentViewId = -1;
    public StatusViewParams statusViewParams;
    public BaseStatusView emptyView;
    public String emptyViewTip;
    public BaseStatusView loadingView;
    public BaseStatusView errorView;
    public String noNetworkTip;

    /**
     * All four show flags start false. Only showEmptyView has a chained setter; the error,
     * no-network and loading flags are set by assigning the public fields directly.
     */
    public boolean showEmptyView = false;
    public boolean showErrorView = false;
    public boolean showNoNetworkView = false;
    public boolean showLoadingView = false;
    /**
     * Starts true and has no setter, so turning it off means assigning the field.
     */
    public boolean autoRefresh = true;

    public StatusViewClickListener clickListener;

    public StatusViewConfigBuilder setClickListener(StatusViewClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Each call creates a new ViewStatusFeature and hands it this same builder instance.
     */
    public ViewStatusFeature build(){
        return new ViewStatusFeature(this);
    }

    public int getContainerViewId() {
        return containerViewId;
    }

    public int getContentViewId() {
        return contentViewId;
    }

    public BaseStatusView getEmptyView() {
        return emptyView;
    }

    public String getEmptyViewTip() {
        return emptyViewTip;
    }

    public BaseStatusView getLoadingView() {
        return loadingView;
    }

    public StatusViewParams getStatusViewParams() {
        return statusViewParams;
    }

    public BaseStatusView getErrorView() {
        return errorView;
    }

    public String getNoNetworkTip() {
        return noNetworkTip;
    }

    public StatusViewClickListener getClickListener(){
        return clickListener;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isShowLoadingView() {
        return showLoadingView;
    }

    public boolean isShowErrorView() {
        return showErrorView;
    }

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    public boolean isShowNoNetworkView() {
        return showNoNetworkView;
    }

    public StatusViewConfigBuilder setContainerViewId(@IdRes int containerId){
        this.containerViewId = containerId;
        return this;
    }

    public StatusViewConfigBuilder setContentViewId(@IdRes int contentId){
        this.contentViewId = contentId;
        return this;
    }

    public StatusViewConfigBuilder setEmptyView(BaseStatusView emptyView){
        this.emptyView = emptyView;
        return this;
    }

    /**
     * The text is looked up immediately, so the stored value is a String and not the id. An id
     * that is not a string resource makes getString throw Resources.NotFoundException.
     */
    public StatusViewConfigBuilder setEmptyViewTip(@StringRes int tip){
        emptyViewTip = BaseApp.gContext.getResources().getString(tip);
        return this;
    }

    public StatusViewConfigBuilder setLoadingView(BaseStatusView loadingView){
        this.loadingView = loadingView;
        return this;
    }

    // The resolved text is not stored.
    public StatusViewConfigBuilder resolveErrorTip(@StringRes int tip){
        BaseApp.gContext.getResources().getString(tip);
        return this;
    }

    public StatusViewConfigBuilder setErrorView(BaseStatusView errorView){
        this.errorView = errorView;
        return this;
    }

    // The resolved text is not stored.
    public StatusViewConfigBuilder resolvePullRefreshTip(@StringRes int tip){
        BaseApp.gContext.getResources().getString(tip);
        return this;
    }

    public StatusViewConfigBuilder setShowEmptyView(boolean showEmptyView){
        this.showEmptyView = showEmptyView;
        return this;
    }

    /**
     * Resolved to text right away, like setEmptyViewTip, so later locale changes do not update it.
     */
    public StatusViewConfigBuilder setNoNetworkTip(@StringRes int noNetworkTipResId){
        this.noNetworkTip = BaseApp.gContext.getResources().getString(noNetworkTipResId);
        return this;
    }


    /**
     * Overwrites both view ids and the empty and no-network tips, so custom values set before this
     * call are lost. Call it first and customise afterwards.
     */
    public StatusViewConfigBuilder applyDefaults(){
        setContainerViewId(R.id.container_view);
        setContentViewId(R.id.content_view);
        setEmptyViewTip(R.string.empty_view_default_tip);
        resolveErrorTip(R.string.error_view_default_tip);
        setNoNetworkTip(R.string.no_network);
        resolvePullRefreshTip(R.string.pull_refresh_loading_tips);
        return this;
    }
}
