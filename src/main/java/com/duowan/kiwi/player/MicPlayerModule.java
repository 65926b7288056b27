/*
 * Plays a set of audio streams through one HYLinkMic, tracks which of them have arrived, and
 * reports changes to registered status listeners. Callbacks from playerListener and the calls
 * resumePlay, stopPlay, addListener and setMute post their work to handler, so those updates to
 * the state flags, streamNames, arrivedStreams and the listener list run one at a time in posting
 * order. StartMicPlayTask reconciles the requested names through updateStreamNames, creates
 * linkMic when needed and starts it with linkMicListener, which hooks playerListener and the
 * current mute into each player linkMic creates. Arrive and stop events then flip the playing and
 * stopped bits and notify listeners. PauseMicPlayTask, stopPlay and ReleaseMicTask take playback
 * down to different depths. The static accessors and do* wrappers give the nested task classes
 * access to the module's fields and methods.
 */
package com.duowan.kiwi.player;

import android.os.Handler;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLinkMic;
import com.dallevex.sdk.api.HYLinkMicListener;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MicPlayerModule implements IMicPlayerModule {
    /**
     * Each notify* method, resumePlay, stopPlay, addListener and setMute posts a Runnable here, so
     * their effects happen later, in posting order, on this handler's thread.
     */
    public Handler handler;

    /**
     * Null until StartMicPlayTask creates it, and null again after ReleaseMicTask. Every other
     * method that uses it checks for null first.
     */
    public HYLinkMic linkMic;

    /**
     * Last value given to setMute. linkMicListener applies it to each new player, and setMute
     * applies it to the current streamNames.
     */
    public boolean mute = false;

    /**
     * addListener adds each listener once and RemoveStatusListenerTask removes it. Iterated by
     * every notification path.
     */
    public List<IMicPlayerStatusChangedListener> statusListeners = new ArrayList();

    // Flags: 4 = audio playing, 8 = stopped, 0x10 = paused; set to 1 on release and 2 on resume
    public int state = 1;

    /**
     * Names linkMic was last asked to play. updateStreamNames replaces them, and stopPlay,
     * PauseMicPlayTask and ReleaseMicTask empty them.
     */
    public List<String> streamNames = new ArrayList();

    /**
     * Streams whose audio arrived and has not yet stopped. Only the keys matter, because every put
     * stores true. Whether the map is empty decides the prevIsEmpty and currIsEmpty flags passed
     * to listeners.
     */
    public final Map<String, Boolean> arrivedStreams = new HashMap();

    /**
     * StartMicPlayTask sets this to 1 for modes 0 to 2 and to 0 for mode 3, then passes it to
     * linkMic.startPlay. Any other mode keeps the previous value.
     */
    public int playMode;

    /**
     * Attached to every player by linkMicListener. It only logs and forwards, handing volume,
     * arrive and stop events to the notify methods, which do the work on the handler.
     */
    public HYLivePlayerListenerAdapter playerListener = new HYLivePlayerListenerAdapter() {
        @Override
        public void onAudioRenderVolume(long uid, int volume) {
            super.onAudioRenderVolume(uid, volume);
            KLog.debug("MicPlayerModule", "onAudioRenderVolume uid=%d, volume=%d", Long.valueOf(uid), Integer.valueOf(volume));
            MicPlayerModule.this.notifyAudioVolume(uid, volume);

        }

        @Override
        public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType playEventType) {
            super.onPlayEvent(livePlayer, playEventType);
            KLog.info("MicPlayerModule", "onPlayEvent, status=%s, streamName=%s", playEventType, livePlayer.getStreamName());
            switch (playEventType) {
                // Play events other than audio arrive and audio stop are logged and otherwise
                // ignored.
                case AUDIO_STREAM_ARRIVE: {
                    MicPlayerModule.this.notifyStreamArrived(livePlayer.getStreamName());
                    break;
                }

                case AUDIO_STREAM_STOP: {
                    MicPlayerModule.this.notifyStreamStopped(livePlayer.getStreamName());
                    break;
                }
            }

        }

        @Override
        public void onSetVpListResult(int err, String roomid) {
            super.onSetVpListResult(err, roomid);
            KLog.info("MicPlayerModule", "onSetVpListResult status=%d, streamName=%s", Integer.valueOf(err), roomid);
            // Only result codes 5 and 6 count as the stream stopping and go through
            // markStreamStopped. Any other code is just logged.
            if (err != 5 && err != 6) {
            } else {
                MicPlayerModule.this.notifyStreamStoppedFromVpList(roomid);
            }
        }
    };

    public HYLinkMicListener linkMicListener = new HYLinkMicListener() {
        @Override
        public void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer) {
            // Setting the mute at creation means a stream that starts after setMute still follows
            // the current mute value.
            livePlayer.setPlayerListener(playerListener);
            livePlayer.setMute(mute);
        }
    };

    public MicPlayerModule(Handler handler) {
        this.handler = handler;
    }

    /**
     * These static accessors and do* wrappers let the nested task classes read and change the
     * module. Each one only returns or assigns a field, or calls the matching instance method, and
     * setters return the value they stored.
     */
    public static HYLivePlayerListenerAdapter getPlayerListener(MicPlayerModule module) {
        return module.playerListener;
    }

    public static boolean isMuted(MicPlayerModule module) {
        return module.mute;
    }

    public static HYLinkMic getLinkMic(MicPlayerModule module) {
        return module.linkMic;
    }

    public static HYLinkMic setLinkMic(MicPlayerModule module, HYLinkMic linkMic) {
        module.linkMic = linkMic;
        return linkMic;
    }

    public static boolean setMuted(MicPlayerModule module, boolean mute) {
        module.mute = mute;
        return mute;
    }

    public static int getPlayMode(MicPlayerModule module) {
        return module.playMode;
    }

    public static int setPlayMode(MicPlayerModule module, int playMode) {
        module.playMode = playMode;
        return playMode;
    }

    public static List<String> getStreamNames(MicPlayerModule module) {
        return module.streamNames;
    }

    public static HYLinkMicListener getLinkMicListener(MicPlayerModule module) {
        return module.linkMicListener;
    }

    public static int getState(MicPlayerModule module) {
        return module.state;
    }

    public static int setState(MicPlayerModule module, int state) {
        module.state = state;
        return state;
    }

    public static Map<String, Boolean> getArrivedStreams(MicPlayerModule module) {
        return module.arrivedStreams;
    }

    public static void doStopPlayOneStream(MicPlayerModule module, String streamName) {
        module.stopPlayOneStream(streamName);
    }

    public static void doNotifyAudioVolume(MicPlayerModule module, long uid, int volume) {
        module.notifyAudioVolume(uid, volume);
    }

    public static void doNotifyStreamArrived(MicPlayerModule module, String streamName) {
        module.notifyStreamArrived(streamName);
    }

    public static void doNotifyStreamStopped(MicPlayerModule module, String streamName) {
        module.notifyStreamStopped(streamName);
    }

    public static void doNotifyStreamStoppedFromVpList(MicPlayerModule module, String streamName) {
        module.notifyStreamStoppedFromVpList(streamName);
    }

    public static List<IMicPlayerStatusChangedListener> getStatusListeners(MicPlayerModule module) {
        return module.statusListeners;
    }

    public static void doMarkStreamArrived(MicPlayerModule module, String streamName) {
        module.markStreamArrived(streamName);
    }

    public static void doMarkStreamStopped(MicPlayerModule module, String streamName) {
        module.markStreamStopped(streamName);
    }

    public static boolean doUpdateStreamNames(MicPlayerModule module, List<String> streamNameList) {
        return module.updateStreamNames(streamNameList);
    }

    /**
     * May be called from a player callback. Listeners receive onMicVolume later, from the handler,
     * and not on the calling thread.
     */
    public final void notifyAudioVolume(final long uid, final int volume) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IMicPlayerStatusChangedListener statusListener : statusListeners) {
                    statusListener.onMicVolume(uid, volume);
                }
            }
        });
    }

    /**
     * The arrived bookkeeping and listener callbacks happen inside markStreamArrived once the
     * Runnable runs on the handler.
     */
    public final void notifyStreamArrived(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                markStreamArrived(streamName);
            }
        });
    }

    public final void notifyStreamStopped(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                markStreamStopped(streamName);
            }
        });
    }

    /**
     * Same effect as notifyStreamStopped, but reached from onSetVpListResult rather than from a
     * play event.
     */
    public final void notifyStreamStoppedFromVpList(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                markStreamStopped(streamName);
            }
        });
    }

    /**
     * Runs directly on the calling thread, not posted. When linkMic is null it does nothing, so
     * arrivedStreams keeps the entry. No listener is notified and the state bits are untouched.
     */
    public final void stopPlayOneStream(String streamName) {
        if (linkMic != null) {
            KLog.info("MicPlayerModule", "stopPlayOneStream streamName=%s", streamName);
            linkMic.stopPlayOneStream(streamName);
            MapEx.remove(arrivedStreams, streamName);
        }
    }

    public final void markStreamArrived(String streamName) {
        // Clears the paused bit and sets playing, keeping every other bit. Example: 0x10 becomes
        // 0x04, and 1 becomes 5.
        state = (state & ~0x10) | 4;
        // Read before the put, so only a stream arriving into an empty map gives listeners true. A
        // repeated arrival of a name already present passes false.
        boolean prevIsEmpty = arrivedStreams.size() == 0;
        MapEx.put(arrivedStreams, streamName, true);
        for (IMicPlayerStatusChangedListener statusChangedListener : statusListeners) {
            statusChangedListener.onMicStateChanged(streamName, prevIsEmpty);
        }
    }

    public final void markStreamStopped(String streamName) {
        // currIsEmpty is read after the removal. Removing a name that is absent still notifies
        // listeners, passing true if the map was already empty.
        MapEx.remove(arrivedStreams, streamName);
        boolean currIsEmpty = arrivedStreams.size() == 0;
        if (currIsEmpty) {
            // Only the last stream leaving clears playing and sets stopped. Example: 5 becomes 9.
            state = (state & ~4) | 8;
        }
        for (IMicPlayerStatusChangedListener statusChangedListener : statusListeners) {
            statusChangedListener.onMicUserChanged(streamName, currIsEmpty);
        }
    }

    @Override
    public void resumePlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Acts only while the paused bit is set. state becomes exactly 2, with none of the
                // 4, 8 or 0x10 bits, so isPlaying stays false until a stream arrives again.
                // linkMic is not restarted here.
                if (isPaused()) {
                    KLog.info("MicPlayerModule", "resumePlay");
                    state = 2;
                    for (IMicPlayerStatusChangedListener statusListener : statusListeners) {
                        statusListener.onResume();
                    }
                }
            }
        });
    }

    @Override
    public void stopPlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Does nothing when linkMic is null. Emptying streamNames means the next
                // StartMicPlayTask with a non-empty list counts as changed and calls startPlay
                // again. Listeners get no callback.
                if (linkMic != null) {
                    KLog.info("MicPlayerModule", "stopPlay");
                    state = state & ~4;
                    state = state | 8;
                    ListEx.clear(streamNames);
                    MapEx.clear(arrivedStreams);
                    linkMic.stopPlay();
                }
            }
        });
    }

    @Override
    public boolean isPaused() {
        // Reads state directly without posting. After resumePlay sets 2 it returns false.
        return (state & 0x10) != 0;
    }

    @Override
    public void addListener(final IMicPlayerStatusChangedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener already in the list is ignored. One that joins while the playing bit
                // is set gets onMicStateChanged(null, false) at once, before it is added, so it
                // learns playback is already running without a stream name.
                if (!ListEx.contains(statusListeners, listener)) {
                    if (isPlaying()) {
                        listener.onMicStateChanged(null, false);
                    }
                    ListEx.add(statusListeners, listener);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return (state & 4) != 0;
    }

    @Override
    public void setMute(final boolean mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info("MicPlayerModule", "setMute mute=%b", Boolean.valueOf(mute));
                // Stored before the null check, so a player created later still picks up the value
                // through linkMicListener. When linkMic exists, each current stream is muted or
                // unmuted.
                MicPlayerModule.this.mute = mute;
                if (linkMic != null) {
                    for (String streamName : streamNames) {
                        linkMic.muteAudio(streamName, mute);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when a non-empty new list differs from streamNames, and in that case stops
     * each dropped stream before replacing the list. Example: old [a,b] and new [b,c] returns
     * true, stops a and leaves [b,c]. Old [a,b] and new [b,a] returns false and changes nothing.
     */
    public final boolean updateStreamNames(List<String> streamNameList) {
        boolean streamNameListChanged = true;
        // An empty or null list stops every current stream, clears the names and returns false, so
        // StartMicPlayTask starts nothing.
        if (FP.empty(streamNameList)) {
            KLog.info("MicPlayerModule", "filterStreamName streamNameList=null");
            for (String streamName : streamNames) {
                stopPlayOneStream(streamName);
            }
            ListEx.clear(streamNames);
            streamNameListChanged = false;
        } else {
            // Lists of different sizes always count as changed. Equal sizes count as unchanged
            // when every new name is already present, so order is ignored.
            if (streamNames.size() == streamNameList.size()) {
                streamNameListChanged = false;
                for (String streamName : streamNameList) {
                    if (!ListEx.contains(streamNames, streamName)) {
                        streamNameListChanged = true;
                        break;
                    }
                }
            }
            if (streamNameListChanged) {
                for (String streamName : streamNames) {
                    if (!ListEx.contains(streamNameList, streamName)) {
                        stopPlayOneStream(streamName);
                    }
                }
                KLog.info("MicPlayerModule", "pullMicStream oldStreamList=%s, newStreamList=%s, streamArrivedMap=%s", streamNames, streamNameList, arrivedStreams);
                ListEx.clear(streamNames);
                ListEx.addAll(streamNames, streamNameList, false);
            }
        }

        return streamNameListChanged;

    }

    /**
     * Removes listener from module's list when run, so both fields must be set first.
     */
    public static class RemoveStatusListenerTask implements Runnable
    {
        public IMicPlayerStatusChangedListener listener;
        public MicPlayerModule module;

        @Override
        public void run() {
            ListEx.remove(MicPlayerModule.getStatusListeners(this.module), this.listener);
        }
    }

    public static class StartMicPlayTask implements Runnable {
        public List<String> streamNames;
        public int mode;
        public MicPlayerModule module;

        @Override
        public void run() {
            // An unchanged or empty list returns here. No config is sent, and linkMic is neither
            // created nor restarted.
            if (!MicPlayerModule.doUpdateStreamNames(this.module, this.streamNames)) {
                KLog.debug("MicPlayerModule", "startPlay streamNameListChanged=false");
                return;
            }
            // linkMic is created lazily in audio mode, and again after a release. HEVC hardware
            // decoding follows the same switch as general hardware decoding.
            if (MicPlayerModule.getLinkMic(this.module) == null) {
                HYPlayerInitParam initParam = new HYPlayerInitParam();
                initParam.enableHardwareDecoder = LiveOMXConfig.isSwitchOn();
                initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder;
                initParam.enableAudioMode = true;
                MicPlayerModule.setLinkMic(this.module, HYLinkMic.create(initParam));
            }
            // The player config and global config are built fresh on every changed start. The
            // numeric global-config keys are passed as they stand.
            HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();
            playerConfig.setEnablePullMode(true);
            playerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
            playerConfig.setLoginModel(1);
            playerConfig.setAudioMinBuffer(4000);
            playerConfig.setVideoMinBuffer(4000);
            HashMap globalConfig = new HashMap();
            MapEx.put(globalConfig, Integer.valueOf(406), Integer.valueOf(1));
            MapEx.put(globalConfig, Integer.valueOf(337), Integer.valueOf(0));
            // mode picks playMode and the product-type value under key 404, and mode 2 also adds
            // key 300. Any other mode leaves key 404 unset and playMode at its previous value.
            if (this.mode == 0)
            {
                MicPlayerModule.setPlayMode(this.module, 1);
                MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue()));
            } else if (this.mode == 1) {
                MicPlayerModule.setPlayMode(this.module, 1);
                MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.HUYA.getValue()));
            } else if (this.mode == 2) {
                MicPlayerModule.setPlayMode(this.module, 1);
                MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.GANGUP.getValue()));
                MapEx.put(globalConfig, Integer.valueOf(300), Integer.valueOf(2));
            } else if (this.mode == 3) {
                MicPlayerModule.setPlayMode(this.module, 0);
                MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.HUYA.getValue()));
            }
            // The global config goes to the shared IPlayerModule service before linkMic is
            // configured and started.
            ServiceCenter.getService(IPlayerModule.class).setGlobalConfig(globalConfig);
            MicPlayerModule.getLinkMic(this.module).setConfig(playerConfig);
            // startPlay receives the updated streamNames as an array, the playMode just chosen,
            // and linkMicListener, which wires each player it creates.
            MicPlayerModule.getLinkMic(this.module).startPlay(ListEx.toArray(MicPlayerModule.getStreamNames(this.module), new String[0], new String[0]), MicPlayerModule.getPlayMode(this.module), MicPlayerModule.getLinkMicListener(this.module), "");
        }
    }

    public static class PauseMicPlayTask implements Runnable {
        public MicPlayerModule module;

        @Override
        public void run() {
            // A second pause while paused does nothing. The paused bit is set even without
            // linkMic, but the collections are cleared, linkMic stopped and onPause sent only when
            // linkMic exists.
            if (!this.module.isPaused()) {
                KLog.info("MicPlayerModule", "pausePlay");
                // Clearing 4 and then setting 0x10 keeps the stopped bit. Example: 5 becomes 0x11,
                // and 9 becomes 0x19.
                MicPlayerModule.setState(this.module, MicPlayerModule.getState(this.module) & ~4);
                MicPlayerModule.setState(this.module, MicPlayerModule.getState(this.module) | 0x10);
                if (MicPlayerModule.getLinkMic(this.module) != null) {
                    MapEx.clear(MicPlayerModule.getArrivedStreams(this.module));
                    ListEx.clear(MicPlayerModule.getStreamNames(this.module));
                    MicPlayerModule.getLinkMic(this.module).stopPlay();
                    Iterator<IMicPlayerStatusChangedListener> iterator = MicPlayerModule.getStatusListeners(this.module).iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPause();
                    }
                }
            }
        }
    }

    /**
     * Wraps stopPlayOneStream, so listeners are not told and the state bits stay unchanged.
     */
    public static class StopOneStreamTask implements Runnable {
        public String streamName;
        public MicPlayerModule module;

        @Override
        public void run() {
            MicPlayerModule.doStopPlayOneStream(this.module, this.streamName);
        }
    }

    /**
     * Listeners get no callback on release. state 1 holds none of the playing, stopped or paused
     * bits, so isPlaying and isPaused both become false.
     */
    public static class ReleaseMicTask implements Runnable {
        public MicPlayerModule module;

        @Override
        public void run() {
            // Skipped while paused or before linkMic exists. Release resets state to 1, empties
            // both lists and drops linkMic, so the next non-empty startPlay list counts as changed
            // and plays on a new linkMic.
            if ((MicPlayerModule.getLinkMic(this.module) != null) && (!this.module.isPaused())) {
                KLog.info("MicPlayerModule", "release");
                MicPlayerModule.setState(this.module, 1);
                ListEx.clear(MicPlayerModule.getStreamNames(this.module));
                MapEx.clear(MicPlayerModule.getArrivedStreams(this.module));
                MicPlayerModule.getLinkMic(this.module).release();
                MicPlayerModule.setLinkMic(this.module, null);
            }
        }
    }
}
