/*
 * Wraps a main video player and an optional separate audio player behind ILivePlayer, keeping play
 * state in mPlayState and mPendingState and forwarding player callbacks to registered
 * ILivePlayerStateChangedListener objects. Most methods, and most callbacks that touch fields or
 * listeners, post their work to mHandler, while view binding and unbinding run through
 * KHandlerThread.runOnMainThread. A play cycle runs createPlayer and bindPlayerConfig (from the
 * task classes), then attachVideoView, then player events such as VIDEO_RENDER_START setting state
 * bits, and ends in releasePlayers or resume() for teardown. createVideoView finds or creates the
 * video layout in a container, and release() binds it to the main player with addVideoView.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.data.ReportVideoQualityData;
import com.duowan.base.report.data.ReportVideoSendAbnormalityData;
import com.duowan.base.report.data.ReportVideoStageTimeData;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.kiwi.player.event.VideoFrameLossEvent;
import com.duowan.kiwi.player.event.VideoP2PStatEvent;
import com.duowan.kiwi.player.event.VideoViewerStatEvent;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYOBPlayer;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fields are public so the task classes in this package read and change them directly, without
 * posting to mHandler themselves.
 */
public class MultiVideoPlayer implements ILivePlayer {

    static final String TAG = "MultiVideoPlayer";

    // Player states; the values from STATE_RENDERING upwards are combined as bit flags
    static final int STATE_IDLE = 1;
    /**
     * Marks a freshly created main player: releasePlayers skips a player in this state (its test
     * is mPlayState > STATE_IDLE_VIEW), and releaseIdleMainPlayer handles it instead.
     */
    static final int STATE_IDLE_VIEW = 2;
    /**
     * start(), onResumed() and resume() assign whole values, which drops any flag bits set before.
     */
    static final int STATE_PLAYING = 4;
    static final int STATE_RENDERING = 8;
    static final int STATE_STOPPED = 0x10;
    /**
     * isPlaying() tests this PAUSED bit, and isPaused() tests the RENDERING bit.
     */
    static final int STATE_PAUSED = 0x20;

    /**
     * Returned by getPosition().
     */
    public long mPlayerId;
    /**
     * Null before the first createPlayer and after resume(); setObTransform uses it without a
     * check, so it needs a main player.
     */
    public HYLivePlayer mMainPlayer;
    /**
     * Created only for FLAC streams and dropped by releaseAudioPlayerInternal.
     */
    public HYLivePlayer mAudioPlayer;

    /**
     * Kept so bindPlayerConfig can apply the last chosen mode to a newly created player.
     */
    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    /**
     * Set from config.getMaxRetry() after a player is built; needsNewPlayer compares against it to
     * decide whether an idle player can be reused.
     */
    public int mPlayingSourceType;
    /**
     * Zero means no size known yet; listeners are re-sent a size only when both dimensions are
     * above zero.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    public boolean mLayoutDirty = false;//如果有新的view，标注布局是脏的，需要重新layout
    /**
     * This flag and the two below are remembered so bindPlayerConfig, and StartPlayTask for the
     * mute flag, can apply them to the next player.
     */
    public boolean mUseDoubleScreen;
    public boolean mUseAsteroid;
    public boolean mMute;

    /**
     * All posted work runs in post order on this handler's looper, so fields changed there are not
     * raced by other posts.
     */
    public Handler mHandler;
    /**
     * Holds mVideoLayout; createLayoutParams picks the LayoutParams class from its type.
     */
    public ViewGroup mContainer;
    public int mPlayState = STATE_IDLE;
    /**
     * Updated alongside mPlayState in most transitions; onAudioStreamArrivedInternal and
     * onLoadingStarted change only this one.
     */
    public int mPendingState = STATE_IDLE;
    /**
     * An ArrayList iterated with for-each, so adding or removing entries during a listener
     * callback would throw ConcurrentModificationException; changes are posted to mHandler or made
     * by RemoveListenerTask.
     */
    public List<ILivePlayerStateChangedListener> mListenerArrayList = new ArrayList<>();

    public HYMVideoLayout mVideoLayout;
    /**
     * Left, top and volume for an OB-type player; resetTransform restores these defaults, and
     * StartPlayTask applies the array on each start.
     */
    public float[] mTransform = { 0.41f, 0.31f, 0.25f };
    public boolean mHardDecodeDisabled;

    /**
     * handler must be non-null, because nearly every method posts to it.
     */
    public MultiVideoPlayer(long playerId,Handler handler) {
        KLog.info(TAG, "new MultiVideoPlayer mPlayerId=%d", playerId);
        mPlayerId = playerId;
        mHandler = handler;
    }

    /**
     * Acts only while isPlaying() is true (PAUSED bit set). It then resumes and rebinds the main
     * player, sets both states to STATE_PLAYING and reports onResume. That assignment clears the
     * PAUSED bit, so a second start() does nothing.
     */
    @Override
    public void start() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isPlaying()) {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                        attachVideoView();
                    }
                    mPlayState = STATE_PLAYING;
                    mPendingState = STATE_PLAYING;
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onResume();
                    }
                }
            }
        });
    }

    /**
     * Mode 1 maps to FillParent, 2 to ClipToBounds, and any other value to AspectFit; for example,
     * setScaleMode(7) ends with AspectFit. The mode is stored even with no main player, so
     * bindPlayerConfig can apply it later.
     */
    @Override
    public void setScaleMode(final int mode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
                switch (mode) {
                case 1:
                    scaleMode = HYConstant.ScaleMode.FillParent;
                    break;
                case 2:
                    scaleMode = HYConstant.ScaleMode.ClipToBounds;
                    break;
                default:
                    break;
                }
                if (mMainPlayer != null) {
                    mMainPlayer.setVideoScaleMode(mVideoLayout, scaleMode);
                }
                mScaleMode = scaleMode;
            }
        });
    }

    /**
     * Stores the flag first, so StartPlayTask can apply it to a later player, then sets it on the
     * current main player if there is one.
     */
    @Override
    public void setMute(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMute = mute;
                if (mMainPlayer != null) {
                    mMainPlayer.setMute(mute);
                }
            }
        });
    }

    /**
     * true posts releasePlayers, which tears down a main player past STATE_IDLE_VIEW together with
     * the audio player. false posts a stop of the main player only.
     */
    @Override
    public void setLooping(boolean looping) {
        if (looping) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    releasePlayers();
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The > STATE_IDLE_VIEW test skips a player that was created but never
                    // advanced. With mPlayState STATE_PLAYING (4) the player is stopped and
                    // onPlayerStopped sets STOPPED; with STATE_IDLE_VIEW (2) nothing happens.
                    if (mMainPlayer != null && mPlayState > STATE_IDLE_VIEW) {
                        mMainPlayer.stopPlay();
                        onPlayerStopped();
                    }
                }
            });
        }
    }

    /**
     * Posted. If a size is known and the layout is flagged dirty, the last size is re-sent first
     * so listeners can lay out the view; then every listener gets onStop. No player is stopped and
     * no state field changes.
     */
    @Override
    public void stop() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    if (mLayoutDirty) {
                        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                            listener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                        }
                    }
                }

                for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                    listener.onStop();
                }
            }
        });
    }

    /**
     * Binds mVideoLayout to the main player, only when player, layout and container all exist. It
     * reaches views, so it is called on the main thread through attachVideoView or from
     * createVideoView. Any exception is logged and swallowed, which can leave the layout unbound.
     */
    @Override
    public void release() {
        try {
            if (mMainPlayer != null && mVideoLayout != null && mContainer != null) {
                // A layout without a parent is put back at index 0, below the container's other
                // children. If createLayoutParams returns null (container not Frame, Relative or
                // Linear), the layout stays out of the container but is still bound below.
                if (mVideoLayout.getParent() == null) {
                    ViewGroup.LayoutParams layoutParams = createLayoutParams();

                    if (layoutParams != null) {
                        mContainer.addView(mVideoLayout, 0, layoutParams);
                    }
                }

                // A layout with no child views is first unbound with removeVideoView before
                // addVideoView; one that already has children is bound without that step.
                if (mVideoLayout.getChildCount() == 0) {
                    mMainPlayer.removeVideoView(mVideoLayout);
                }

                mMainPlayer.addVideoView(mVideoLayout.getContext(), mVideoLayout);
            }
        } catch (Exception e) {
            KLog.error(TAG, "attachVideoPlayer error ", e);
        }
    }

    /**
     * Only unbinds the layout from the main player on the main thread; state fields, the stream
     * and the listeners are left as they are. PausePlayTask does the actual pausing and stopping.
     */
    @Override
    public void pause() {
        removeVideoViewFromMain();
    }

    /**
     * Full teardown. On the main thread (inline when already there), the layout is unbound and the
     * layout and container are forgotten. Then, on mHandler, every player is released, the size
     * and VR flags are cleared, both states go back to STATE_IDLE, and the transform is reset.
     */
    @Override
    public void resume() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    releaseVideoViewInternal();
                }
            });
        } else {
            releaseVideoViewInternal();
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // releaseIdleMainPlayer covers a player at exactly STATE_IDLE_VIEW and
                // releasePlayers one above it, so together they release the main player in either
                // case before it is nulled.
                releaseIdleMainPlayer();
                releasePlayers();

                mVideoWidth = 0;
                mVideoHeight = 0;
                mUseDoubleScreen = false;
                mUseAsteroid = false;

                mPlayState = STATE_IDLE;
                mPendingState = STATE_IDLE;
                // Nulled only after both release calls have captured the player; their main-thread
                // work holds its own reference.
                mMainPlayer = null;
                // Also tells listeners about the default transform through onVolumeChanged.
                resetTransform();
            }
        });
    }

    /**
     * Detaches the video layout from the player and forgets the layout and its container.
     */
    public final void releaseVideoViewInternal() {
        // The finally block clears the layout and container even if removeVideoView throws, so
        // binding calls find no layout until createVideoView runs again.
        try {
            if (mMainPlayer != null && mVideoLayout != null) {
                mMainPlayer.removeVideoView(mVideoLayout);
            }
        } catch (Exception e) {
            KLog.error(TAG, "releaseVideoPlayer error ", e);
        } finally {
            mVideoLayout = null;
            mContainer = null;
        }
    }

    /**
     * Unbinds, and only when the given group is mVideoLayout itself or its parent; the player and
     * the layout are then forgotten. The match is checked on mHandler and again on the main
     * thread, because the layout can change between the two. The player is captured on mHandler so
     * that the same instance gets unbound. A null group, or no layout, does nothing.
     */
    @Override
    public void attachView(final ViewGroup viewGroup) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewGroup != null && mVideoLayout != null) {
                    if (viewGroup == mVideoLayout || viewGroup == mVideoLayout.getParent()) {
                        final HYLivePlayer player = mMainPlayer;

                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mVideoLayout != null) {
                                    if (viewGroup == mVideoLayout || viewGroup == mVideoLayout.getParent()) {
                                        if (player != null) {
                                            player.removeVideoView(mVideoLayout);
                                        }

                                        mContainer = null;
                                        mVideoLayout = null;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * View work must run on the main thread: the call goes inline when already there, otherwise
     * through KHandlerThread.runOnMainThread.
     */
    @Override
    public void create(final Context context, final ViewGroup group) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    createVideoView(context, group);
                }
            });
        } else {
            createVideoView(context, group);
        }
    }

    /**
     * Finds or creates the video layout inside the given container and attaches it to the player.
     */
    public final void createVideoView(Context context, ViewGroup group) {
        // A null context or group does nothing. A group that is itself an HYMVideoLayout is used
        // as is and keeps its own params. Otherwise the container's first child is reused if it is
        // a layout, or a new layout is inserted at index 0.
        if (context != null && group != null) {
            mContainer = group;
            HYMVideoLayout videoLayout;
            if (group instanceof HYMVideoLayout) {
                videoLayout = (HYMVideoLayout) group;
            } else {
                if (mContainer.getChildAt(0) instanceof HYMVideoLayout) {
                    videoLayout = (HYMVideoLayout) mContainer.getChildAt(0);
                } else {
                    videoLayout = new HYMVideoLayout(context);
                    mContainer.addView(videoLayout, 0);
                }

                // The layout gets MATCH_PARENT params of the container's kind; for any other
                // container type the params are null and the view keeps the params it already had.
                ViewGroup.LayoutParams layoutParams = createLayoutParams();

                if (layoutParams != null) {
                    videoLayout.setLayoutParams(layoutParams);
                    mLayoutDirty = true;
                }
            }

            // Only a different layout triggers rebinding: the old layout is unbound from the
            // current main player, then the new one is stored. Passing the same layout again skips
            // everything below.
            if (mVideoLayout != videoLayout) {
                if (mMainPlayer != null) {
                    if (mVideoLayout != null) {
                        mMainPlayer.removeVideoView(mVideoLayout);
                        mVideoLayout = null;
                    }
                }

                KLog.info(TAG, "createVideoView videoLayout=%s", videoLayout);
                mLayoutDirty = true;

                mVideoLayout = videoLayout;

                // release() binds the new layout at once, except while isPlaying() is true (PAUSED
                // bit); in that case start() binds it on resume.
                if (!isPlaying()) {
                    release();
                }

                // Listeners get the last known size on mHandler so they can size the new view.
                // With no size known, the next player size event reports it instead, since
                // mLayoutDirty forces that event through.
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                                listener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns MATCH_PARENT params of FrameLayout, RelativeLayout or LinearLayout, checked in that
     * order, and null for any other or a null container. Only the RelativeLayout case also sets
     * mLayoutDirty.
     */
    public final ViewGroup.LayoutParams createLayoutParams() {
        ViewGroup.LayoutParams layoutParams = null;

        if (mContainer instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (mContainer instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                           ViewGroup.LayoutParams.MATCH_PARENT);

            mLayoutDirty = true;
        } else if (mContainer instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                         ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return layoutParams;
    }

    /**
     * Posted so that the list is changed only on the thread that iterates it. The contains check
     * skips a listener that is already registered, so registering twice still gives one callback
     * per event.
     */
    @Override
    public void addStateListener(final ILivePlayerStateChangedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ListEx.contains(mListenerArrayList, listener)) {
                    ListEx.add(mListenerArrayList, listener);
                }
            }
        });
    }

    /**
     * Returns the id given to the constructor, not a playback position.
     */
    @Override
    public long getPosition() {
        return mPlayerId;
    }

    /**
     * True while the PAUSED bit is set. PausePlayTask sets that bit; start(), onResumed() and
     * onRenderStarted() clear it. StartPlayTask and CreatePlayerTask return early while this is
     * true.
     */
    @Override
    public boolean isPlaying() {
        return (mPlayState & STATE_PAUSED) != 0;
    }

    /**
     * True while the RENDERING bit is set by onRenderStarted. For example, 12 (PLAYING|RENDERING)
     * gives true, and 20 (PLAYING|STOPPED) gives false.
     */
    @Override
    public boolean isPaused() {
        return (mPlayState & STATE_RENDERING) != 0;
    }

    /**
     * Builds or reuses a player through createPlayer, then wires the one the stream needs. For
     * FLAC, only the audio player gets its listener and config, and no view is bound. Otherwise
     * the main player gets four listeners, the config, the remembered double-screen, asteroid and
     * scale settings, and is bound to the layout on the main thread. createPlayer always builds an
     * audio player for FLAC, and keeps or builds a main player otherwise, so the dereferences here
     * find a player.
     */
    public final void bindPlayerConfig(LivePlayerConfig config, boolean isFlacStream) {
        createPlayer(config, isFlacStream);

        if (isFlacStream) {
            mAudioPlayer.setPlayerListener(mAudioPlayerListener);
            mAudioPlayer.setConfig(config);
        } else {
            mMainPlayer.setPlayerListener(mPlayerListener);
            mMainPlayer.setMonitorListener(mMonitorListener);
            mMainPlayer.setVideoSizeListener(mVideoSizeListener);
            mMainPlayer.setSeiDataListener(mSeiDataListener);

            KLog.info("RobinGray", "setSeiDataListener");

            mMainPlayer.setConfig(config);
            mMainPlayer.setUseDoubleScreen(mUseDoubleScreen);
            mMainPlayer.setUseAsteroid(mUseAsteroid);

            if (mVideoLayout != null) {
                mMainPlayer.setVideoScaleMode(mVideoLayout, mScaleMode);
            }

            attachVideoView();
        }
    }

    /**
     * FLAC releases only the old audio player; video runs releasePlayers, which stops a main
     * player past STATE_IDLE_VIEW and also drops the audio player.
     */
    public final void createPlayer(LivePlayerConfig config, boolean isFlac) {
        if (isFlac) {
            releaseAudioPlayerInternal();
        } else {
            releasePlayers();
        }

        // config.getMaxRetry() serves as the source type for the reuse check, the VR style and
        // mPlayingSourceType, so all three agree. For example, 8 selects panoramic180 and turns VR
        // mode on.
        if (needsNewPlayer(isFlac, config.getMaxRetry())) {
            boolean isOb = config.isOBStream();
            KLog.info(TAG, "createPlayerStart isOb=%s", isOb);

            HYPlayerInitParam initParam = new HYPlayerInitParam();

            // Both hardware-decoder switches follow LiveOMXConfig, which switchOmx changes after
            // decode errors; each newly built player reads the current value here.
            initParam.enableHardwareDecoder = LiveOMXConfig.isSwitchOn();
            initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder;
            initParam.enableAudioMode = isFlac;
            initParam.enablePluginFilter = config.isAutoReconnect();
            initParam.enableLowdelayMode = config.isEnableDecoderLowDelayMode();

            HYConstant.VRStyle vrStyle = getVRStyle(config.getMaxRetry());
            initParam.vrStyle = vrStyle;
            initParam.enableVRMode = vrStyle != null;
            // Debug mode builds a TextureView-based player, and anything else a SurfaceView-based
            // one.
            initParam.viewType = config.isDebugMode() ? HYConstant.PlayerViewType.TextureView : HYConstant.PlayerViewType.SurfaceView;

            // Without a VR style, the double-screen and asteroid flags are cleared so
            // bindPlayerConfig does not apply them to a non-VR player.
            if (vrStyle == null) {
                mUseDoubleScreen = false;
                mUseAsteroid = false;
            }

            KLog.info(TAG, "createPlayer param=%s", initParam);

            if (isFlac) {
                mAudioPlayer = isOb ? HYOBPlayer.create(initParam) : HYLivePlayer.create(initParam);
            } else {
                // An idle main player that is not being reused is released here, since
                // releasePlayers skipped it; releaseIdleMainPlayer leaves the state alone, so it
                // is set right after.
                releaseIdleMainPlayer();
                // The new main player starts at STATE_IDLE_VIEW, which lets a later createPlayer
                // with the same source type reuse it.
                mPlayState = STATE_IDLE_VIEW;
                mPendingState = STATE_IDLE_VIEW;

                // Each non-null listener hears the new source type. The first non-null surface a
                // listener returns becomes the external surface, and later ones are ignored.
                if (!ListEx.isNullOrEmpty(mListenerArrayList)) {
                    Iterator iterator = ListEx.iterator(mListenerArrayList);
                    while (iterator.hasNext()) {
                        ILivePlayerStateChangedListener listener = (ILivePlayerStateChangedListener) iterator.next();
                        if (listener != null) {
                            listener.onPlayModeChanged(config.getMaxRetry());
                            Surface surface = listener.getSurface();
                            if (surface != null && initParam.externalSurface == null) {
                                initParam.externalSurface = surface;
                            }
                        }
                    }
                }

                mMainPlayer = isOb ? HYOBPlayer.create(initParam) : HYLivePlayer.create(initParam);
            }

            KLog.info(TAG, "createPlayerEnd isOb=%s ", isOb);
            // Updated for an audio player too, even though needsNewPlayer only compares it for
            // video.
            mPlayingSourceType = config.getMaxRetry();
        }
    }

    /**
     * False only when all of these hold: the stream is not FLAC, a main player exists, it is still
     * at exactly STATE_IDLE_VIEW, and its source type matches. Example: with an idle player of
     * type 1, a request of type 1 reuses it, and a request of type 3 builds a new one.
     */
    public final boolean needsNewPlayer(boolean isFlac, int sourceType) {
        return isFlac || mMainPlayer == null || mPlayState != STATE_IDLE_VIEW || sourceType != mPlayingSourceType;
    }

    /**
     * Source types 1, 5, 3, 8, 12 and 10 map to the six panoramic styles; any other value returns
     * null, which createPlayer treats as a non-VR player.
     */
    public final HYConstant.VRStyle getVRStyle(int sourceType) {
        HYConstant.VRStyle vrStyle = null;

        if (sourceType == 1) {
            vrStyle = HYConstant.VRStyle.panoramic360;
        } else if (sourceType == 5) {
            vrStyle = HYConstant.VRStyle.panoramic360_3d_topbottom;
        } else if (sourceType == 3) {
            vrStyle = HYConstant.VRStyle.panoramic360_3d_leftright;
        } else if (sourceType == 8) {
            vrStyle = HYConstant.VRStyle.panoramic180;
        } else if (sourceType == 12) {
            vrStyle = HYConstant.VRStyle.panoramic180_3d_topbottom;
        } else if (sourceType == 10) {
            vrStyle = HYConstant.VRStyle.panoramic180_3d_leftright;
        }

        return vrStyle;
    }

    /**
     * The fields are read when release() runs on the main thread, not when this method is called.
     */
    public final void attachVideoView() {
        KHandlerThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                release();
            }
        });
    }

    /**
     * Changes only mPendingState (sets RENDERING, clears PAUSED), so isPlaying() and isPaused() do
     * not change; then it reports onBufferEnd.
     */
    public final void onAudioStreamArrivedInternal() {
        mPendingState = (mPendingState & ~STATE_PAUSED) | STATE_RENDERING;
        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
            listener.onBufferEnd();
        }
    }

    /**
     * Clears RENDERING and sets STOPPED in both states, keeping the other bits; for example, 12
     * (PLAYING|RENDERING) becomes 20 (PLAYING|STOPPED). Listeners then get onBufferStart.
     */
    public final void onPlayerStopped() {
        mPlayState = (mPlayState & ~STATE_RENDERING) | STATE_STOPPED;
        mPendingState = (mPendingState & ~STATE_RENDERING) | STATE_STOPPED;
        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
            listener.onBufferStart();
        }
    }

    /**
     * Makes the same bit change as onPlayerStopped but on mPendingState only, and reports
     * onFirstFrame. releasePlayers and onFlvOverHttpStatus call it.
     */
    public final void onLoadingStarted() {
        mPendingState = (mPendingState & ~STATE_RENDERING) | STATE_STOPPED;
        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
            listener.onFirstFrame();
        }
    }


    /**
     * Sets RENDERING and clears PAUSED in mPlayState only, so isPaused() turns true and
     * isPlaying() false. For example, 36 (PLAYING|PAUSED) becomes 12.
     */
    public final void onRenderStarted() {
        mPlayState = (mPlayState & ~STATE_PAUSED) | STATE_RENDERING;
        for(ILivePlayerStateChangedListener listener:mListenerArrayList){
            listener.onRenderStart();
        }
    }

    /**
     * Skipped while isPlaying() is true. Otherwise both states are overwritten with STATE_PLAYING,
     * dropping the RENDERING and STOPPED bits, and listeners get onStart.
     */
    public final void onResumed() {
        if (!isPlaying()) {
            mPlayState = STATE_PLAYING;
            mPendingState = STATE_PLAYING;

            for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                listener.onStart();
            }
        }
    }

    /**
     * Clears mAudioPlayerListener from the player before releasing it and dropping the reference;
     * a second call finds null and does nothing.
     */
    public final void releaseAudioPlayerInternal() {
        if (mAudioPlayer != null) {
            mAudioPlayer.setPlayerListener(null);
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    /**
     * Stops a main player past STATE_IDLE_VIEW: listeners are cleared on the calling thread, then
     * playback is stopped and the view unbound and the player released on the main thread. Without
     * a layout, the player is released at once instead. Both states then get STOPPED with their
     * callbacks, and the audio player is released in every case. mMainPlayer itself stays set.
     */
    public final void releasePlayers() {
        final HYLivePlayer player = mMainPlayer;

        if (player != null && mPlayState > STATE_IDLE_VIEW) {
            // Captured so that the main-thread work acts on the layout present now, even if
            // mVideoLayout changes before it runs.
            final HYMVideoLayout videoLayout = mVideoLayout;

            player.setPlayerListener(null);
            player.setMonitorListener(null);
            player.setVideoSizeListener(null);
            player.setSeiDataListener(null);

            if (videoLayout != null) {
                mMainPlayer.stopPlay();

                KHandlerThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keep the view if a newer player already uses the same layout
                        if (mMainPlayer == player || videoLayout != mVideoLayout) {
                            player.removeVideoView(videoLayout);
                        }

                        player.release();
                    }
                });
            } else {
                player.release();
            }

            // Both state updates and their listener callbacks happen here, without waiting for the
            // main-thread release.
            onPlayerStopped();
            onLoadingStarted();
        }

        releaseAudioPlayerInternal();
    }

    /**
     * Stops and releases a main player still at IDLE_VIEW, which releasePlayers keeps.
     */
    private void releaseIdleMainPlayer() {
        // Unlike releasePlayers, it always goes through the main thread, even without a layout,
        // and leaves mPlayState unchanged. Its callers set the new state themselves: createPlayer
        // sets STATE_IDLE_VIEW and resume() sets STATE_IDLE.
        final HYLivePlayer player = mMainPlayer;
        if (player != null && mPlayState == STATE_IDLE_VIEW) {
            final HYMVideoLayout videoLayout = mVideoLayout;
            player.setPlayerListener(null);
            player.setMonitorListener(null);
            player.setVideoSizeListener(null);
            player.setSeiDataListener(null);
            player.stopPlay();
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (videoLayout != null) {
                        player.removeVideoView(videoLayout);
                    }
                    player.release();
                }
            });
        }
    }

    /**
     * Reads mMainPlayer and mVideoLayout only when the main-thread work runs. The layout and
     * container stay stored, so release() can bind the same layout again.
     */
    public final void removeVideoViewFromMain() {
        KHandlerThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mMainPlayer != null && mVideoLayout != null) {
                    mMainPlayer.removeVideoView(mVideoLayout);
                }
            }
        });
    }

    /**
     * Listeners hear the defaults but no player receives them here; StartPlayTask applies
     * mTransform to an OB player on the next start.
     */
    public void resetTransform() {
        mTransform[0] = 0.41f;
        mTransform[1] = 0.31f;
        mTransform[2] = 0.25f;

        for (ILivePlayerStateChangedListener l : mListenerArrayList) {
            l.onVolumeChanged(mTransform[0], mTransform[1], mTransform[2]);
        }
    }

    /**
     * Posted. Listeners are asked in order whether to intercept, and asking stops at the first
     * yes, so stopAudioPlay is false for an empty list. The global decoder switch then changes,
     * with force inverted into its second argument, and every listener gets the outcome.
     */
    public final void switchOmx(final boolean isHardwareDecode, final boolean force) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean stopAudioPlay = false;

                for (ILivePlayerStateChangedListener l : mListenerArrayList) {
                    stopAudioPlay = l.shouldIntercept();

                    if (stopAudioPlay) {
                        break;
                    }
                }

                LiveOMXConfig.switchOMX(isHardwareDecode, !force);

                for (ILivePlayerStateChangedListener l : mListenerArrayList) {
                    l.onAudioStateChanged(isHardwareDecode, force, stopAudioPlay);
                }
            }
        });
    }

    /**
     * Acts only on an OB-type main player: it stores, applies and reports the values. Other player
     * types change nothing.
     */
    public final void setObTransform(float left, float top, float volume) {
        if (mMainPlayer.getPlayerType() == HYConstant.PlayerType.OB_PLAYER) {
            mTransform[0] = left;
            mTransform[1] = top;
            mTransform[2] = volume;

            mMainPlayer.transformOBPlayer(left, top, volume);
            KLog.info(TAG, "perform transformOB x=%f,y=%f,scale=%f", left, top, volume);

            for (ILivePlayerStateChangedListener l : mListenerArrayList) {
                l.onVolumeChanged(left, top, volume);
            }
        }
    }

    /**
     * The width parameter is used as the frame index and count as the load cost, both in the log
     * and in the reports. The H.265 check reads whatever main player is current when the post
     * runs.
     */
    public HYMediaPlayer.OnMonitorListener mMonitorListener = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(int width, long count) {
            KLog.info(TAG, "onFirstFrameRendering frameIndex=%d, time=%d", width, count);

            final long loadCost = count;
            final int frameIndex = width;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean isH265 = mMainPlayer != null && mMainPlayer.getConfig() != null
                            && mMainPlayer.getConfig().getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
                    ServiceCenter.getService(IVideoQualityReport.class).onRenderStart(loadCost);
                    ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().recordLoadProgress(loadCost, frameIndex,isH265);
                }
            });
        }
    };

    /**
     * An unchanged size is passed on only while mLayoutDirty is set, so a newly created view still
     * gets a size. Example: stored 1280x720 and a new 1280x720 with mLayoutDirty false gives no
     * callback.
     */
    public HYMediaPlayer.OnVideoSizeListener mVideoSizeListener = new HYMediaPlayer.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(final int width, final int height) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onVideoSizeChanged mResizePlayerContainer=%b, curWidth=%d, curHeight=%d, newWidth=%d, newHeight=%d",
                            mLayoutDirty, mVideoWidth, mVideoHeight, width, height);

                    if (mLayoutDirty || width != mVideoWidth || height != mVideoHeight) {
                        mVideoWidth = width;
                        mVideoHeight = height;

                        for (ILivePlayerStateChangedListener l : mListenerArrayList) {
                            l.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                        }
                    }
                }
            });
        }
    };

    /**
     * Only onSeiData is forwarded, on mHandler with its arguments unchanged; the other two
     * variants are ignored, and every listener receives the same byte array.
     */
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {

        @Override
        public void onSeiDataEx(byte[] bytes) {

        }

        @Override
        public void onSeiData(final byte[] data, final int type, final int unitType, final int lossPktCount, final int repeatCount) {

            KLog.info("RobinGray", "onSeiData");

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onSeiData(data, type, unitType, lossPktCount, repeatCount);
                    }
                }
            });
        }

        @Override
        public void onSeiDataAndType(byte[] bytes, int i, int i1, int i2, int i3) {

        }
    };

    /**
     * Every HTTP status on the audio player becomes onError for all listeners, without the
     * loading-state change that the main player's handler makes.
     */
    public HYLivePlayerListenerAdapter mAudioPlayerListener = new HYLivePlayerListenerAdapter() {
        @Override
        public void onFlvOverHttpStatus(final int type, final int id, final int status, final int reason, byte[] data, int length) {
            super.onFlvOverHttpStatus(type, id, status, reason, data, length);
            KLog.info(TAG, "onFlacOverHttpStatus flvId=%d, status=%d, httpCode=%d", id, status,
                    reason);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onError(type, id, status);
                    }
                }
            });
        }
    };

    /**
     * Callbacks that touch listeners or state post to mHandler. The viewer-stat report, stage
     * times, frame loss, P2P stats and send abnormality run on the calling thread.
     */
    public HYLivePlayerListenerAdapter mPlayerListener = new HYLivePlayerListenerAdapter() {
        @Override
        public void onPlayStatus(HYLivePlayer livePlayer, int status) {
            KLog.info(TAG, "onPlayStatus, status: %d", status);
        }

        @Override
        public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType type) {
            final HYLivePlayer livePlayer1 = livePlayer;
            final HYConstant.LivePlayerPlayEventType type1 = type;

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onPlayEvent, status: %s", type1);

                    // AUDIO_STREAM_ARRIVE sets pending render bits, VIDEO_STREAM_START marks the
                    // load stat and binds the view, VIDEO_RENDER_START sets RENDERING,
                    // VIDEO_RENDER_STOP calls onResumed, and VIDEO_STREAM_ARRIVE finishes the load
                    // stat. Any other event is only logged.
                    switch (type1) {
                        case AUDIO_STREAM_ARRIVE:
                            onAudioStreamArrivedInternal();
                            break;
                        case VIDEO_STREAM_START:
                            ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().markRenderStart();
                            attachVideoView();
                            break;
                        case VIDEO_RENDER_START:
                            onRenderStarted();
                            break;
                        case VIDEO_RENDER_STOP:
                            onResumed();
                            break;
                        case VIDEO_STREAM_ARRIVE:
                            int lineId = livePlayer1.getConfig().getLineId();
                            int sourceType = 0;
                            // The source type is the coderate, or the LivePlayerConfig source type
                            // when the coderate is 0; a config of another class with coderate 0
                            // reports 0.
                            if (livePlayer1.getConfig().getCoderate() == 0 && livePlayer1.getConfig() instanceof LivePlayerConfig) {
                                sourceType = ((LivePlayerConfig) livePlayer1.getConfig()).getSourceType();
                            } else {
                                sourceType = livePlayer1.getConfig().getCoderate();
                            }
                            boolean isAfterP2P = livePlayer1.getConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.P2P_STREAM;
                            ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().finish(LiveOMXConfig.isSwitchOn(), lineId, sourceType, isAfterP2P);
                            break;
                    }
                }
            });
        }

        @Override
        public void onNetworkStatus(final boolean isNetBusy, final int badRate, final int badCnt) {
            super.onNetworkStatus(isNetBusy, badRate, badCnt);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onNetworkStatus isBad=%s, rtt=%s, lossRate=%s", isNetBusy, badRate, badCnt);
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onNetworkStatus(isNetBusy, badRate, badCnt);
                    }
                }
            });
        }

        @Override
        public void onNoVideoInfo(int reason) {
            super.onNoVideoInfo(reason);
            KLog.info(TAG, "onNoVideoInfo reason=%s", reason);
        }

        @Override
        public void onVideoViewerStat(long sid, Map<Integer, Integer> map, Map<Long, YCMessage.StreamStatInfo> map1, String puid, String customVales, int curBps, int decodeRate, String defBiRates) {
            super.onVideoViewerStat(sid, map, map1, puid, customVales, curBps, decodeRate, defBiRates);
            final Map<Integer, Integer> param = map;
            if (param == null) {
                return;
            }
            if (MapEx.containsKey(param, 523, false)) {
                int logicId523 = MapEx.getOrDefault(param, 523, 0);
                int logicId540 = MapEx.getOrDefault(param, 540, -1);
                ReportVideoQualityData data = new ReportVideoQualityData(sid, map, curBps, customVales, defBiRates, puid, logicId523, logicId540);
                ServiceCenter.getService(IVideoQualityReport.class).reportVideoQuality(data);
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (MapEx.containsKey(param, 525, false)) {
                        int logicId535 = MapEx.getOrDefault(param, 535, 0);
                        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                            listener.onNetworkChanged(logicId535);
                        }
                    }
                }
            });
            ArkUtils.send(new VideoViewerStatEvent(param));
        }

        @Override
        public void onVideoStageTime(int type, long time) {
            super.onVideoStageTime(type, time);
            // Only known stage ids are reported
            int mainStage = -1;
            switch (type) {
                case 999:
                    mainStage = 999;
                    break;
                case 1000:
                    mainStage = 1000;
                    break;
                case 1001:
                    mainStage = 1001;
                    break;
                case 1011:
                    mainStage = 1011;
                    break;
                case 1010:
                    mainStage = 1010;
                    break;
                case 1002:
                    mainStage = 1002;
                    break;
                case 1003:
                    mainStage = 1003;
                    break;
                case 1004:
                    mainStage = 1004;
                    break;
            }
            // Each listed type is reported under its own id with the given time. For example, type
            // 1002 with time 350 reports (1002, 350), while type 1005 keeps -1 and reports
            // nothing.
            if (mainStage > 0) {
                ReportVideoStageTimeData data = new ReportVideoStageTimeData(mainStage, time);
                ServiceCenter.getService(IVideoQualityReport.class).onVideoStageTime(data);
            }
        }

        @Override
        public void onForceIFrame() {
            super.onForceIFrame();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onForceIFrame");
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onForceIFrame();
                    }
                }
            });
        }

        // Three hardware decode errors post switchOmx(false, true), which calls
        // LiveOMXConfig.switchOMX(false, false) for later players. The two HEVC hardware errors
        // report onComplete. The BEFORE and AFTER HEVC errors send H.265 reports that differ only
        // in the last argument, 0 and 1. Software not-supported errors and all others do nothing
        // here.
        @Override
        public void onError(HYLivePlayer livePlayer, HYConstant.LivePlayerError code) {
            final HYLivePlayer livePlayer1 = livePlayer;
            KLog.info(TAG, "onError, error: %s", code);

            if (code == HYConstant.LivePlayerError.HARD_DECODE_NOSUPPORT) {
                switchOmx(false, true);
                mHardDecodeDisabled = false;
            } else if (code == HYConstant.LivePlayerError.HARD_DECODE_ERROR) {
                switchOmx(false, true);
            } else if (code == HYConstant.LivePlayerError.CODEC_EXCEPTION) {
                switchOmx(false, true);
            } else if (code == HYConstant.LivePlayerError.HARD_HEVC_DECODE_NOSUPPORT ||
                    code == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                            listener.onComplete();
                        }
                    }
                });
            } else if (code == HYConstant.LivePlayerError.HARD_HEVC_DECODE_BEFORE_ERROR) {
                int sourceType = 0;
                // Same source-type rule as the VIDEO_STREAM_ARRIVE event.
                if (livePlayer1.getConfig().getCoderate() == 0 && livePlayer1.getConfig() instanceof LivePlayerConfig) {
                    sourceType = ((LivePlayerConfig) livePlayer1.getConfig()).getSourceType();
                } else {
                    sourceType = livePlayer1.getConfig().getCoderate();
                }
                ServiceCenter.getService(IMonitorCenter.class).reportH265(livePlayer1.getConfig().getAnchorUid(), livePlayer1.getConfig().getLineId(), sourceType, 1, 0);
            } else if (code == HYConstant.LivePlayerError.HARD_HEVC_DECODE_AFTER_ERROR) {
                int sourceType = 0;
                if (livePlayer1.getConfig().getCoderate() == 0 && livePlayer1.getConfig() instanceof LivePlayerConfig) {
                    sourceType = ((LivePlayerConfig) livePlayer1.getConfig()).getSourceType();
                } else {
                    sourceType = livePlayer1.getConfig().getCoderate();
                }
                ServiceCenter.getService(IMonitorCenter.class).reportH265(livePlayer1.getConfig().getAnchorUid(), livePlayer1.getConfig().getLineId(), sourceType, 1, 1);
            } else if (code == HYConstant.LivePlayerError.SOFT_DECODE_NOSUPPORT || code == HYConstant.LivePlayerError.SOFT_HEVC_DECODE_NOSUPPORT) {

            }
        }

        @Override
        public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> list) {
            super.onHYStreamDelayReport(list);
        }

        @Override
        public void onHYStreamTotalDelayReport(final int totalDelay) {
            super.onHYStreamTotalDelayReport(totalDelay);
            // The total delay reaches listeners through onBitrateChanged; no field changes.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.debug(TAG, "onHYStreamTotalDelayReport totalDelay=%s", totalDelay);
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onBitrateChanged(totalDelay);
                    }
                }
            });
        }

        @Override
        public void onVideoMetaInfoNotify(final int width, final int height) {
            super.onVideoMetaInfoNotify(width, height);
            // Reported as onSurfaceSizeChanged only; mVideoWidth and mVideoHeight are not updated
            // on this path.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onSurfaceSizeChanged(width, height);
                    }
                }
            });
        }

        @Override
        public void onStartAutoStreamSwitch(HYLivePlayer livePlayer, final int preBitrate, final int curBitrate) {
            super.onStartAutoStreamSwitch(livePlayer, preBitrate, curBitrate);
            // Listeners get the previous and current bitrate through onBufferUpdate.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onStartAutoStreamSwitch, formerBitrate=%d, currentBitrate=%d", preBitrate, curBitrate);
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onBufferUpdate(preBitrate, curBitrate);
                    }
                }
            });
        }

        @Override
        public void onSwitchStreamResult(final HYLivePlayer livePlayer, final boolean success, final YCMessage.SwitchStreamResult.ErrorCode code, final boolean autoBitRate, final int bitrate) {
            super.onSwitchStreamResult(livePlayer, success, code, autoBitRate, bitrate);
            // A successful switch sets RENDERING through onRenderStarted. isHyWebError is true
            // when the code's int value lies in the inclusive range from kkTargetStreamNotExist to
            // kOpenNewStreamFailed. The cast needs the player's config to be a LivePlayerConfig.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onSwitchStreamResult, result=%s, errCode=%s, autoBitrate=%s, curBitrate=%s", success, code.toInt(), autoBitRate, bitrate);
                    if (success) {
                        onRenderStarted();
                    }

                    LivePlayerConfig config = (LivePlayerConfig) livePlayer.getConfig();
                    boolean isHyWebError = code.toInt() >= YCMessage.SwitchStreamResult.ErrorCode.kkTargetStreamNotExist.toInt()
                            && code.toInt() <= YCMessage.SwitchStreamResult.ErrorCode.kOpenNewStreamFailed.toInt();

                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onConfigChanged(config, success, isHyWebError, autoBitRate, bitrate);
                    }

                }
            });
        }

        @Override
        public void onVideoCodeType(int codeType) {
            KLog.info(TAG, "onVideoCodeType type=%d", codeType);
        }

        @Override
        public void onVideoFrameLossNotify(int i, int i2 , int lossCount, int threshold, int rate, int loss) {
            // Only lossCount, threshold and rate go into the event, which is sent from the calling
            // thread.
            ArkUtils.send(new VideoFrameLossEvent(lossCount,threshold,rate));
        }

        @Override
        public void onVideoP2PStatInfo(int i, int i2, int i3, long l, int i4, int i5, int i6, Map<String, Integer> map, Map<String, Integer> map1, Map<Integer, Long> stageCost, Map<String, String> map2) {
            super.onVideoP2PStatInfo(i, i2, i3, l, i4, i5, i6, map, map1, stageCost, map2);
            // A null stageCost map drops the event. A missing "video.login_suc" entry counts as
            // success (default 1), and only 0 marks the login as failed.
            if (stageCost == null) {
                return;
            }

            int loginResult = MapEx.getOrDefault(map, "video.login_suc", 1);
            boolean isLoginFailed = (loginResult == 0);

            ArkUtils.send(new VideoP2PStatEvent(stageCost,isLoginFailed));
        }

        @Override
        public void onPrivateVideoStageTime(final Map<Integer, Long> stageCostMap) {
            super.onPrivateVideoStageTime(stageCostMap);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onPrivateVideoStageTime");
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onPrivateVideoStageTime(stageCostMap);
                    }
                }
            });
        }

        @Override
        public void onStatistic(String s, String[] strings, String[] strings2) {
            KLog.warn(TAG, "onStatistic metricName=%s", s);
        }

        @Override
        public void onRecvFrameStableInfo(HYLivePlayer livePlayer, final int preState, final int currentState, final int stableState) {
            super.onRecvFrameStableInfo(livePlayer, preState, currentState, stableState);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.debug(TAG, "onRecvFrameStableInfo duration=%s, avgRecvFrame=%s, stable=%s", preState, currentState, stableState);
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onStatusReport(preState, currentState, stableState);
                    }
                }
            });
        }

        @Override
        public void onVideoDecodeSlowNotify(final int codeRate, int i2, int i3, int i4, int i5) {
            KLog.info(TAG, "onVideoDecodeSlowNotify bitRate=%d", codeRate);
            super.onVideoDecodeSlowNotify(codeRate, i2, i3, i4, i5);

            // codeRate is forwarded unchanged through onDecodeModeChanged.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onDecodeModeChanged(codeRate);
                    }
                }
            });
        }


        @Override
        public void onVideoSendAbnormality(int abnormalityType,long index, long repeatVideoFrameBegin, int repeatFrameCount, int bitrate, Map<Byte,Integer> keyValue, Map<Byte,String> map1) {
            super.onVideoSendAbnormality(abnormalityType,index,repeatVideoFrameBegin,repeatFrameCount,bitrate,keyValue,map1);
            // Only discontinuity is reported. sendType is key 0 of keyValue (0 if that key is
            // missing) or -1 when the map is null, so a missing map and a missing key stay
            // distinguishable.
            if (abnormalityType == YCMessage.SendAbnormality.TYPE_VIDEO_DISCONTINUITY) {
                int sendType = 0;
                if(keyValue != null) {
                    sendType = MapEx.getOrDefault(keyValue, (byte)0, 0);
                }else {
                    sendType = -1;
                }
                ReportVideoSendAbnormalityData data = new ReportVideoSendAbnormalityData(index,repeatVideoFrameBegin,repeatFrameCount,bitrate,sendType);
                ServiceCenter.getService(IVideoQualityReport.class).onVideoSendAbnormality(data);
            }
        }

        @Override
        public void onAudioRenderVolume(final long uid, final int volume) {
            super.onAudioRenderVolume(uid, volume);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Forwarded only while the main player current at that point plays an
                    // HY_PRIVATE stream.
                    if (mMainPlayer != null && mMainPlayer.getConfig() != null && mMainPlayer.getConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                        KLog.debug(TAG, "onAudioRenderVolume uid=%d, volume=%d", uid, volume);
                        for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                            listener.onAudioRenderVolume(uid, volume);
                        }
                    }
                }
            });
        }

        @Override
        public void onMixAudioVolume(final Map<Long, Integer> map) {
            super.onMixAudioVolume(map);
            KLog.debug(TAG, "onMixAudioVolume mpUidsVolume=%s", map);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every listener gets the same map object.
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onMixAudioVolume(map);
                    }
                }
            });
        }

        @Override
        public void onFlvOverHttpStatus(final int type, final int id, final int status, final int reason, final byte[] data, final int length) {
            KLog.info(TAG, "onFlvOverHttpStatus flvId=%d, status=%d, httpCode=%d", id, status, reason);
            // Every status reaches listeners as onError. Statuses other than 0 and 10 also run
            // onLoadingStarted.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean is403or404 = status == 0 || status == 10;
                    for (ILivePlayerStateChangedListener listener : mListenerArrayList) {
                        listener.onError(type, id, status);
                    }

                    if (!is403or404) {
                        onLoadingStarted();
                    }

                    if (mMainPlayer != null && mMainPlayer.getConfig() != null) {
                        // With a main player and config present, the raw bytes become a String in
                        // the platform default charset for the quality report; null data stays
                        // null.
                        String detailInfo = data == null ? null : new String(data);
                        ServiceCenter.getService(IVideoQualityReport.class).onFlvOverHttpStatus(detailInfo);
                    }
                }
            });
        }
    };

}
