/*
 * Base for the views that sit over a video player and form a tree of nodes. Each node inflates its
 * own layout once, adds it to a parent ViewGroup, and registers itself as a play-state listener on
 * the shared IVideoPlayer. It registers when a player is set and when its container attaches to a
 * window, and unregisters on detach, on a player swap and on activity destroy. To find the tree
 * root, a node walks up the view parents to the enclosing HYVideoView, then searches that view's
 * CompositeNode by class.
 */
package com.duowan.kiwi.node;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.hyvideoview.HYVideoView;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.ExtraType;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.system.SystemUiUtils;

public abstract class IMediaNode implements INode, IVideoPlayer.IPlayStateChangeListener {

    public static final String TAG = "IMediaNode";

    /**
     * Player shared by the node's queries; it stays null until setMediaPlayer runs, and every
     * query below returns false, -1 or 0 while it is null.
     */
    public IVideoPlayer mIVideoPlayer;

    public IPlayControllerAction mIPlayControllerAction;

    public View mContainer;

    public IMediaNode mParentNode;

    public Context mContext;

    /**
     * Inflates at once, so the layout exists before any player is set; the no-arg constructor
     * defers inflation until attachToContainer supplies a context.
     */
    public IMediaNode(Context context) {
        mContext = context;
        onCreateView();
    }

    public IMediaNode() {
    }

    public abstract int getLayoutId();

    public void onViewCreated(View v) {
        // Nothing
    }

    /**
     * Inflates only while mContainer is null, so repeat calls keep the same view; onViewCreated
     * runs before onOrientationChanged so subclasses have found their child views before
     * orientation handling touches them.
     */
    public void onCreateView() {
        if (mContainer == null) {
            mContainer = UIUtils.inflate(mContext, getLayoutId());
            onViewCreated(mContainer);
            onOrientationChanged(SystemUiUtils.isLandscape(mContext));
        }
    }

    /**
     * Registration happens both here and in onAttach, so a node listens once it has a player,
     * whichever of the two comes first.
     */
    public void onPlayerCreated() {
        register();
    }

    /**
     * Called when the container is attached to a window
     */
    public void onAttach() {
        register();
    }

    /**
     * Default placement fills the parent in both dimensions; subclasses may override to position
     * the container differently.
     */
    public void onLayout(View container, ViewGroup parent) {
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called when the container is detached from a window
     */
    public void onDetach() {
        unRegister();
    }

    /**
     * Does nothing only when neither a context nor a container exists; otherwise it borrows the
     * container's context, inflates if needed, and adds the view only while it has no parent, so a
     * second call for an already placed view adds nothing.
     */
    public void attachToContainer(ViewGroup container) {
        if (mContext == null && container == null) {
            KLog.info(TAG, "attachToContainer is not context");
            return;
        }

        if (mContext == null) {
            mContext = container.getContext();
        }

        if (mContainer == null) {
            onCreateView();
        }

        if (null != mContainer && mContainer.getParent() == null) {
            // The attach listener ties registration to window attachment, so nodes stop receiving
            // player callbacks while off screen.
            mContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onAttach();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onDetach();
                }
            });
            onLayout(mContainer, container);
        }
    }

    /**
     * Clears mContainer after removal, so the next attachToContainer inflates a fresh layout.
     */
    public void detachToContainer(ViewGroup container) {
        if (null != mContainer) {
            container.removeView(mContainer);
            mContainer = null;
        }
    }

    /**
     * Climbs View parents until an HYVideoView is found; for container, then FrameLayout, then
     * HYVideoView it returns the third, and it returns null once a parent is not a View.
     */
    public HYVideoView getVideoView() {
        View container = mContainer;
        if (container == null) {
            return null;
        }
        while (container != null && !(container instanceof HYVideoView)) {
            container = container.getParent() instanceof View ? (View) container.getParent() : null;
        }
        return (HYVideoView) container;
    }

    public CompositeNode getRootMediaNode() {
        HYVideoView videoView = getVideoView();
        if (videoView != null) {
            return videoView.getMediaController();
        }
        return null;
    }

    /**
     * Reads the application-wide configuration rather than mContext.
     */
    public boolean isLandscape() {
        return BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @SuppressWarnings("unchecked")
    public <T extends IMediaNode> T findMediaNodeByName(Class<T> nodeClass) {
        CompositeNode rootNode = getRootMediaNode();
        if (rootNode == null) {
            return null;
        }
        return findNodeByName(rootNode, nodeClass);
    }

    /**
     * Depth-first search in child order that returns the first instance of nodeClass; a match is
     * returned before its own children are searched, and leaf nodes are never descended into.
     */
    private <T> T findNodeByName(CompositeNode node, Class<T> nodeClass) {
        for (IMediaNode item : node.getChildNodes()) {
            if (nodeClass.isInstance(item)) {
                return nodeClass.cast(item);
            } else {
                if (!(item instanceof LeafNode) && item instanceof CompositeNode) {
                    T noteFind = findNodeByName((CompositeNode) item, nodeClass);
                    if (noteFind != null) {
                        return noteFind;
                    }
                }
            }
        }
        return null;
    }

    public void onOrientationChanged(boolean isLand) {
        // Nothing
    }

    public Context getContext() {
        return mContext;
    }

    public View getContainer() {
        return mContainer;
    }

    public void onConfigurationChanged(Configuration configuration){
        onOrientationChanged(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public boolean isPlaying() {
        return null != mIVideoPlayer && mIVideoPlayer.isPlaying();
    }

    public boolean isPause() {
        return null != mIVideoPlayer && mIVideoPlayer.isBuffering();
    }

    public boolean isIdleState() {
        return (null != mIVideoPlayer && mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE);
    }

    public boolean isErrorIdle() {
        return (null != mIVideoPlayer && mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE);
    }

    public boolean canSeek() {
        return null != mIVideoPlayer && mIVideoPlayer.canSeek();
    }

    public boolean isPrepareState() {
        return (null != mIVideoPlayer && (mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARED
                || mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARING));
    }

    public boolean isBufferState() {
        return (null != mIVideoPlayer && mIVideoPlayer.isBuffering());
    }

    public boolean isCompletedState() {
        return (null != mIVideoPlayer && mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED);
    }

    /**
     * -1 marks the absence of a player, so callers must check for values of 0 or less before
     * dividing.
     */
    public long getCurrentPosition() {
        return (null == mIVideoPlayer) ? -1 : mIVideoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return (null == mIVideoPlayer) ? -1 : mIVideoPlayer.getDuration();
    }

    public boolean isShowing() {
        return (null != mContainer && mContainer.getVisibility() == View.VISIBLE);
    }


    public void seekTo(long position) {
        if (null == mIVideoPlayer) {
            return;
        }
        mIVideoPlayer.seekTo(position);
    }

    public void replay() {
        if (null == mIVideoPlayer) {
            return;
        }
        mIVideoPlayer.reload();
    }

    @ExtraType
    public int getPlayerExtra() {
        return (null == mIVideoPlayer) ? 0 : mIVideoPlayer.getExtraType();
    }

    /**
     * Swapping to a different player first unregisters from the old one; passing the player
     * already set returns early, so listeners are not registered a second time.
     */
    public void setMediaPlayer(IVideoPlayer videoPlayer) {
        if (null != mIVideoPlayer && videoPlayer != mIVideoPlayer) {
            onPlayerDestroy();
        }

        if (null != mIVideoPlayer && mIVideoPlayer == videoPlayer) {
            return;
        }

        mIVideoPlayer = videoPlayer;
        onPlayerCreated();
    }

    public void onPlayerDestroy() {
        unRegister();
    }

    public void setPlayControllerAction(IPlayControllerAction action) {
        mIPlayControllerAction = action;
    }

    public IMediaNode getParentNode() {
        return mParentNode;
    }

    public void setParentNode(IMediaNode parentNode) {
        mParentNode = parentNode;
    }

    /**
     * Fails without a player or without network, which is checked with the no_network message
     * resource. The controller action receives the playing state from before the toggle, so true
     * means a pause is about to happen.
     */
    public boolean togglePlayOrPause() {
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "togglePlayOrPause IVideoPlayer is null");
            return false;
        }
        if (!AppUtils.checkNetworkAvailable(R.string.no_network)) {
            KLog.debug(TAG, "play is network unavailable");
            return false;
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_BOTTOM_CLICK_PLAY, isPlaying());
        }
        // While playing, pause() is called. Otherwise play() is called.
        if (isPlaying()) {
            mIVideoPlayer.pause();
        } else {
            mIVideoPlayer.play();
        }
        return true;
    }

//======================INode接口=================================================================//

    /**
     * callback when activity onCreate，do something impl in UI logic.
     */
    public abstract void onActivityCreate();

    /**
     * callback when activity onResume，do something impl in UI logic.
     */
    public abstract void onActivityResume();

    /**
     * callback when activity onPause，do something impl in UI logic.
     */
    public abstract void onActivityPause();

    /**
     * callback when activity onStart，do something impl in UI logic.
     */
    public abstract void onActivityStart();

    /**
     * callback when activity onStop，do something impl in UI logic.
     */
    public abstract void onActivityStop();

    /**
     * callback when activity onDestroy，do something impl in UI logic.
     */
    @CallSuper
    public void onActivityDestroy(){
        unRegister();
    }

    /**
     * Subclasses that add more listeners must call super so play-state callbacks keep arriving.
     */
    @CallSuper
    public void register() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.addPlayStateListener(this);
        }
    }

    @CallSuper
    public void unRegister() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removePlayStateListener(this);
        }
    }

    /**
     * No-op by default; subclasses override it to react to status changes.
     */
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int eventCode) {

    }

    public void show() {
        if (null != mContainer) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE also frees the layout space, and isShowing reports false afterwards.
     */
    public void hide() {
        if (null != mContainer) {
            mContainer.setVisibility(View.GONE);
        }
    }

//======================INode接口=================================================================//
}
