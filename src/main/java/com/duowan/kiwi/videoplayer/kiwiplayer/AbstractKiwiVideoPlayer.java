/*
 * Holds the state every concrete player shares: the output surface, the data source and one slot
 * per listener type. Setters only store what they are given. Subclasses call the notify methods to
 * report playback events; each one forwards to its listener when one is set and does nothing
 * otherwise. Notifications that return a boolean report false when no listener is registered, so a
 * caller can tell whether the event was handled.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

abstract public class AbstractKiwiVideoPlayer implements IKiwiVideoPlayer {

    public Surface surface;

    public KUrl url;

    /**
     * Starts empty and is kept in step with url by setDataSource, so it is never null after a call
     * to it.
     */
    public String urlString = "";

    public OnPreparedListener preparedListener;

    public OnErrorListener errorListener;

    public OnInfoListener infoListener;

    public OnVideoSizeChangedListener videoSizeChangedListener;

    public OnSeekCompleteListener seekCompleteListener;

    public OnCompletionListener completionListener;

    public OnBufferingUpdateListener bufferingUpdateListener;

    public OnPlaybackTimeChangedListener playbackTimeChangedListener;

    public OnCacheTimeChangeListener cacheTimeChangeListener;

    public OnHyStaticListener hyStaticListener;

    public OnRenderStartListener renderStartListener;

    public OnHyUpdateM3u8Listener hyUpdateM3u8Listener ;

    /**
     * Detaches these listeners so their callbacks stop firing; hyStaticListener and
     * renderStartListener are left as they are.
     */
    public void clearListeners() {
        preparedListener = null;
        bufferingUpdateListener = null;
        completionListener = null;
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        errorListener = null;
        infoListener = null;
        playbackTimeChangedListener = null;
        cacheTimeChangeListener = null;
        hyUpdateM3u8Listener = null ;
    }

    /**
     * Setters marked final cannot be replaced by subclasses; the others may be overridden.
     */
    @Override
    final public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    @Override
    public void setOnRenderStartListener(OnRenderStartListener listener) {
        renderStartListener = listener;
    }

    @Override
    public void setOnHyUpdateM3u8Listener(OnHyUpdateM3u8Listener listener) {
        hyUpdateM3u8Listener = listener;
    }

    @Override
    final public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    final public void setOnHyStaticListener(OnHyStaticListener listener) {
        hyStaticListener = listener;
    }

    @Override
    final public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    @Override
    final public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    final public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setDataSource(KUrl url) {
        // A null source becomes an empty KUrl and an empty string, so later reads of url and
        // urlString need no null check.
        if (null == url) {
            this.urlString = "";
            this.url = new KUrl("");
        } else {
            // urlString holds only the base URL, not the whole KUrl.
            this.urlString = url.getBaseUrl();
            this.url = url;
        }
    }

    @Override
    public void setOnPlaybackTimeChangedListener(
            OnPlaybackTimeChangedListener listener) {
        playbackTimeChangedListener = listener;
    }

    @Override
    public void setOnCacheTimeChangeListener(OnCacheTimeChangeListener listener) {
        cacheTimeChangeListener = listener;
    }

    @Override
    final public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    final public void notifyBufferingUpdate(int percent) {
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    final public void notifyCacheTimeChange(long position, long duration, long cacheTime) {
        if (cacheTimeChangeListener != null) {
            cacheTimeChangeListener.onCacheTimeChange(this, position, duration, cacheTime);
        }
    }

    final public void notifyCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    final public boolean notifyError(int what, int extra) {
        // Short-circuits: with no listener the result is false and onError is never called;
        // otherwise the listener's answer is returned.
        return errorListener != null && errorListener.onError(this, what, extra);
    }

    final public void notifyHyStatic(HYConstant.VodStatisticsKey statisticsKey, IKiwiVideoPlayer.VodBsStatisticsKey vodBsStatisticsKey,  HashMap<String, Long> values) {
        if (hyStaticListener != null) {
            hyStaticListener.onHyStatic(statisticsKey, vodBsStatisticsKey, values);
        }
    }

    final public void notifyHyUpdateM3u8(IVideoPlayerConstance.LiveVodUpdateDurationType type) {
        if (hyUpdateM3u8Listener != null) {
            hyUpdateM3u8Listener.onUpdateM3u8(this, type);
        }
    }

    final public boolean notifyInfo(int what, int extra) {
        // Same rule as notifyError: false when nobody listens, else the listener's answer.
        return infoListener != null && infoListener.onInfo(this, what, extra);
    }

    /**
     * Both positions go to onPlaybackTimeWithDuration, while notifyPlaybackTimeChanged below sends
     * a single position to onPlaybackTime; the listener receives whichever one the subclass calls.
     */
    final public void notifyPlaybackTimeUpdate(long reportPosition, long preloadPosition) {
        if (playbackTimeChangedListener != null) {
            playbackTimeChangedListener.onPlaybackTimeWithDuration(this, reportPosition, preloadPosition);
        }
    }

    final public void notifyPlaybackTimeChanged(long position) {
        if (playbackTimeChangedListener != null) {
            playbackTimeChangedListener.onPlaybackTime(this, position);
        }
    }

    final public void notifyPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    /**
     * Returns false when no render-start listener is set, else whatever the listener returns.
     */
    final public boolean notifyRenderStart() {
        return renderStartListener != null && renderStartListener.onRenderStart(this);
    }

    /**
     * Each callback receives this player, so one listener can serve several players and tell them
     * apart.
     */
    final public void notifySeekComplete() {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(this);
        }
    }

    final public void notifyVideoSizeChanged(int width, int height) {
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(this, width, height);
        }
    }

}
