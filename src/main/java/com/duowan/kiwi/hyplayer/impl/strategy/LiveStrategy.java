/*
 * Drives the anchor's live pull-stream player through the live player module and fans its events
 * out to typed listener lists. The constructor registers the state listener and the init listener,
 * the state listener under player key 0L, and every control call uses that same key. Most state
 * callbacks lock one list and call its entries in order, but shouldIntercept and getSurface query
 * interface listeners and stop at the first positive answer. Several lifecycle methods run the
 * base PlayerStrategy step before the module call, and release also releases an attached VR
 * strategy.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import android.content.Context;
import android.view.Surface;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveDecodeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveHttpStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveInterfaceListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMetaInfoListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveObParamListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveSeiDataListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveVolumeListener;
import com.duowan.kiwi.hyplayer.api.live.IStaticsListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerListener;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.player.IPlayerInitListener;
import com.duowan.kiwi.player.LivePlayerConfig;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 主播拉流相关策略
 * </p>
 *
 */
public class LiveStrategy extends PlayerStrategy implements ILiveStrategy {


    /**
     * Each list is its own lock, and a dispatch holds only that list's monitor. Callbacks on
     * different lists can therefore run at once on different threads, and code that adds or
     * removes entries must lock the same list object.
     */
    public final List<ILivePlayStatusListener> playStatusListeners = new ArrayList<>();
    public final List<IPauseResumeListener> pauseResumeListeners = new ArrayList<>();
    public final List<ILiveVolumeListener> volumeListeners = new ArrayList<>();
    public final List<ILiveSeiDataListener> seiDataListeners = new ArrayList<>();
    public final List<ILiveMetaInfoListener> metaInfoListeners = new ArrayList<>();
    public final List<ILiveHttpStatusListener> httpStatusListeners = new ArrayList<>();
    public final List<ILiveDecodeListener> decodeListeners = new ArrayList<>();
    public final List<ILiveInterfaceListener> interfaceListeners = new ArrayList<>();
    public final List<ILiveObParamListener> obParamListeners = new ArrayList<>();
    public final List<IStaticsListener> staticsListeners = new ArrayList<>();
    /**
     * Optional; it is set through setLiveVRStrategy and released together with this strategy when
     * it is not null.
     */
    public LiveVRStrategy liveVRStrategy;
    // 状态监听
    public ILivePlayerStateChangedListener playerStateListener = new ILivePlayerListener() {
        @Override
        public void onStart() {
            // Play start is announced to every play status listener while the list is locked.
            // Because the lock is reentrant, a listener that edits this list from inside the
            // callback makes the loop throw ConcurrentModificationException.
            synchronized (playStatusListeners) {
                for (ILivePlayStatusListener playStatusListener : playStatusListeners) {
                    playStatusListener.onPlayStarted();
                }
            }
        }

        @Override
        public void onStop() {
            // A player stop reaches interface listeners as a surface release.
            synchronized (interfaceListeners) {
                for (ILiveInterfaceListener interfaceListener : interfaceListeners) {
                    interfaceListener.onSurfaceRelease();
                }
            }
        }

        @Override
        public void onFirstFrame() {
            // The first decoded frame is relayed to volume listeners as a volume start.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onVolumeStart();
                }
            }
        }

        @Override
        public void onComplete() {
            // Playback completion reaches decode listeners as onDecodeReady.
            synchronized (decodeListeners) {
                for (ILiveDecodeListener decodeListener : decodeListeners) {
                    decodeListener.onDecodeReady();
                }
            }
        }

        @Override
        public void onError(int what, int extra, int infoType) {
            // The error's what, extra and infoType values are passed through unchanged as an HTTP
            // response event.
            synchronized (httpStatusListeners) {
                for (ILiveHttpStatusListener httpStatusListener : httpStatusListeners) {
                    httpStatusListener.onHttpResponse(what, extra, infoType);
                }
            }
        }

        @Override
        public void onRenderStart() {
            synchronized (playStatusListeners) {
                for (ILivePlayStatusListener playStatusListener : playStatusListeners) {
                    playStatusListener.onPlayPaused();
                }
            }
        }

        @Override
        public void onBufferStart() {
            synchronized (playStatusListeners) {
                for (ILivePlayStatusListener playStatusListener : playStatusListeners) {
                    playStatusListener.onPlayCompleted();
                }
            }
        }

        @Override
        public void onBufferEnd() {
            // The end of buffering reaches volume listeners as a volume stop.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onVolumeStop();
                }
            }
        }

        @Override
        public void onBufferUpdate(int what, int extra) {
            // Buffer progress values are forwarded as HTTP progress without change.
            synchronized (httpStatusListeners) {
                for (ILiveHttpStatusListener httpStatusListener : httpStatusListeners) {
                    httpStatusListener.onHttpProgress(what, extra);
                }
            }
        }

        @Override
        public void onConfigChanged(LivePlayerConfig playerConfig, boolean isSuccess, boolean isForce, boolean isForeground, int code) {
            // All five config-change arguments, including the config object itself, go to
            // onPlayConfigUpdated in the same order.
            synchronized (httpStatusListeners) {
                for (ILiveHttpStatusListener httpStatusListener : httpStatusListeners) {
                    httpStatusListener.onPlayConfigUpdated(playerConfig, isSuccess, isForce, isForeground, code);
                }
            }
        }

        @Override
        public void onStatusReport(int what, int extra1, int extra2) {
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onStaticsReport(what, extra1, extra2);
                }
            }
        }

        @Override
        public boolean shouldIntercept() {
            // Returns true as soon as one interface listener reports a ready surface, without
            // asking any later listener, and returns false for an empty list. For listeners A (not
            // ready), B (ready) and C, the loop queries A, then B, and returns true without
            // calling C.
            synchronized (interfaceListeners) {
                boolean isReady = false;
                for (ILiveInterfaceListener interfaceListener : interfaceListeners) {
                    isReady = interfaceListener.isSurfaceReady();
                    if (isReady) {
                        break;
                    }
                }
                return isReady;
            }
        }

        @Override
        public void onNetworkChanged(int netType) {
            // The network type from the player is handed to onHttpErrorCode.
            synchronized (httpStatusListeners) {
                for (ILiveHttpStatusListener httpStatusListener : httpStatusListeners) {
                    httpStatusListener.onHttpErrorCode(netType);
                }
            }
        }

        @Override
        public void onDecodeModeChanged(int type) {
            // A decode mode change is reported with its type to onDecodeError.
            synchronized (decodeListeners) {
                for (ILiveDecodeListener decodeListener : decodeListeners) {
                    decodeListener.onDecodeError(type);
                }
            }
        }

        @Override
        public void onAudioRenderVolume(long uid, int index) {
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onAudioRenderVolume(uid, index);
                }
            }
        }

        @Override
        public void onForceIFrame() {
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onForceIFrame();
                }
            }
        }

        @Override
        public void onMixAudioVolume(Map<Long, Integer> mixAudioVolume) {
            // The same map object is passed to every volume listener in turn.
            synchronized (volumeListeners) {
                for (ILiveVolumeListener volumeListener : volumeListeners) {
                    volumeListener.onMixAudioVolume(mixAudioVolume);
                }
            }
        }

        @Override
        public void onNetworkStatus(boolean back2myUrl, int index, int times) {
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onNetworkStatus(back2myUrl, index, times);
                }
            }
        }

        @Override
        public void onPause() {
            synchronized (pauseResumeListeners) {
                for (IPauseResumeListener pauseResumeListener : pauseResumeListeners) {
                    pauseResumeListener.onPause();
                }
            }
        }

        @Override
        public void onPrivateVideoStageTime(Map<Integer, Long> enterTimeInfo) {
            // Runs the inherited ILivePlayerListener handling first, then relays the same
            // stage-time map to statics listeners. The plain super call means ILivePlayerListener
            // is a class here, so any callback not overridden keeps its behavior.
            super.onPrivateVideoStageTime(enterTimeInfo);
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onPrivateVideoStageTime(enterTimeInfo);
                }
            }
        }

        @Override
        public void onResume() {
            synchronized (pauseResumeListeners) {
                for (IPauseResumeListener pauseResumeListener : pauseResumeListeners) {
                    pauseResumeListener.onResume();
                }
            }
        }

        @Override
        public void onSeiData(byte[] data, int dataLen, int rate, int fps, int totalFrame) {
            // The byte array and its separate length argument go to each SEI listener as received,
            // with one shared array for all of them.
            synchronized (seiDataListeners) {
                for (ILiveSeiDataListener seiDataListener : seiDataListeners) {
                    seiDataListener.onSeiData(data, dataLen, rate, fps, totalFrame);
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // The decoded video width and height are forwarded to metadata listeners unchanged.
            synchronized (metaInfoListeners) {
                for (ILiveMetaInfoListener metaInfoListener : metaInfoListeners) {
                    metaInfoListener.onVideoSizeChanged(width, height);
                }
            }
        }

        @Override
        public void onVolumeChanged(float last, float left, float right) {
            // The three volume floats reach obParam listeners through onObParamsChanged in the
            // same order: last, left, right.
            synchronized (obParamListeners) {
                for (ILiveObParamListener obParamListener : obParamListeners) {
                    obParamListener.onObParamsChanged(last, left, right);
                }
            }
        }

        @Override
        public void onAudioStateChanged(boolean typeChanged, boolean isMute, boolean isStop) {
            synchronized (decodeListeners) {
                for (ILiveDecodeListener decodeListener : decodeListeners) {
                    // The three audio state flags are passed to decode listeners in the same
                    // order: typeChanged, isMute, isStop.
                    decodeListener.onDecodeStateChanged(typeChanged, isMute, isStop);
                }
            }
        }

        @Override
        public void onBitrateChanged(int bitrate) {
            // The bitrate value is forwarded to statics listeners through onRenderTime.
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onRenderTime(bitrate);
                }
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            // Surface width and height are forwarded to metadata listeners as onAudioInfoChanged.
            synchronized (metaInfoListeners) {
                for (ILiveMetaInfoListener metaInfoListener : metaInfoListeners) {
                    metaInfoListener.onAudioInfoChanged(width, height);
                }
            }
        }

        @Override
        public Surface getSurface() {
            // Takes the surface from the first interface listener, in list order, that returns a
            // non-null one. It returns null when the list is empty or when every listener returns
            // null.
            synchronized (interfaceListeners) {
                Surface surface = null;
                for (ILiveInterfaceListener interfaceListener : interfaceListeners) {
                    surface = interfaceListener.getSurface();
                    if (surface != null) {
                        break;
                    }
                }
                return surface;
            }
        }
    };


    /**
     * Of the init callbacks, only server time sync is relayed, as a traffic report that carries
     * the server and local times to statics listeners.
     */
    public IPlayerInitListener playerInitListener = new IPlayerInitListener() {
        @Override
        public void onMediaSdkReady(long libHandle, long userHandle, int retCode) {

        }

        @Override
        public void onLoginVerify(int errorCode) {

        }

        @Override
        public void onHYStreamServerTimeSync(long serverTime, long localTime) {
            synchronized (staticsListeners) {
                for (IStaticsListener staticsListener : staticsListeners) {
                    staticsListener.onTrafficReport(serverTime, localTime);
                }
            }
        }

        @Override
        public void onNoAvailableVPInfo(int rescode, long reqid, long eid, int resource_type) {

        }

        @Override
        public void onAudioPlaybackData(int length, long timestamp, byte[] data) {

        }
    };

    public LiveStrategy() {
        // Field initializers run before this body, so both listener objects already exist when
        // they are registered. Registering the state listener under 0L ties it to the same player
        // key that every control method uses.
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().addStateListener(0L, playerStateListener);
        ServiceCenter.getService(ILivePlayerComponent.class).registerIPlayerInitListener(playerInitListener);
    }


    @Override
    public void pause() {
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().pause(0L);
    }

    @Override
    public void play() {
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().detachView(0L);
    }

    @Override
    public void setScaleMode(int scaleMode) {
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().setScaleMode(0L, scaleMode);
    }

    @Override
    public void detach() {
        // Detaching stops the player for key 0L; hide does the same after its base hide step.
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().stop(0L);
    }

    @Override
    public void attachView(ViewGroup videoLayout) {
        // only the container already held by the base strategy is handed to it
        if (videoLayout == mVideoLayout) {
            // The live player module still gets the container below when this check fails. For
            // example, if a ViewGroup other than the held one is passed, only the base strategy's
            // handling is skipped.
            super.attachView(videoLayout);
        }
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().attachView(0L, videoLayout);
    }

    @Override
    public void attachToContainer(Context videoLayout, ViewGroup videoContainer) {
        // The base step runs before the module creates the player with the given Context and
        // container.
        super.attachToContainer(videoLayout, videoContainer);
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().create(0L, videoLayout, videoContainer);

    }

    @Override
    public void show() {
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().start(0L);
    }

    @Override
    public void hide() {
        super.hide();
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().stop(0L);
    }

    @Override
    public boolean isPaused() {
        // isPaused and isPlaying ask the module on each call, so they reflect its state for key 0L
        // rather than a cached flag.
        return ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().isPaused(0L);
    }

    @Override
    public boolean isPlaying() {
        return ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().isPlaying(0L);
    }

    @Override
    public void release() {
        // The order is base release, then the module player for key 0L, then the VR strategy if
        // one was set. The null check lets release run when setLiveVRStrategy was never called.
        super.release();
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().release(0L);

        if (liveVRStrategy != null) {
            liveVRStrategy.release();
        }
    }

    /**
     * set mute or un mute
     */
    @Override
    public void setMute(boolean isMute) {
        // Mute is applied to the module player for key 0L rather than kept in this object.
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(0L, isMute);
    }

    public ILivePlayerStateChangedListener getPlayerStateListener() {
        // Returns the same listener object that the constructor registered.
        return playerStateListener;
    }

    public void setLiveVRStrategy(LiveVRStrategy liveVRStrategy) {
        // Accepts null, which makes release skip the VR step.
        this.liveVRStrategy = liveVRStrategy;
    }

}
