/*
 * Fans player events out to registered listener sets and moves each notification to the Android
 * main thread when it arrives on another thread. Subclasses call the notify...InMainThread
 * methods. These run the matching notify method directly on the main looper, or hand it to
 * KHandlerThread.runOnMainThread from any other thread. Progress, cache-time, buffer and metadata
 * notifications are dropped once isReleased() is true or the value is not positive. Each event
 * kind has an external set filled by the add and remove methods, and five kinds also have an
 * internal set that is notified after the external one. Adding a progress, buffer, metadata,
 * video-size or play-state listener replays the current value to it on the main thread.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.dallevex.sdk.api.HYConstant;
import com.raldavex.collections.SetEx;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 该类处理回调
 */
public abstract class AbstractKiwiVideoPlayerProxy implements IVideoPlayer {

    /**
     * Stored here and returned by getAttachCallBack; nothing in this class invokes it, so setting
     * and calling it is up to subclasses.
     */
    public OnAttachCallBack attachCallBack;

    /**
     * Last position handed to progress listeners, already clamped to the duration by
     * notifyProgress; it keeps its previous value when a notification is dropped for a
     * non-positive total or a released player.
     */
    public long lastPosition = 0L;

    /**
     * Extra code that addPlayStateListener replays together with playerStatus; it is the only
     * reader of this field here.
     */
    @ExtraType
    public int playerExtra = 0;

    /**
     * CopyOnWriteArraySet lets each notify loop iterate a snapshot, so a listener may add or
     * remove listeners during its callback without a ConcurrentModificationException. Registering
     * the same listener twice keeps a single entry.
     */
    public Set<IVideoProgressChangeListener> progressListeners = new CopyOnWriteArraySet<>();
    public Set<IVideoSizeChangeListener> videoSizeListeners = new CopyOnWriteArraySet<>();
    public Set<IPlayStateChangeListener> playStateListeners = new CopyOnWriteArraySet<>();
    public Set<IHyStaticListener> hyStaticListeners = new CopyOnWriteArraySet<>();
    public Set<OnNetworkChangeListener> networkChangeListeners = new CopyOnWriteArraySet<>();
    public Set<IVodPlayTimeStatistic> vodPlayTimeStatistics = new CopyOnWriteArraySet<>();
    public Set<IVideoCacheTimeChangeListener> cacheTimeListeners = new CopyOnWriteArraySet<>();
    public Set<IVideoMetadataListener> metadataListeners = new CopyOnWriteArraySet<>();
    public Set<IVideoBufferChangeListener> bufferChangeListeners = new CopyOnWriteArraySet<>();
    public Set<IHyUpdateM3u8Listener> hyUpdateM3u8Listeners= new CopyOnWriteArraySet<>();


    //内部进度监听接口
    public Set<IVideoProgressChangeListener> internalProgressListeners = new CopyOnWriteArraySet<>();
    /**
     * Internal sets exist only for progress, play state, statistics, cache time and metadata. Each
     * notify method walks them after the matching external set, and clearAllListeners refills them
     * from the external sets.
     */
    public Set<IPlayStateChangeListener> internalPlayStateListeners = new CopyOnWriteArraySet<>();
    public Set<IHyStaticListener> internalHyStaticListeners = new CopyOnWriteArraySet<>();
    public Set<IVideoCacheTimeChangeListener> internalCacheTimeListeners = new CopyOnWriteArraySet<>();
    public Set<IVideoMetadataListener> internalMetadataListeners = new CopyOnWriteArraySet<>();

    /**
     * May be null; progress callbacks then report a playback rate of 1.
     */
    public IPlayerConfig.PlayerConfig playerConfig;

    /**
     * Starts at IDLE and is the value addPlayStateListener replays; notifyPlayState forwards its
     * own parameters and does not write this field.
     */
    public IVideoPlayerConstance.PlayerStatus playerStatus = IVideoPlayerConstance.PlayerStatus.IDLE;

    public AbstractKiwiVideoPlayerProxy() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void addNetworkChangeListener(OnNetworkChangeListener listener){
        // Null listeners are ignored, as in every add and remove method in this class.
        if (listener != null){
            SetEx.add(networkChangeListeners, listener);
        }
    }

    /**
     * Empties only the five internal sets and leaves external listeners registered. The null
     * checks matter because the fields are public and not final, so other code could set one to
     * null.
     */
    public final void clearInternalListeners(){
        if (internalProgressListeners != null) {
            SetEx.clear(internalProgressListeners);
        }
        if (internalMetadataListeners != null) {
            SetEx.clear(internalMetadataListeners);
        }
        if (internalPlayStateListeners != null) {
            SetEx.clear(internalPlayStateListeners);
        }
        if (internalHyStaticListeners != null) {
            SetEx.clear(internalHyStaticListeners);
        }
        if (internalCacheTimeListeners != null) {
            SetEx.clear(internalCacheTimeListeners);
        }
    }

    public OnAttachCallBack getAttachCallBack() {
        return attachCallBack;
    }

    public IPlayerConfig.PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public interface OnAttachCallBack {
        void onAttach(View textureView);
    }

    /**
     * Gate for progress, cache-time, buffer and metadata notifications: once it returns true,
     * those notify methods return without calling any listener.
     */
    public abstract boolean isReleased();

    /**
     *+++++++++缓存时间回调++++++++++++++
     *
     */
    public final void notifyCacheTimeInMainThread(final long currMill, final long curPosDuration, final long total) {
        // On the main looper the notification runs inline; on any other thread a Runnable is
        // handed to KHandlerThread.runOnMainThread. Every other InMainThread method and
        // setBufferPercent use the same pattern.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable(){
                @Override
                public void run() {
                    notifyCacheTime(currMill, curPosDuration, total);
                }
            });
        }else {
            notifyCacheTime(currMill, curPosDuration, total);
        }

    }

    /**
     * Clamps both the played position and the cached position to total before reporting. For
     * example, currMill 12000, curPosDuration 15000 and total 10000 are reported as 10000, 10000
     * and 10000. A total of 0 or less, or a released player, reports nothing.
     */
    public final void notifyCacheTime(final long currMill, final long curPosDuration, final long total) {
        if (total <= 0 || isReleased())
            return;
        long innerCurrMill = currMill;
        long innerCurPosDuration = curPosDuration;
        if (currMill > total) {
            KLog.info("AbstractKiwiVideoPlayerProxy", "notifyProgressInMainThread: curPosition=%d, total=%d", total, total);
            innerCurrMill = total;
        }

        if (innerCurPosDuration > total) {
            KLog.info("AbstractKiwiVideoPlayerProxy", "notifyProgressInMainThread: curPosition=%d, total=%d", innerCurrMill, total);
            innerCurPosDuration = total;
        }

        // One try covers both loops, so an exception from any listener ends the whole
        // notification. Later external listeners and all internal listeners are skipped, and the
        // exception goes to ArkUtils.crashIfDebug. The other notify methods use the same
        // single-try structure.
        try {
            // 通知外部Listener
            for (IVideoCacheTimeChangeListener listener : cacheTimeListeners) {
                listener.onCacheTimeChange(innerCurrMill, innerCurPosDuration, total);
            }

            // 通知内部listener
            for (IVideoCacheTimeChangeListener listener : internalCacheTimeListeners) {
                listener.onCacheTimeChange(innerCurrMill, innerCurPosDuration, total);
            }



        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    /**
     *+++++++++统计回调++++++++++++++
     *
     */
    public final void notifyHyStaticInMainThread(final HYConstant.VodStatisticsKey key, final IKiwiVideoPlayer.VodBsStatisticsKey bsKey, final HashMap<String, Long> map) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyHyStatic(key, bsKey, map);
                }
            });
        } else {
            notifyHyStatic(key, bsKey, map);
        }
    }

    /**
     * Unlike progress notifications, statistics are forwarded without an isReleased() check and
     * without validating key, bsKey or map, so null arguments reach listeners as given.
     */
    public final void notifyHyStatic(final HYConstant.VodStatisticsKey key, final IKiwiVideoPlayer.VodBsStatisticsKey bsKey, final HashMap<String, Long> map) {
        KLog.debug("AbstractKiwiVideoPlayerProxy", "notifyHyStatic");
        try {
            for (IHyStaticListener listener : hyStaticListeners) {
                listener.onHyStatic(key, bsKey, map);
            }

            for (IHyStaticListener listener : internalHyStaticListeners) {
                listener.onHyStatic(key, bsKey, map);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    /*播放状态-播放状态改变监听 回调*/

    public final void notifyPlayStateInMainThread(final IVideoPlayerConstance.PlayerStatus playerStatus, final int playerExtra) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyPlayState(playerStatus, playerExtra);
                }
            });
        } else {
            notifyPlayState(playerStatus, playerExtra);
        }
    }

    /**
     * Forwards status and extra as given, with no isReleased() check, so state changes are still
     * delivered after release.
     */
    public final void notifyPlayState(final IVideoPlayerConstance.PlayerStatus playerStatus, final int playerExtra) {
        KLog.debug("AbstractKiwiVideoPlayerProxy", "playerStatus=%s,extra=%d", playerStatus, playerExtra);

        try {
            for (IPlayStateChangeListener listener : playStateListeners) {
                listener.notifyPlayStateChange(playerStatus, playerExtra);
            }

            for (IPlayStateChangeListener listener : internalPlayStateListeners) {
                listener.notifyPlayStateChange(playerStatus, playerExtra);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }


    /**
     * 在主线程通知进度变化，播放器释放后不再回调。
     */
    public final void notifyProgressInMainThread(final long currMill, final long total) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyProgress(currMill, total);
                }
            });
        } else {
            notifyProgress(currMill, total);
        }

    }

    /**
     * Clamps the position to total, records it in lastPosition, and passes the playback rate from
     * playerConfig (1 when it is null). For example, currMill 9500 with total 9000 is reported as
     * 9000. A position of 0 is still delivered; it only adds a debug log.
     */
    public final void notifyProgress(final long currMill, final long total) {
        if (total <= 0 || isReleased())
            return;
        long curPosition = currMill;
        if (currMill > total) {
            KLog.info("AbstractKiwiVideoPlayerProxy", "notifyProgressInMainThread: curPosition=%d, total=%d", total, total);
            curPosition = total;
        }

        lastPosition = curPosition;

        if (curPosition == 0) {
            KLog.debug("AbstractKiwiVideoPlayerProxy", "zero notifyProgressInMainThread: currMill=%s, curPosition=%s, total=%s", currMill, curPosition, total);
        }

        try {
            // 通知外部Listener
            for (IVideoProgressChangeListener listener : progressListeners) {
                listener.onProgressChange(curPosition, total, playerConfig != null ? playerConfig.getPlaybackRate() : 1);
            }

            // 通知内部listener
            for (IVideoProgressChangeListener listener : internalProgressListeners) {
                listener.onProgressChange(curPosition, total, playerConfig != null ? playerConfig.getPlaybackRate() : 1);
            }

        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    /**
     * Most recent percent given to setBufferPercent. It is stored even when it is 0 or less or the
     * player is released, so addBufferChangeListener can replay it.
     */
    public int bufferPercent;

    /**
     * The percent is stored before dispatching, so a listener added while the notification is
     * pending sees the new value.
     */
    public final void setBufferPercent(final int percent) {
        bufferPercent = percent;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    notifyBufferChange(percent);
                }
            });
        } else {
            notifyBufferChange(percent);
        }
    }

    /**
     * 通知缓冲变化，播放器释放后不再回调。
     */
    public final void notifyBufferChange(final int percent) {
        // Zero or negative percentages and released players reach no listener; buffer changes have
        // no internal listener set.
        if (percent <= 0 || isReleased())
            return;
        try {

            for (IVideoBufferChangeListener listener : bufferChangeListeners) {
                listener.onBufferChange(percent);
            }

        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }


    public final void notifyMetadataInMainThread(final long duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyMetadata(duration);
                }
            });
        } else {
            notifyMetadata(duration);
        }
    }

    /***
     * 通知duration
     */
    public final void notifyMetadata(final long duration) {
        // A non-positive duration is treated as not yet known and is not reported.
        if (duration <= 0 || isReleased())
            return;
        try {

            for (IVideoMetadataListener listener : metadataListeners) {
                listener.onMetadata(duration);
            }

            // 通知内部listener
            for (IVideoMetadataListener listener : internalMetadataListeners) {
                listener.onMetadata(duration);
            }

        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    /**
     * There is no isReleased() check and no range check; width and height reach listeners as
     * given, including 0.
     */
    public final void notifyVideoSize(final int videoWidth, final int videoHeight) {
        try {
            for (IVideoSizeChangeListener listener : videoSizeListeners) {
                listener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    public final void notifyVideoSizeInMainThread(final int videoWidth, final int videoHeight) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyVideoSize(videoWidth, videoHeight);
                }
            });
        } else {
            notifyVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * Runs on the caller's thread with no main-thread switch and passes this proxy to each
     * listener. Failures are logged with KLog.error rather than sent to crashIfDebug.
     */
    public final void notifyVodPlayTimeStatistic(int networkType, long startPlayTime, HashMap<String, String> trackerParams) {
        try {
            for (IVodPlayTimeStatistic listener : vodPlayTimeStatistics) {
                listener.onPlayTime(networkType, startPlayTime, trackerParams, this);
            }
        } catch (Exception e) {
            KLog.error("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    /**
     * Same threading and error handling as notifyVodPlayTimeStatistic; clearAllListeners leaves
     * these listeners in place.
     */
    public void notifyM3u8Update(final IVideoPlayerConstance.LiveVodUpdateDurationType type) {
        try {
            for (IHyUpdateM3u8Listener listener : hyUpdateM3u8Listeners) {
                listener.onM3u8Updated(type);
            }
        } catch (Exception e) {
            KLog.error("AbstractKiwiVideoPlayerProxy", e);
        }
    }

    @Override
    public void setStaticListener(IHyStaticListener listener){
        if (listener != null){
            SetEx.add(hyStaticListeners, listener);
        }
    }

    public void addHyUpdateM3u8Listener(IHyUpdateM3u8Listener listener){
        if (listener != null){
            SetEx.add(hyUpdateM3u8Listeners, listener);
        }
    }

    @Override
    public void setPlayTimeStatistic(IVodPlayTimeStatistic listener){
        if (listener != null){
            SetEx.add(vodPlayTimeStatistics, listener);
        }
    }

    public void addBufferChangeListener(final IVideoBufferChangeListener listener) {
        if (listener != null){
            SetEx.add(bufferChangeListeners, listener);

            // After adding, the current bufferPercent is sent to just this listener on the main
            // thread, but only while getDuration() is positive.
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getDuration() > 0){
                        listener.onBufferChange(bufferPercent);
                    }
                }
            });
        }
    }

    public void addMetadataListener(final IVideoMetadataListener listener) {
        if (listener != null){
            SetEx.add(metadataListeners, listener);

            // Replays the current duration to this listener only when it is positive, the same
            // rule notifyMetadata applies. A listener added before the duration is known waits for
            // the next notifyMetadata.
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    final long duration = getDuration();
                    if (duration > 0){
                        listener.onMetadata(duration);
                    }
                }
            });
        }
    }

    public void addVideoSizeChangeListener(final IVideoSizeChangeListener listener) {
        if (listener != null){
            SetEx.add(videoSizeListeners, listener);

            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // For a KiwiVideoPlayerProxy the current size is replayed only while
                    // getContext() is non-null; any other subclass always gets the replay. An
                    // exception from the replay is printed and does not remove the listener.
                    if(AbstractKiwiVideoPlayerProxy.this instanceof KiwiVideoPlayerProxy){
                        if (((KiwiVideoPlayerProxy) AbstractKiwiVideoPlayerProxy.this).getContext() != null){
                            try {
                                listener.onVideoSizeChanged(
                                        getVideoWidth(),
                                        getVideoHeight());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        try {
                            listener.onVideoSizeChanged(
                                    AbstractKiwiVideoPlayerProxy.this.getVideoWidth(),
                                    getVideoHeight());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Before the external sets are emptied, progress, metadata, cache-time, play-state and
     * statistics listeners are copied into the matching internal sets, which are cleared first.
     * Those listeners keep receiving events until the internal sets are cleared. Video-size,
     * play-time, network and buffer listeners are dropped, and m3u8 listeners are left untouched.
     * The third SetEx.addAll argument is true for some sets and false for others.
     */
    public void clearAllListeners() {
        if (videoSizeListeners != null) {
            SetEx.clear(videoSizeListeners);
        }

        //真正的监听
        if(progressListeners!=null&&internalProgressListeners!=null){
            SetEx.clear(internalProgressListeners);
            SetEx.addAll(internalProgressListeners, progressListeners, true);
            SetEx.clear(progressListeners);
        }

        if(metadataListeners!=null&&internalMetadataListeners!=null){
            SetEx.clear(internalMetadataListeners);
            SetEx.addAll(internalMetadataListeners, metadataListeners, true);
            SetEx.clear(metadataListeners);
        }

        if(cacheTimeListeners!=null){
            SetEx.clear(internalCacheTimeListeners);
            SetEx.addAll(internalCacheTimeListeners, cacheTimeListeners, false);
            SetEx.clear(cacheTimeListeners);
        }

        if(playStateListeners!=null&&internalPlayStateListeners!=null){
            SetEx.clear(internalPlayStateListeners);
            SetEx.addAll(internalPlayStateListeners, playStateListeners, false);
            SetEx.clear(playStateListeners);
        }

        if(hyStaticListeners!=null&&internalHyStaticListeners!=null){
            SetEx.clear(internalHyStaticListeners);
            SetEx.addAll(internalHyStaticListeners, hyStaticListeners, true);
            SetEx.clear(hyStaticListeners);
        }

        if (vodPlayTimeStatistics != null){
            SetEx.clear(vodPlayTimeStatistics);
        }

        if (networkChangeListeners != null){
            SetEx.clear(networkChangeListeners);
        }

        if (bufferChangeListeners != null){
            SetEx.clear(bufferChangeListeners);
        }
    }

    public void removeHyUpdateM3u8Listener(IHyUpdateM3u8Listener listener) {
        if (listener != null){
            SetEx.remove(hyUpdateM3u8Listeners, listener);
        }
    }

    public void removeBufferChangeListener(IVideoBufferChangeListener listener) {
        if (listener != null){
            SetEx.remove(bufferChangeListeners, listener);
        }
    }

    public void removeMetadataListener(IVideoMetadataListener listener) {
        if (listener != null){
            SetEx.remove(metadataListeners, listener);
        }
    }

    @Override
    public void addPlayStateListener(final IPlayStateChangeListener playStateListener) {
        if (playStateListener != null){
            SetEx.add(playStateListeners, playStateListener);

            // Replays the playerStatus and playerExtra fields to the new listener on the main
            // thread, with no isReleased() check.
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    playStateListener.notifyPlayStateChange(playerStatus, playerExtra);
                }
            });
        }
    }

    public void removeVideoSizeChangeListener(IVideoSizeChangeListener listener) {
        if (listener != null){
            SetEx.remove(videoSizeListeners, listener);
        }
    }

    @Override
    public void removeNetworkChangeListener(OnNetworkChangeListener listener){
        if (listener != null){
            SetEx.remove(networkChangeListeners, listener);
        }
    }


    @Override
    public void addProgressListener(final IVideoProgressChangeListener progressListener) {
        if (progressListener != null){
            SetEx.add(progressListeners, progressListener);
            // Replays getCurrentPosition() and getDuration() without the clamping, total check or
            // isReleased() check that notifyProgress applies. A new listener can therefore receive
            // a duration of 0 or a position past the duration.
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    progressListener.onProgressChange(getCurrentPosition(),
                            getDuration(),
                            playerConfig != null? playerConfig.getPlaybackRate(): 1);
                }
            });
        }
    }

    @Override
    public void addCacheTimeListener(IVideoCacheTimeChangeListener progressListener) {
        if (progressListener != null){
            SetEx.add(cacheTimeListeners, progressListener);
        }
    }

    @Override
    public void removeProgressListener(IVideoProgressChangeListener progressListener) {
        if (progressListener != null){
            SetEx.remove(progressListeners, progressListener);
        }
    }

    @Override
    public void removePlayStateListener(IPlayStateChangeListener listener) {
        if (listener != null){
            SetEx.remove(playStateListeners, listener);
        }
    }

    @Override
    public void removePlayTimeStatistic(IVodPlayTimeStatistic listener){
        if (listener != null){
            SetEx.remove(vodPlayTimeStatistics, listener);
        }
    }

    @Override
    public void removeCacheTimeListener(IVideoCacheTimeChangeListener progressListener) {
        if (progressListener != null){
            SetEx.remove(cacheTimeListeners, progressListener);
        }
    }
}
