/*
 * Drives a KiwiVideoPlayerProxy for on-demand and buffered playback, creating it lazily in
 * ensurePlayer from the context and layout set by attachToContainer. The play methods first ensure
 * a player, convert seconds to milliseconds with clampSeekPosition and then hand the URL to the
 * proxy. Six listener objects are registered on each new player and removed in releasePlayer. They
 * fan player events out to this class's listener lists and, when the linked strategy is a
 * LiveStrategy, to its player state listener. isLiveMode follows the buffering flag of the current
 * player and is reset whenever the player is released.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.hyplayer.api.vod.IVodHyUpdateM3u8Listener;
import com.duowan.kiwi.hyplayer.api.vod.IVodLiveVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class VodStrategy extends PlayerStrategy implements IVodStrategy {
    /**
     * Null until ensurePlayer runs and again after releasePlayer; most methods do nothing while it
     * is null, but clampSeekPosition reads it directly.
     */
    public KiwiVideoPlayerProxy player;
    /**
     * True when the current player was built with buffering enabled; it decides when play re-sets
     * the container and whether prepare calls show.
     */
    public boolean isLiveMode = false;
    /**
     * Each listener list is locked on itself both while it is iterated for notification and while
     * listeners are added or removed.
     */
    public List<IVodPlayStatusListener> playStatusListeners = new ArrayList<>();
    public final List<IPauseResumeListener> pauseResumeListeners = new ArrayList<>();
    public List<IVodLiveVodPlayStatusListener> vodLiveStatusListeners = new ArrayList<>();
    public List<IVodHyUpdateM3u8Listener> hyUpdateM3u8Listeners = new ArrayList<>();

    /**
     * Always returns a two-element array {width, height}, with {0, 0} when there is no player.
     */
    public int[] getVideoSize() {
        int[] size = new int[2];
        if (null != player) {
            size[0] = player.getVideoWidth();
            size[1] = player.getVideoHeight();
        } else {
            size[0] = 0;
            size[1] = 0;
        }
        return size;
    }

    /**
     * An existing player is kept unless its buffering flag or buffer delay differs from the
     * request. A difference in smoothing or hardware decoding alone does not recreate it. For
     * example, a player buffered with delay 3 that is asked for delay 5 is destroyed and rebuilt.
     */
    public final void ensurePlayer(boolean noSmoothRate, boolean supportHardCode, boolean isBufferEnabled, long bufferDelay) {
        if (player != null
                && player.getPlayerConfig() != null) {
            if ((player.getPlayerConfig().isBufferEnabled() != isBufferEnabled
                    || player.getPlayerConfig().getBufferDelay() != bufferDelay)) {
                releasePlayer();
            }
        }
        if (player == null) {
            IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
            playerConfigBuilder.setHardwareDecode(supportHardCode);
            playerConfigBuilder.setSmoothing(!noSmoothRate);
            // The delay is stored as 0 when buffering is off, so a later unbuffered request with a
            // non-zero delay would compare unequal and recreate the player; the callers in this
            // class pass 0 whenever buffering is off.
            playerConfigBuilder.setBuffering(isBufferEnabled, !isBufferEnabled ? 0 : bufferDelay);
            IPlayerConfig.PlayerConfig playerConfig = playerConfigBuilder.build();
            // The only place isLiveMode becomes true; releasePlayer sets it back to false.
            isLiveMode = isBufferEnabled;
            player = new KiwiVideoPlayerProxy(mContext, playerConfig);
            player.setVideoContainer(mVideoLayout);
            // The new player is attached to whatever mVideoLayout holds at this moment, which may
            // be null if attachToContainer has not run yet.
            player.retry();
            registerPlayerListeners();
        }
    }

    /**
     * Calls onResume on every pause/resume listener while holding the list's lock;
     * notifyLiveResume uses this in live mode.
     */
    public final void notifyPauseResumeListeners() {
        synchronized (pauseResumeListeners) {
            for (IPauseResumeListener listener : pauseResumeListeners) {
                listener.onResume();
            }
        }
    }

    //region VodStrategy
    @Override
    public void openUrl(String path, boolean isLiveMode) {
        ensurePlayer(true, isLiveMode, false, 0);
        // Audio focus and sound are turned off before the source is handed to the player.
        player.setAudioFocusEnabled(false);
        player.getPlayerConfig().setMuted(true);
        player.setPlayerType(path);
    }

    public void playUrlFromPosition(String path, long seconds, int orientation) {
        ensurePlayer(true, false, false, 0);
        // The input is in seconds; the player receives milliseconds clamped to the current
        // duration.
        long seconds2 = clampSeekPosition(seconds);//seek之后的播放基准时间
        player.updateSourceAndPlayWithPosition(path, seconds2);
        // The surface is hidden right after playback is started from the position.
        player.setSurfaceVisible(false);
        player.setScreenStyle(orientation);
    }

    public void playUrlAtTime(String path, long seconds) {
        ensurePlayer(true, false, false, 0);
        long seconds2 = clampSeekPosition(seconds);//seek之后的播放基准时间
        player.updateSourceAndPlayWithPosition(path, seconds2);
    }

    public void playUrlWithOffset(String path, long seconds, boolean disableSmoothRate) {
        // Here seconds becomes the buffer delay rather than a position, and it is not clamped; a
        // new value makes ensurePlayer rebuild the player.
        ensurePlayer(disableSmoothRate, false, true, seconds);
        player.updateSourceUrl(path);
    }

    @Override
    public void pause() {
        if (player != null) {
            player.getCurrentPosition();
            player.pause();
        }
    }

    @Override
    public void play() {
        // The order differs by mode: a non-live player gets its container back before resuming, a
        // live player after. In both cases the linked live listener is notified before resume is
        // called.
        if (!isLiveMode) {
            detach();
        }
        if (player != null) {
            notifyLiveResume();
            player.resume();
            if (isLiveMode) {
                detach();
            }
        }
    }

    @Override
    public void seekTo(long seconds) {
        if (player != null) {
            long seekProgress = clampSeekPosition(seconds);
            player.seekTo(seekProgress);
        }
    }

    /**
     * 将输入的秒数转换为毫秒并对齐到可 seek 的范围。
     *
     * @param seconds 调用方传入的目标秒数
     * @return 对齐后的毫秒数：负数 → 0，超过时长 → duration - 5000（不小于 0），其余透传
     */
    public final long clampSeekPosition(long seconds) {
        // Examples: seconds -2 gives 0 without reading the duration. Seconds 130 with a duration
        // of 120000 ms gives 115000. Seconds 10 with a duration of 3000 gives max(-2000, 0) = 0. A
        // duration of 0 or less leaves 10 as 10000. Non-negative input needs a non-null player.
        long newProgress = seconds * 1000;
        if (newProgress < 0) {
            newProgress = 0;
        } else {
            long duration = player.getDuration();
            if (duration > 0 && newProgress > duration) {
                newProgress = Math.max(duration - 5000, 0);
            }
        }
        return newProgress;
    }

    @Override
    public void setScaleMode(int scaleMode) {
        if (player != null) {
            player.setScreenStyle(scaleMode);
        }
    }

    @Override
    public void setMute(boolean isMute) {
        if (player != null) {
            player.mute(isMute);
        }
    }

    @Override
    public void prepare() {
        if (player != null) {
            // In live mode show detaches the player's view from its container before the surface
            // is hidden.
            if (isLiveMode) {
                show();
            }
            player.setSurfaceVisible(false);
        }
    }

    @Override
    public void detach() {
        if (player != null) {
            player.setVideoContainer(mVideoLayout);
        }
    }

    @Override
    public void attachView(ViewGroup videoLayout) {
        // Acts only on the layout this strategy currently holds. It clears the context and layout
        // through super, then detaches the player's view. Any other layout is ignored.
        // destroyVideoView routes here.
        if (videoLayout == mVideoLayout) {
            super.attachView(videoLayout);
            if (player != null) {
                player.detachFromContainer();
            }
        }
    }

    @Override
    public void attachToContainer(Context context, ViewGroup videoLayout) {
        // The fields are updated first. An existing player then moves to the new container, and
        // the linked live listener gets the current size, with 0 for any missing entry.
        super.attachToContainer(context, videoLayout);
        if (player != null) {
            player.setVideoContainer(videoLayout);
            int[] size = getVideoSize();
            notifyLiveVideoSize(ArrayEx.getInt(size, 0, 0), ArrayEx.getInt(size, 1, 0));
        }
    }

    @Override
    public synchronized void removePlayStatusListener(IVodPlayStatusListener listener) {
        synchronized (playStatusListeners) {
            if (null != listener) {
                if (!FP.empty(playStatusListeners) && ListEx.contains(playStatusListeners, listener)) {
                    ListEx.remove(playStatusListeners, listener);
                }
            }
        }
    }

    @Override
    public synchronized void addPlayStatusListener(IVodPlayStatusListener listener) {
        synchronized (playStatusListeners) {
            if (null != listener && !ListEx.contains(playStatusListeners, listener)) {
                ListEx.add(playStatusListeners, listener);
            }
        }
    }

    @Override
    public boolean isPaused() {
        return player != null && player.isBuffering();
    }

    @Override
    public boolean isPrepared() {
        return player != null && player.isCompleted();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isLoading() {
        return player != null && player.isReleased();
    }

    @Override
    public void release() {
        // Clears the context, layout and link, then destroys the player and resets isLiveMode.
        // linkStrategy calls this on the strategy being taken over.
        super.release();
        releasePlayer();
    }

    @Override
    public void show() {
        if (player != null) {
            player.detachFromContainer();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            // Only releaseNormal is called here and the player field stays set, so a later
            // ensurePlayer reuses this instance instead of building a new one.
            player.releaseNormal();
        }
    }

    @Override
    public boolean isEnded() {
        return player != null && player.isCompleted();
    }

    @Override
    public void attach() {
        if (player != null) {
            player.setVideoContainer(mVideoLayout);
        }
    }

    @Override
    public void destroyVideoView(ViewGroup container) {
        attachView(container);
    }

    public String getSourceUrl() {
        // Returns null when there is no player.
        return player == null ? null : player.getSourceUrl();
    }
    //endregion

    //region VodStrategyInternal
    public final void notifyLiveResume() {
        // Does nothing unless the linked strategy is a LiveStrategy. In live mode it notifies this
        // class's pause/resume listeners. Otherwise it calls onResume on the live strategy's
        // player state listener, if there is one.
        PlayerStrategy liveStrategy = mLinkedPlayer;
        if (liveStrategy != null && liveStrategy instanceof LiveStrategy) {
            if (isLiveMode) {
                notifyPauseResumeListeners();
            } else {
                ILivePlayerStateChangedListener listener = ((LiveStrategy) liveStrategy).getPlayerStateListener();
                if (listener != null) {
                    listener.onResume();
                }
            }
        }
    }

    public final void notifyLiveVideoSize(int w, int h) {
        PlayerStrategy liveStrategy = mLinkedPlayer;
        if (liveStrategy != null && liveStrategy instanceof LiveStrategy) {
            ILivePlayerStateChangedListener listener = ((LiveStrategy) liveStrategy).getPlayerStateListener();
            if (listener != null) {
                listener.onVideoSizeChanged(w, h);
            }
        }
    }

    /**
     * Maps ERROR_IDLE to onError, COMPLETED to onResume, PREPARING to onStop and PLAY to onPlay;
     * every other status produces no call.
     */
    public final void notifyVodLiveStatus(IVideoPlayerConstance.PlayerStatus status) {
        synchronized (vodLiveStatusListeners) {
            for (IVodLiveVodPlayStatusListener listener : vodLiveStatusListeners) {
                switch (status) {
                    case ERROR_IDLE:
                        listener.onError();
                        break;
                    case COMPLETED:
                        listener.onResume();
                        break;
                    case PREPARING:
                        listener.onStop();
                        break;
                    case PLAY:
                        listener.onPlay();
                        break;
                }
            }
        }
    }

    /**
     * Statuses with no case here, such as PREPARED and the buffering states, reach no play status
     * listener.
     */
    public final void notifyVodStatus(IVideoPlayerConstance.PlayerStatus status) {
        synchronized (playStatusListeners) {
            for (IVodPlayStatusListener listener : playStatusListeners) {
                switch (status) {
                    case ERROR_IDLE:
                        listener.onError();
                        break;
                    case COMPLETED:
                        listener.onEnded();
                        break;
                    case PAUSE:
                        listener.onPause();
                        break;
                    case PREPARING:
                        listener.onWaiting();
                        break;
                    case PLAY:
                        listener.onPlaying();
                        break;
                }
            }
        }
    }

    /**
     * For each status change, the live-VOD listeners are notified first, then the linked live
     * listener, then the play status listeners. BUFFERING_PAUSE, PREPARING, PREPARED and
     * BUFFERING_PLAY all map to onStart on the linked live listener.
     */
    public IVideoPlayer.IPlayStateChangeListener playStateChangeListener = new IVideoPlayer.IPlayStateChangeListener() {
        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int model) {
            notifyVodLiveStatus(status);
            PlayerStrategy liveStrategy = mLinkedPlayer;
            if (liveStrategy != null && liveStrategy instanceof LiveStrategy) {
                ILivePlayerStateChangedListener listener = ((LiveStrategy) liveStrategy).getPlayerStateListener();
                if (listener != null) {
                    switch (status) {
                        case PAUSE: {
                            listener.onPause();
                            break;
                        }
                        case BUFFERING_PAUSE: {
                            listener.onStart();
                            break;
                        }
                        case PREPARING: {
                            listener.onStart();
                            break;
                        }
                        case PREPARED: {
                            listener.onStart();
                            break;
                        }
                        case PLAY: {
                            listener.onResume();
                            break;
                        }
                        case BUFFERING_PLAY: {
                            listener.onStart();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
            notifyVodStatus(status);
        }
    };

    /**
     * Forwards position and duration; the buffered fraction is not passed on.
     */
    public IVideoPlayer.IVideoProgressChangeListener progressChangeListener = new IVideoPlayer.IVideoProgressChangeListener() {
        @Override
        public void onProgressChange(long time, long duration, double buff) {
            synchronized (playStatusListeners) {
                for (IVodPlayStatusListener listener : playStatusListeners) {
                    listener.onTimeUpdate(time, duration);
                }
            }
        }
    };

    public IVideoPlayer.IVideoMetadataListener metadataListener = new IVideoPlayer.IVideoMetadataListener() {
        @Override
        public void onMetadata(long duration) {
            synchronized (playStatusListeners) {
                for (IVodPlayStatusListener listener : playStatusListeners) {
                    listener.onLoadedMetadata(duration);
                }
            }
        }
    };

    public IVideoPlayer.IVideoBufferChangeListener bufferChangeListener = new IVideoPlayer.IVideoBufferChangeListener() {
        @Override
        public void onBufferChange(int progress) {
            // onCanPlay fires only when the reported progress is exactly 100, not for any
            // intermediate value.
            if (progress == 100) {
                synchronized (playStatusListeners) {
                    for (IVodPlayStatusListener listener : playStatusListeners) {
                        listener.onCanPlay();
                    }
                }
            }
        }
    };

    public IVideoPlayer.IVideoSizeChangeListener videoSizeChangeListener = new IVideoPlayer.IVideoSizeChangeListener() {
        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            notifyLiveVideoSize(videoWidth, videoHeight);
        }
    };

    public IVideoPlayer.IHyUpdateM3u8Listener hyUpdateListener = new IVideoPlayer.IHyUpdateM3u8Listener() {
        @Override
        public void onM3u8Updated(IVideoPlayerConstance.LiveVodUpdateDurationType updateType) {
            synchronized (hyUpdateM3u8Listeners) {
                for (IVodHyUpdateM3u8Listener listener : hyUpdateM3u8Listeners) {
                    // Listeners receive the update type's value, not the enum itself.
                    listener.onM3u8Updated(updateType.getValue());
                }
            }
        }
    };

    /**
     * Needs a non-null player and is called only from ensurePlayer right after a player is
     * created, so each player gets each listener once.
     */
    public final void registerPlayerListeners() {
        player.addPlayStateListener(playStateChangeListener);
        player.addProgressListener(progressChangeListener);
        player.addMetadataListener(metadataListener);
        player.addBufferChangeListener(bufferChangeListener);
        player.addVideoSizeChangeListener(videoSizeChangeListener);
        player.addHyUpdateM3u8Listener(hyUpdateListener);

    }

    /**
     * The same listener instances that were registered are removed before the player is destroyed
     * and dropped.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.removePlayStateListener(playStateChangeListener);
            player.removeProgressListener(progressChangeListener);
            player.removeMetadataListener(metadataListener);
            player.removeBufferChangeListener(bufferChangeListener);
            player.removeVideoSizeChangeListener(videoSizeChangeListener);
            player.removeHyUpdateM3u8Listener(hyUpdateListener);
            player.destroy();
            player = null;
        }
        // Reset even when there was no player, so a later ensurePlayer starts from non-live mode.
        isLiveMode = false;
    }
    //endregion
}
