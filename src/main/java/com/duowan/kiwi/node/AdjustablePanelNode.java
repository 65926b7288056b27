/*
 * Composite node that holds one top and one bottom leaf and switches them between visible and
 * hidden. It hides on its own 5 s after the view is created, after a touch ends, or after entering
 * landscape. The visible, hide and changing state objects are built in onViewCreated, and every
 * animation callback is forwarded to whichever leaves exist. In landscape, the system bars are
 * also shown or hidden with the panel. onViewCreated must run before touch, tap, orientation or
 * resume handling, because those use mSystemUI and mCurrentViewState, which it sets up.
 */
package com.duowan.kiwi.node;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.systemui.IOption;
import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.biz.util.systemui.SystemAdapter;
import com.duowan.kiwi.common.RomUtils;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.viewstate.BaseViewState;
import com.duowan.kiwi.viewstate.ChangingState;
import com.duowan.kiwi.viewstate.HideState;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;
import com.duowan.kiwi.viewstate.VisibleState;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * A composite Node of <T extends TopLeafNode , B extends BottomLeafNode>
 *
 */
public class AdjustablePanelNode<T extends TopLeafNode, B extends BottomLeafNode> extends CompositeNode
        implements IStateChangeListener, IProgressDragListener {

    public static final String TAG = AdjustablePanelNode.class.getSimpleName();

    /**
     * Delay in milliseconds (5000) before mChangeToHideRunnable hides the panel.
     */
    public static final int CHANGE_VIEW_VISIBILITY_DELAY = 5 * 1000;
    public B mBottomLeafNode;
    public T mTopLeafNode;

    public BaseViewState mVisibleState;
    public BaseViewState mHideState;
    /**
     * Null until initViewState runs; after that it is changed only through setViewState.
     */
    public IViewState mCurrentViewState;
    public ISystemUI mSystemUI;
    /**
     * Set on pause and cleared once the next resume has acted on it, so a resume without a prior
     * pause changes nothing.
     */
    public boolean mActivityPaused;

    /**
     * Each place that posts this runnable first removes any pending copy, so at most one auto-hide
     * is queued.
     */
    public Runnable mChangeToHideRunnable = new Runnable() {
        @Override
        public void run() {
            changeToHideState();
        }
    };

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pressed finger cancels the pending auto-hide, so the panel stays visible
                // during the touch.
                BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
                // Restarts the 5 s countdown when the touch ends or is cancelled.
                BaseApp.runOnMainThreadDelayed(mChangeToHideRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
                break;
        }
    }

    /**
     * A tap runs the current state's animation unless a change is already in progress; the method
     * returns false in both cases.
     */
    public boolean onSingleTop() {
        if(mCurrentViewState instanceof ChangingState){
            return false;
        }
        mCurrentViewState.startAnimation();
        return false;
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mActivityPaused = true;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (mActivityPaused) {
            KLog.info(TAG, "onActivity has paused");
            // Landscape resumes hidden, with the system bars hidden too. Portrait resets
            // fit-system-windows, full-screen and padding.
            if (isLandscape()) {
                changeToHideState();
            } else {
                turnPortraitSystemUi();
            }
            mActivityPaused = false;
        }
    }

    private void setFitsSystemWindows(boolean fitWindows) {
        // The container flag and the full-screen flag always take the same value. Nothing happens
        // until mContainer is set.
        if (null != mContainer) {
            mContainer.setFitsSystemWindows(fitWindows);
            mSystemUI.setFullScreen(fitWindows);
        }
    }

    public void turnPortraitSystemUi() {
        setFitsSystemWindows(false);
        mContainer.setPadding(0, 0, 0, 0);
    }

    public AdjustablePanelNode() {
    }

    public AdjustablePanelNode(B bottomNode, T topNode) {
        mBottomLeafNode = bottomNode;
        mTopLeafNode = topNode;
    }

    @Override
    public void onViewCreated(View container) {
        super.onViewCreated(container);
        initSystemUi();
        initViewState();
    }

    private void initSystemUi() {
        // The container's context is cast to Activity, so the node's view must come from an
        // Activity context.
        mSystemUI = SystemAdapter.createSystemUi((Activity) mContainer.getContext());
        // Cutout use is allowed when either dynamic-config switch is on, both defaulting to false.
        // The value is read once here and captured by the option.
        boolean cutoutAllow = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_support_all_phone_cutout", false)||
                ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_support_this_phone_cutout", false);
        mSystemUI.setOption(new IOption() {
            @Override
            public boolean isStatusBarForced() {
                // Multi-window mode is checked again on every call rather than cached.
                return RomUtils.isMultiWindowEnabled(getContext());
            }

            @Override
            public boolean isDisplayCutoutAllowed() {
                return cutoutAllow;
            }
        });
    }

    @Override
    public void onStartShowAnimation(){
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onStartShowAnimation();
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onStartShowAnimation();
        }
        // System bars are shown only in landscape; in portrait they are left as they are.
        if(isLandscape()){
            mSystemUI.toggleSystemUiVisible(true, false);
        }
    }

    public void changeToHideState(){
        // The animation starts only from the visible state. In landscape the system bars are
        // hidden even when the panel is already hidden or changing.
        if(mCurrentViewState instanceof VisibleState){
            mCurrentViewState.startAnimation();
        }
        if(isLandscape()){
            mSystemUI.toggleSystemUiVisible(false, true);
        }
    }

    /**
     * Forces the visible state and restarts the 5 s auto-hide without playing the show animation;
     * initStartStatus adds that.
     */
    public void initCurrentState(){
        setViewState(mVisibleState);
        BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
        // You may modified this value to change View display time
        BaseApp.runOnMainThreadDelayed(mChangeToHideRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
    }

    public void initStartStatus(){
        initCurrentState();
        onStartShowAnimation();
    }

    /**
     * The visible and hide states each name the other as their next state and share one
     * ChangingState as previous state. The panel then starts visible with the auto-hide timer
     * running.
     */
    public void initViewState() {
        mVisibleState = new VisibleState(this);
        mHideState = new HideState(this);
        ChangingState changingState = new ChangingState(this);
        mVisibleState.setPreviousState(changingState);
        mVisibleState.setNextState(mHideState);
        mHideState.setPreviousState(changingState);
        mHideState.setNextState(mVisibleState);
        initStartStatus();
    }

    @Override
    public void onStartHideAnimation(){
        // In landscape the system bars are hidden before the leaves start their hide animation.
        if(isLandscape()){
            mSystemUI.toggleSystemUiVisible(false, true);
        }
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onStartHideAnimation();
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onStartHideAnimation();
        }
    }

    @Override
    public void onRunningHideAnimation(final float interpolation){
        // The interpolation value is passed unchanged to both leaves; a null leaf is skipped.
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onRunningHideAnimation(interpolation);
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onRunningHideAnimation(interpolation);
        }
    }

    @Override
    public void onRunningShowAnimation(final float interpolation){
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onRunningShowAnimation(interpolation);
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onRunningShowAnimation(interpolation);
        }
    }

    @Override
    public void onEndShowAnimation(){
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onEndShowAnimation();
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onEndShowAnimation();
        }
    }

    @Override
    public void onEndHideAnimation(){
        if (mBottomLeafNode != null) {
            mBottomLeafNode.onEndHideAnimation();
        }
        if (mTopLeafNode != null) {
            mTopLeafNode.onEndHideAnimation();
        }
    }

    public void updateProgressByDrag(long current, long total) {
        // Only the bottom leaf receives drag progress.
        if (mBottomLeafNode != null) {
            mBottomLeafNode.updateProgressByDrag(current, total);
        }
    }

    public B getBottomMediaNode() {
        return mBottomLeafNode;
    }

    @Override
    public void attachLeafNodes() {
        // The top leaf is added before the bottom one, and a missing leaf is skipped.
        if (mTopLeafNode != null) {
            addMediaNode(mTopLeafNode);
        }
        if (mBottomLeafNode != null) {
            addMediaNode(mBottomLeafNode);
        }
    }

    public boolean canBrightVolume(){
        return true;
    }

    @Override
    public void setMediaPlayer(IVideoPlayer player) {
        super.setMediaPlayer(player);
    }

    @Override
    public void setViewState(IViewState viewState) {
        // Setting the state already held does nothing.
        if (mCurrentViewState != viewState) {
            mCurrentViewState = viewState;
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        // Any running animation is cancelled before the layout switches orientation.
        mCurrentViewState.cancelAnimation();
        if (isLandscape) {
            setFitsSystemWindows(true);
            mSystemUI.toggleSystemUiVisible(true, true);
            // Entering landscape shows the system bars and restarts the visible state and timer,
            // without the show animation.
            initCurrentState();
        }else{
            turnPortraitSystemUi();
            // In portrait the panel is shown again with animation, unless a state change is in
            // progress.
            if(!(mCurrentViewState instanceof ChangingState)){
                initStartStatus();
            }
        }
    }

    public void setTopLeafNode(T topLeafNode) {
        mTopLeafNode = topLeafNode;
    }
    
    public void hideTrickSpeedTipView() {
    }
    
    public void showTrickSpeedTipView() {
    }
}
