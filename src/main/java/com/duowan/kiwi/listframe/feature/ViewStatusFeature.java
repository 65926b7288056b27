/*
 * Switches a page among loading, empty, network-error and content states through a
 * StatusViewController that hosts a container around the content view. onViewCreated finds the
 * content view by id and calls setupStatusViews. That method picks or creates the container,
 * registers the empty, loading and error views (configured ones or defaults), registers the
 * content and starts in loading. The show methods that take a RefreshMode act only for
 * REPLACE_ALL, so a load-more result never replaces the page's state. Visibility callbacks start
 * or pause the default loading animation only while loading is shown.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.StatusViewConfigBuilder;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.statusview.EmptyView;
import com.duowan.kiwi.listframe.statusview.LoadingView;
import com.duowan.kiwi.listframe.statusview.NetErrView;
import com.duowan.kiwi.listframe.statusview.base.ContentView;
import com.duowan.kiwi.listframe.statusview.base.StatusViewController;
import com.dallevex.mtp.utils.NetworkUtils;

@Feature
public class ViewStatusFeature extends AbsBaseFeature implements FrameAnimationView.IFrameViewVisibleListener {

    private static final String TAG = "ViewStatusFeature";
    /*该控管理各容器间的切换*/
    public StatusViewController statusController;

    /**
     * Never null after the constructor, because a missing config is replaced with defaults.
     */
    public StatusViewConfigBuilder configBuilder;

    public View contentView;

    /**
     * Set only when the default LoadingView is built; with a custom loading view it stays null,
     * and the animation callbacks skip it.
     */
    public LoadingView loadingView;

    public ViewStatusFeature(StatusViewConfigBuilder statusConfigBuild) {
        configBuilder = statusConfigBuild;
        if (configBuilder == null) {
            configBuilder = new StatusViewConfigBuilder();
            configBuilder.applyDefaults();
        }
    }
    /* 开始刷新验证网络 */

    /**
     * 检查网络情况,如果不可用,则显示网络错误页面,否则显示正在加载页面
     */
    public boolean checkNetworkAndLoad() {

        // The error page appears only when the empty view is off and there is no network. For
        // example, offline with the empty view on still shows loading and returns true.
        if (!configBuilder.isShowEmptyView() && !NetworkUtils.isNetworkAvailable()) {

            showErrorTips(configBuilder.getNoNetworkTip());
            return false;
        }
        /*数据加载前显示加载中*/
        showLoadingStatus();
        return true;
    }

    public void showEmptyStatus(String tips, RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            /*显示空数据*/
            updateStatus("internal_status_content_view");
            // The content status is shown first, then the empty status with its tips passed in a
            // Bundle under "key_tips".
            Bundle bundle = new Bundle();
            bundle.putString("key_tips", tips);
            updateStatusWithData("internal_status_empty", bundle);
        }
    }

    public void showContentStatus(RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            /*显示数据*/
            updateStatus("internal_status_content_view");
        }
    }

    public void showErrorWithIcon(@DrawableRes int drawableId, String tips, RefreshListener.RefreshMode mode) {

        // Any mode other than REPLACE_ALL leaves the current status unchanged.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            showErrorStatus(drawableId, tips);
        }
    }

    public void showNetworkErrorTips(String tips, RefreshListener.RefreshMode mode) {

        // Like the other show methods, this acts only when the whole list is being replaced.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {

            showErrorTips(tips);
        }
    }

    public final void setupStatusViews(View view) {
        ViewGroup customContainerView;
        // A configured container is used only if it is found under the root view. Otherwise a new
        // FrameLayout is put in the content view's old slot, filling the parent, and the content
        // view moves into it.
        if(configBuilder.getContainerViewId() != -1 && view.findViewById(configBuilder.getContainerViewId()) != null) {
            /* 如果设置了容器id,并且查找到的此view,则不用创建*/
            customContainerView = view.findViewById(configBuilder.getContainerViewId());
        }else {
            /*创建一个view容器,将原来view的放到容器中,增加了层级*/
            ViewGroup containView = (ViewGroup) contentView.getParent();
            int index = containView.indexOfChild(contentView);
            // The content view must leave its old parent before it can be added to the new
            // FrameLayout.
            containView.removeView(contentView);
            customContainerView = new FrameLayout(view.getContext());
            customContainerView.addView(contentView);
            containView.addView(customContainerView, index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /*将容器给状态管理,状态管理会控制,view的显示隐藏*/
        statusController = new StatusViewController();
        statusController.setHost(customContainerView, 0);
        /*空视图设置*/
        if (configBuilder.getEmptyView() == null) {
            // The default empty view is clickable only when auto refresh is on, and it uses the
            // config's click listener and view params.
            EmptyView emptyView = new EmptyView(configBuilder.getEmptyViewTip());
            emptyView.setClickEnabled(configBuilder.isAutoRefresh());
            emptyView.setNested(configBuilder.isShowLoadingView());
            emptyView.setMStatusViewOnclickListener(configBuilder.getClickListener());
            emptyView.setViewParams(configBuilder.getStatusViewParams());
            statusController.putStatusView(emptyView);
        } else {
            statusController.putStatusView(configBuilder.getEmptyView());
        }

        if (configBuilder.getLoadingView() == null) {
            loadingView = new LoadingView(configBuilder.isShowErrorView());
            loadingView.setNested(configBuilder.isShowLoadingView());
            // Registers this feature so the loading view can ask whether the page is visible
            // through isVisibleToUser.
            loadingView.setVisibleListener(this);
            loadingView.setViewParams(configBuilder.getStatusViewParams());
            statusController.putStatusView(loadingView);
        } else {
            statusController.putStatusView(configBuilder.getLoadingView());
        }

        /* 网络状态显示**/
        if (configBuilder.getErrorView() == null) {
            // The default error view gets the empty-view tip text from the config.
            NetErrView netErrView = new NetErrView(configBuilder.getEmptyViewTip());
            netErrView.setNested(configBuilder.isShowLoadingView());
            netErrView.setMStatusViewOnclickListener(configBuilder.getClickListener());
            netErrView.setViewParams(configBuilder.getStatusViewParams());
            statusController.putStatusView(netErrView);
        } else {
            statusController.putStatusView(configBuilder.getErrorView());
        }
        // The content is looked up again by id from the root view and handed to the controller.
        ContentView realContentView = new ContentView(view.findViewById(configBuilder.getContentViewId()));
        statusController.putContentView(realContentView);
        // Every setup starts in loading, until a show call changes the state.
        updateStatus("internal_status_loading");
    }

    /**
     * 显示加载状态
     */
    public final void showLoadingStatus() {
        // Returns early when the current status id is the content status, so loading does not
        // cover content that is already shown.
        if( statusController != null && statusController.getCurrentStatusId() == "internal_status_content_view") {
            return;
        }
        updateStatus("internal_status_loading");
    }

    /**
     * 显示错误状态
     */
    public final void showErrorStatus(@DrawableRes int drawableId, String tips) {
        showNetworkErrorView(drawableId, tips);
    }

    /**
     * 显示错误提示
     */
    public final void showErrorTips(String tips) {
        // A drawable id of 0 goes into the error bundle when no icon is given.
        showNetworkErrorView(0, tips);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        // The animation is paused only while loading is the current status.
        if (loadingView != null && statusController != null  && statusController.getCurrentStatusId() == "internal_status_loading") {
            loadingView.pauseAnim();
        }
    }

    @Override
    public boolean isVisibleToUser() {

        // Visibility comes from the list view listener, and is false when there is none.
        if (getIListViewListener() != null) {
            return getIListViewListener().isVisibleToUser();
        }
        return false;
    }

    public final void showNetworkErrorView(@DrawableRes int drawableId, String tips) {
        // The toast needs the config flag, no network and a visible page, and it is shown even
        // when the error view is skipped below.
        if (configBuilder.isShowNoNetworkView() && !NetworkUtils.isNetworkAvailable() && isVisibleToUser()) {
            ToastUtil.showResToast(R.string.no_network);
        }
        // When content is shown, only the toast above can appear; the error view does not replace
        // the content.
        if( statusController != null && statusController.getCurrentStatusId() == "internal_status_content_view") {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_tips", tips);
        bundle.putInt("key_drawable_id", drawableId);
        updateStatusWithData("internal_status_network_error", bundle);
    }

    /**
     * 显示状态
     */
    public final void updateStatus(String status) {
        KLog.debug(TAG, "updateStatus status = %s", status);
        // Exceptions from the controller are logged and not thrown, and before setup the call does
        // nothing.
        try {
            if (statusController != null) {
                statusController.showStatusView(status);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public final void updateStatusWithData(String status, Bundle bundle) {
        KLog.debug(TAG, "updateStatus status = %s  data = %s", status, bundle);

        try {
            if (statusController != null) {
                statusController.showStatusView(status, bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the default loading view holds a listener to release.
        if (loadingView != null) {
            loadingView.releaseListener();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String tag) {
        super.onViewCreated(view, savedInstanceState, tag);

        // A view that is not a ViewGroup, a content id of -1 or a missing content view leaves
        // statusController null.
        if (view instanceof ViewGroup && configBuilder.getContentViewId() != -1) {
            /*获取当前contentview**/
            contentView = view.findViewById(configBuilder.getContentViewId());
            if( contentView == null){
                return;
            }
            setupStatusViews(view);
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        KLog.debug(TAG, "onVisibleToUser");
        // Starts the animation only while loading is the current status.
        if (loadingView != null && statusController != null  && statusController.getCurrentStatusId() == "internal_status_loading") {
            loadingView.startAnim();
        }
    }
}
