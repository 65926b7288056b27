/*
 * A FrameLayout that hosts a video player and two node trees drawn over it, a media controller and
 * a business container, and forwards the hosting activity's lifecycle and rotation to them. The
 * player is created once by createPlayer, directly or through updateHyConfig, and handed to
 * whichever nodes are already attached. Nodes attached later pick up the player in their own
 * attach methods, so either order works. The start, start-position and replay calls need the
 * player first; otherwise they call crashIfDebug and return. On rotation the view moves itself
 * between its original parent and the activity's content view, using the parent and height saved
 * before going landscape.
 */
package com.duowan.kiwi.hyvideoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.HYMediaController;
import com.duowan.kiwi.node.IPlayControllerAction;
import com.duowan.kiwi.node.SeekTipNode;
import com.duowan.kiwi.node.StatusContainerNode;
import com.duowan.kiwi.node.TopLeafNode;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleView;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.duowan.kiwi.ui.widget.core.LifeCycle;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KUrl;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.system.SystemUiUtils;

/**
 * 视频展示的View，视频展示按照树状结构来设计，最顶层是一个View，视频展示容器以下有两个子节点，一个是Media 控制器，另一个是业务对应容器
 *
 */

public class HYVideoView extends FrameLayout implements AbsLifeCycleView {

    public final static String TAG = HYVideoView.class.getSimpleName();
    /**
     * Null until createPlayer runs, and every player call below checks for that. releasePlayer
     * destroys the player but does not clear this field.
     */
    public IVideoPlayer mIVideoPlayer;

    /**
     * Set only when the context is an AbsLifeCycleViewActivity; otherwise getLifeCycle returns
     * null and no lifecycle events reach the nodes.
     */
    public LifeCycleImpl mLifeCycleImpl = null;
    public AbsLifeCycleViewActivity mActivity;
    /**
     * The parent the view had before a landscape switch. switchScreenMode(false) re-adds the view
     * here, and leaves the layout untouched while this is still null.
     */
    public ViewGroup mParentView;
    /**
     * Each node slot is filled once: attachMediaController and setBizContainerNode return early
     * when their field is already non-null.
     */
    public CompositeNode mHYMediaController;
    public CompositeNode mBizContainerNode;

    //小屏时的高度
    public int mPortraitHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Kept so that nodes attached after setIPlayControllerAction still receive the same action
     * object.
     */
    public IPlayControllerAction mIPlayControllerAction;
    /**
     * Records whether playback was running at the last pausePlayer. resumePlayer calls resume only
     * when this is true, so a player that was already stopped is not restarted on return.
     */
    public boolean mIsPlayingWhenPause = false;

    public HYVideoView(@NonNull Context context) {
        this(context, null);
    }

    public HYVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getPrimitiveParentView only registers a listener here; the parent and height are captured
     * after the first global layout, once the view is attached.
     */
    public HYVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindActivity(context);
        getPrimitiveParentView();
    }

    public void bindActivity(Context context) {
        // Only an AbsLifeCycleViewActivity context turns on lifecycle forwarding, the window's
        // keep-screen-on flag and the black background. A context that merely wraps the activity
        // fails this check.
        if (context instanceof AbsLifeCycleViewActivity) {
            mActivity = (AbsLifeCycleViewActivity) context;
            mLifeCycleImpl = new LifeCycleImpl(mActivity);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    public void createPlayer(IPlayerConfig.PlayerConfig playerConfig) {

        // Repeated calls are ignored, so the first playerConfig wins. The proxy gets this view as
        // its video container and is then pushed to any nodes attached before now.
        if (mIVideoPlayer == null) {
            mIVideoPlayer = new KiwiVideoPlayerProxy(getContext(), playerConfig);
            mIVideoPlayer.setVideoContainer(this);
            attachPlayerToNodes();
        }
    }

    /**
     * The start overloads differ only in the player call they make: setUrl, setDataSource with a
     * start position, or setPlayerType for a plain string.
     */
    public void start(KUrl url) {
        if (null == mIVideoPlayer) {
            ArkUtils.crashIfDebug(TAG, "you must init player before start");
            return;
        }
        mIVideoPlayer.setUrl(url);
    }

    public void start(KUrl url, long startPosition) {
        if (null == mIVideoPlayer) {
            ArkUtils.crashIfDebug(TAG, "you must init player before start");
            return;
        }
        mIVideoPlayer.setDataSource(url, startPosition);
    }

    public void start(String url) {
        if (null == mIVideoPlayer) {
            ArkUtils.crashIfDebug(TAG, "you must init player before start");
            return;
        }
        mIVideoPlayer.setPlayerType(url);
    }

    public void attachMediaController(CompositeNode controller) {

        if (mHYMediaController != null) {
            return;
        }

        // A null controller is replaced by the default tree from buildDefaultMediaController, so
        // once this runs the slot is never empty.
        if (controller == null) {
            controller = buildDefaultMediaController();
        }

        mHYMediaController = controller;
        mHYMediaController.attachToContainer(this);
        // When no player exists yet, createPlayer supplies it later through attachPlayerToNodes.
        if (mIVideoPlayer != null) {
            mHYMediaController.setMediaPlayer(mIVideoPlayer);
        }
        if (mHYMediaController != null) {
            mHYMediaController.setPlayControllerAction(mIPlayControllerAction);
        }
    }

    /**
     * 创建默认的mediaController
     */
    public static CompositeNode buildDefaultMediaController() {
        // The default tree is an adjustable panel wrapping the bottom and top leaf nodes, with a
        // status container node and a seek tip node added beside it; HyControllerBuilder assembles
        // the result.
        TopLeafNode topLeafNode = new TopLeafNode();
        BottomLeafNode bottomLeafNode = new BottomLeafNode();

        AdjustablePanelNode adjustablePanelNode = new AdjustablePanelNode(bottomLeafNode, topLeafNode);
        HYMediaController.HyControllerBuilder builder = new HYMediaController.HyControllerBuilder();
        builder.setPanelNode(adjustablePanelNode);
        builder.addNode(new StatusContainerNode());
        builder.addNode(new SeekTipNode());
        return builder.build();
    }

    public void setBizContainerNode(CompositeNode bizNode) {
        if (mBizContainerNode != null) {
            return;
        }

        // Unlike attachMediaController, a null node is ignored and no default is built, so the
        // slot stays open for a later call.
        if (bizNode == null) {
            return;
        }
        mBizContainerNode = bizNode;
        mBizContainerNode.attachToContainer(this);
        if (mIVideoPlayer != null) {
            mBizContainerNode.setMediaPlayer(mIVideoPlayer);
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.setPlayControllerAction(mIPlayControllerAction);
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // The reference is kept, so later calls on this view still reach the same player object.
        if (null != mIVideoPlayer) {
            mIVideoPlayer.destroy();
        }
    }

    public IVideoPlayer getIVideoPlayer() {
        return mIVideoPlayer;
    }

    public void play() {
        if (null != mIVideoPlayer) {
            mIVideoPlayer.play();
        }
    }

    public LifeCycle getLifeCycle() {
        return mLifeCycleImpl;
    }

    public CompositeNode getMediaController() {
        return mHYMediaController;
    }

    public boolean isCompletedStatus() {
        if (mIVideoPlayer == null) {
            return false;
        }
        if (mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            return true;
        }
        return false;
    }

    public boolean isPlayBuffer() {
        if (mIVideoPlayer == null) {
            return false;
        }
        if (mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY) {
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.isPlaying();
    }

    /**
     * pausePlayer hides the surface instead of calling a pause method on the player. Looping is
     * turned off here and back on in resumePlayer, and the playing state is read before the
     * surface is hidden.
     */
    public void pausePlayer() {
        if (null == mIVideoPlayer) {
            return;
        }
        mIVideoPlayer.setLooping(false);
        mIsPlayingWhenPause = mIVideoPlayer.isPlaying();
        mIVideoPlayer.setSurfaceVisible(false);
    }

    public void pause(boolean surfaceVisible) {
        if (null == mIVideoPlayer) {
            return;
        }
        mIVideoPlayer.setSurfaceVisible(surfaceVisible);
    }

    public void resumePlayer() {
        if (null == mIVideoPlayer) {
            return;
        }
        // Looping is switched on here whatever setLooper set before the pause.
        mIVideoPlayer.setLooping(true);
        if (mIsPlayingWhenPause) {
            mIVideoPlayer.resume();
        }
    }

    /**
     * 将视频的Node和播放器进行绑定
     */
    public void attachPlayerToNodes() {
        // Either node may still be missing; in that case it receives the player when it is
        // attached.
        if (null != mHYMediaController) {
            mHYMediaController.setMediaPlayer(mIVideoPlayer);
        }

        if (null != mBizContainerNode) {
            mBizContainerNode.setMediaPlayer(mIVideoPlayer);
        }
    }

    /**
     * 视频重播
     */
    public void replay() {
        if (null == mIVideoPlayer) {
            ArkUtils.crashIfDebug(TAG, "you must init player before replay");
            return;
        }

        mIVideoPlayer.reload();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onBackPress() {
        // Returns true only when the activity was landscape and portrait was requested, so the
        // caller can skip its own back handling. When the activity is missing or finishing, the
        // result is false.
        boolean consumed = false;
        if (mActivity == null || mActivity.isFinishing()) {
            KLog.info(TAG, "onKeyDown activity is null");
            return consumed;
        }
        if (SystemUiUtils.isLandscape(mActivity)) {// 横屏时切回竖屏
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            consumed = true;
        }
        return consumed;
    }

    /**
     * 根据横竖屏设置播放器的画面模式
     */
    public void updateVideoScaleMode() {
        if (null == mIVideoPlayer) {
            KLog.info(TAG, "setVideoScaleMode videoPlayer is null");
            return;
        }
        // Landscape uses the display style from MediaPlayerConfig, while portrait always passes
        // style 0.
        if (SystemUiUtils.isLandscape(getContext())) {
            mIVideoPlayer.setScreenStyle(MediaPlayerConfig.getScreenDisplayStyle());
        } else {
            mIVideoPlayer.setScreenStyle(0);
        }
    }

    /**
     * Landscape saves the portrait parent and height, then re-adds the view to the activity's
     * content view at full size. Portrait puts the view back into the saved parent with the saved
     * height.
     */
    public final void switchScreenMode(boolean isLandScape) {

        if (isLandScape) {
            // Must run before removeFromParent, because it reads getParent and the current layout
            // height.
            savePortraitLayout();

            UIUtils.removeFromParent(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup contentView = (ViewGroup) mActivity.findViewById(android.R.id.content);
            contentView.addView(this, layoutParams);


            if (null != mIVideoPlayer) {
                mIVideoPlayer.recover();
            }
        } else {

            if (mParentView != null) {
                UIUtils.removeFromParent(this);
                // Only the height is restored; the width is always MATCH_PARENT on the way back.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mPortraitHeight);
                mParentView.addView(this, layoutParams);
            }

            if (null != mIVideoPlayer) {
                mIVideoPlayer.isPrepared();
            }
        }
        // Runs after the move in both branches, so the scale mode matches the orientation the view
        // now shows.
        updateVideoScaleMode();
    }

    public final void savePortraitLayout() {
        mPortraitHeight = getLayoutParams().height;
        mParentView = (ViewGroup) getParent();
    }

    private void getPrimitiveParentView() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the portrait parent and
                // height are taken once, from the first completed layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                savePortraitLayout();

                // 如果初始化时处于横屏状态，临时全屏
                if (SystemUiUtils.isLandscape(getContext())) {
                    switchScreenMode(true);
                }
            }
        });
    }

    public void onRotationChanged(Configuration newConfig) {
        if (mActivity == null || mActivity.isFinishing()) {
            KLog.info(TAG, "onRotationChanged activity is finish");
            return;
        }
        // Any orientation other than LANDSCAPE, such as portrait or undefined, takes the portrait
        // branch.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchScreenMode(true);
        } else {
            switchScreenMode(false);
        }

        // The nodes are told after the view has moved, so they see the new parent and layout
        // params.
        CompositeNode mediaController = mHYMediaController;
        if (mediaController != null) {
            mediaController.onConfigurationChanged(newConfig);
        }

        CompositeNode bizNode = mBizContainerNode;
        if (bizNode != null) {
            bizNode.onConfigurationChanged(newConfig);
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Receives the activity's lifecycle callbacks and passes each one to both nodes, media
     * controller first. Resume and pause then drive resumePlayer and pausePlayer after the nodes
     * have been told, and destroy ends with HYVideoView.destroy, which removes child views and
     * releases the player.
     */
    public class LifeCycleImpl extends LifeCycle {
        public LifeCycleImpl(AbsLifeCycleViewActivity act) {
            super(act);
        }

        @Override
        public void onCreate() {
            KLog.info(getLogTag(), "onCreate");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityCreate();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityCreate();
            }
        }

        @Override
        public void onStart() {
            KLog.info(getLogTag(), "onStart");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityStart();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityStart();
            }
        }

        @Override
        public void onResume() {
            KLog.info(getLogTag(), "onResume");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityResume();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityResume();
            }

            // Runs after the nodes' onActivityResume, so the player comes back with the state that
            // pausePlayer saved.
            HYVideoView.this.resumePlayer();
        }

        @Override
        public void onPause() {
            KLog.info(getLogTag(), "onPause");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityPause();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityPause();
            }
            HYVideoView.this.pausePlayer();
        }

        @Override
        public void onStop() {
            KLog.info(getLogTag(), "onStop");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityStop();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityStop();
            }
        }

        @Override
        public void onDestroy() {
            KLog.info(getLogTag(), "onDestroy");
            if (getHyMediaControllerOf(HYVideoView.this) != null) {
                getHyMediaControllerOf(HYVideoView.this).onActivityDestroy();
            }

            if (getBizContainerNodeOf(HYVideoView.this) != null) {
                getBizContainerNodeOf(HYVideoView.this).onActivityDestroy();
            }
            HYVideoView.this.destroy();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

            // Rotation is ignored once the activity is finishing; onRotationChanged repeats the
            // same check itself.
            if (HYVideoView.this.mActivity == null || HYVideoView.this.mActivity.isFinishing()) {
                return;
            }
            HYVideoView.this.onRotationChanged(newConfig);

            KLog.debug(getLogTag(), "onConfigurationChanged config orientation= %d", newConfig.orientation);
        }
    }

    /**
     * These static accessors read the given view's node fields directly and return null when a
     * node was never attached.
     */
    public static CompositeNode getHyMediaControllerOf(HYVideoView HYVideoView) {
        return HYVideoView.mHYMediaController;
    }

    public static CompositeNode getBizContainerNodeOf(HYVideoView HYVideoView) {
        return HYVideoView.mBizContainerNode;
    }

    /**
     * Stores the action for nodes attached later and pushes it to any node already attached; a
     * null action is passed on as it is.
     */
    public void setIPlayControllerAction(IPlayControllerAction playControllerAction) {
        mIPlayControllerAction = playControllerAction;
        if (mBizContainerNode != null) {
            mBizContainerNode.setPlayControllerAction(playControllerAction);
        }

        if (mHYMediaController != null) {
            mHYMediaController.setPlayControllerAction(playControllerAction);
        }
    }

    /**
     * Has no effect before createPlayer, and pausePlayer and resumePlayer later overwrite the
     * looping flag.
     */
    public void setLooper(boolean looper){
        if (null != mIVideoPlayer) {
            mIVideoPlayer.setLooping(looper);
        }
    }


    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        // An exception thrown while children handle the change is logged without its details and
        // does not propagate; children after the failing one are not reached.
        try {
            super.dispatchConfigurationChanged(newConfig);
        } catch (Exception e) {
            KLog.info(TAG, "dispatchConfigurationChanged is error");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The media controller sees every touch before normal dispatch. Its return value is
        // ignored, so it cannot stop children from receiving the event.
        if (mHYMediaController != null){
            mHYMediaController.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The order is fixed: the nodes are notified first, then all child views are removed, then the
     * player is destroyed.
     */
    public void destroy() {
        CompositeNode mediaController = mHYMediaController;
        if (mediaController != null) {
            mediaController.onActivityDestroy();
        }

        CompositeNode bizContainer = mBizContainerNode;
        if (bizContainer != null) {
            bizContainer.onActivityDestroy();
        }
        removeAllViews();
        releasePlayer();
    }

    /**
     * 使用hyVideoConfig 来进行初始化HyVideoView
     */
    public void updateHyConfig(HYVideoConfig hyVideoConfig) {
        if (hyVideoConfig == null) {
            return;
        }
        // createPlayer ignores this call if a player already exists, so a second config does not
        // replace the player.
        createPlayer(hyVideoConfig.getPlayerConfig());

        if (hyVideoConfig.getBizContainerNode() != null) {
            attachMediaController(hyVideoConfig.getBizContainerNode());
        }

        if (hyVideoConfig.getMediaController() != null) {
            setBizContainerNode(hyVideoConfig.getMediaController());
        }

    }
}
