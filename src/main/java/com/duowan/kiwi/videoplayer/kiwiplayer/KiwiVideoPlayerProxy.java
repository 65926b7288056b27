/*
 * Wraps one of three video engines behind a single proxy that turns public calls into messages on
 * one handler looper and feeds them through a table of per-status objects. Public methods such as
 * play, pause, seekTo, setDataSource and setVideoContainer only post messages. PlayerInnerHandler
 * unpacks each message into handlePlay, handlePause, updateSourceInner or dispatchAction, and
 * dispatchAction picks the Status object for the current playerStatus to decide what the action
 * means in that state. Engine callbacks come back through updatePlayerStatus or
 * updatePlayerStatusInner, which also drive the progress timer, network tool, audio focus and
 * background-play manager. Actions that arrive while preparing are queued in pendingActions and
 * replayed once the status reaches PREPARED. Exo and system engines render through a TextureView
 * surface and the HY engine through an HYMVideoLayout, and both views are attached and detached on
 * the main thread.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DebugConfig;
import com.duowan.kiwi.channelpage.utils.AudioFocusHelper;
import com.duowan.kiwi.videoplayer.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance.PlayerStatus;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.videoplayer.util.VideoPlayNetworkTool;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.QueueEx;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Also acts as the surface listener for its own KiwiTextureView, so a newly available surface can
 * start preparation.
 */
public class KiwiVideoPlayerProxy extends AbstractKiwiVideoPlayerProxy implements TextureView.SurfaceTextureListener {

    /**
     * Shared by every proxy instance and started when the class loads. Only HY-engine proxies use
     * its looper for innerHandler, so their messages run one after another off the main thread.
     */
    public static HandlerThread playerThread = KHandlerThread.newStartHandlerThread("KVideoPlayerProxy");

    private static final String TAG = "KVideoPlayerProxy";

    /**
     * Created on demand by ensureHyLayout or taken from the config in initHyPlayer, and set back
     * to null in destroyInner.
     */
    public HYMVideoLayout hyLayout;           //虎牙播放器layout
    /**
     * Receives every posted request. Its looper is chosen once in initInnerHandler from playerType
     * and is not rebuilt when initHyPlayer runs resolvePlayerType again.
     */
    public PlayerInnerHandler innerHandler;
    /**
     * Watches connectivity. pauseNetworkTool calls register on it and releaseNetworkTool calls
     * unregister.
     */
    public VideoPlayNetworkTool networkTool;

    public KiwiTextureView textureView;
    /**
     * Holds whichever view getRenderView last returned. releaseInner only detaches a view once
     * this has been set.
     */
    public View renderView;   //播放器的渲染view
    /**
     * Always an application context, set in setUpPlayer.
     */
    public Context context;
    /**
     * Comes from onSurfaceTextureAvailable. The Surface below is built from it on demand, and both
     * are released together in releaseSurface or releaseInner.
     */
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Parsed form of url's base URL, or null when that URL is empty; buildStatParams reads it.
     */
    public Uri uri = null;
    public int screenOrientation = 0;

    /**
     * Builds a config with autoplay and mute both off, the same defaults setUpPlayer uses for a
     * null config.
     */
    public KiwiVideoPlayerProxy(Context context) {
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setAutoPlay(false);
        builder.setMuted(false);
        setUpPlayer(context, builder.build());
    }

    public KiwiVideoPlayerProxy(Context context, IPlayerConfig.PlayerConfig playerConfig) {
        setUpPlayer(context, playerConfig);
    }

    /**
     * Order matters. resolvePlayerType must set playerType before initInnerHandler picks a looper,
     * and initPlayer must create networkTool and the timer before any message can reach them. The
     * HY init message is posted last, so initHyPlayer runs on the handler's looper rather than
     * inside the constructor.
     */
    public final void setUpPlayer(Context context, IPlayerConfig.PlayerConfig playerConfig) {
        if (context != null) {
            // Only the application context is kept, so the proxy holds no reference to the
            // caller's Activity.
            this.context = context.getApplicationContext();
        } else {
            // With no context supplied, the app-wide BaseApp context is used instead.
            this.context = BaseApp.gContext.getApplicationContext();
        }
        if (playerConfig != null) {
            this.playerConfig = playerConfig;
        } else {
            IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
            builder.setAutoPlay(false);
            builder.setMuted(false);
            this.playerConfig = builder.build();
        }
        resolvePlayerType();
        initInnerHandler();
        initPlayer();
        sendInitHyPlayerMessage();
    }

    // 是否释放了， 如果释放了的话有播放请求等  就要重新准备等流程
    @Override
    public boolean isReleased(){
        // Both idle states count as released. tryStartPlayerInner then goes through startPlayback
        // to prepare from scratch instead of resuming.
        return playerStatus == PlayerStatus.IDLE || playerStatus == PlayerStatus.ERROR_IDLE;
    }

    public final boolean isErrorIdle() {
        return playerStatus == PlayerStatus.ERROR_IDLE;
    }

    /**
     * Type 2 is the value resolvePlayerType assigns for the "HY" debug setting, and createPlayer
     * builds a KiwiHYVideoPlayer for it.
     */
    public boolean isHyPlayer() {
        return playerType == 2;
    }

    public boolean isCompleted() {
        return playerStatus == PlayerStatus.COMPLETED;
    }

    /**
     * In debuggable builds, decode mode 2 or a debug switch is enough. In release builds, decode
     * mode 2 is required and the dynamic config key vod_open_use_textureview must also be true,
     * which is its default. createPlayer reads this only when building the HY engine.
     */
    public final boolean isTextureViewEnabled(){
        boolean enable;
        if (ArkValue.debuggable()) {
            enable = playerConfig.getDecodeMode() == 2 || DebugConfig.isUseHuyaTextureView();
        } else {
            enable = playerConfig.getDecodeMode() == 2
                    && ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("vod_open_use_textureview", true);
        }
        return enable;
    }

    /**
     * Bundles the three arguments of a source change so they fit in one Message.obj. The
     * MSG_UPDATE_SOURCE case unpacks them again.
     */
    public static class UpdateSourceMsgObj{
        public boolean needPause;
        public KUrl url;
        public long position;
        public UpdateSourceMsgObj(boolean needPause, long position, KUrl url){
            this.needPause = needPause;
            this.url = url;
            this.position = position;
        }
    }

    /**
     * One request for the status machine. event says what is wanted, extra is passed on to status
     * updates and listeners, and position is a seek target.
     */
    public class PlayAction {
        public PlayEvent event;
        @ExtraType
        public int extra = 0;
        /**
         * A position of -1 means no target. Only the position constructor can set hasPosition, so
         * actions built with the other constructors never seek.
         */
        public long position = -1L;
        public boolean hasPosition;

        public PlayAction(PlayEvent event, @ExtraType int extra) {
            this.event = event;
            this.extra = extra;
        }

        public PlayAction(PlayEvent event, @ExtraType int extra, boolean fromUer) {
            this.event = event;
            this.extra = extra;
        }

        /**
         * hasPosition is derived from the value. For example, (PLAY, 11, 5000) seeks to 5000,
         * while (PLAY, 11, -1) does not. A 0 counts as a real target, which matters because the
         * handler substitutes 0 when obj is not a Long.
         */
        public PlayAction(PlayEvent event, @ExtraType int extra, long position) {
            this.event = event;
            this.hasPosition = position != -1L;
            this.position = position;
            this.extra = extra;
        }
    }

    /**
     * The actions a Status can receive; Status.dispatch sends each one to one handler method.
     */
    public enum PlayEvent {
        PLAY("播放"),
        BUFFERING_PAUSE("缓冲暂停"),
        PAUSE("暂停"),
        ERROR_IDLE("错误"),
        IDLE("重置");

        PlayEvent(String play) {
        }
    }

    /**
     * 除了setdatasource，其它的play和stop状态操作，都需要缓存起来，以便prepare
     * 状态更新成功后，刷新缓存
     */
    public Queue<PlayAction> pendingActions = new LinkedBlockingDeque<>();

    /**
     * Maps each PlayerStatus to the object that interprets actions in that status. It is filled
     * once by initStatusMap, and dispatchAction drops any action whose current status has no
     * entry.
     */
    public Map<PlayerStatus, Status> statusMap = new HashMap<>();

    /**
     * Registers this proxy as the surface listener and applies the current scaleStyle, so a view
     * created late still matches earlier setScreenStyle calls.
     */
    public final void ensureTextureView() {
        if (textureView == null) {
            KLog.debug(TAG, "initTextureView :%s", this);
            textureView = new KiwiTextureView(context);
            textureView.setSurfaceTextureListener(this);
            textureView.updateVideoDisplayScreenStyle(scaleStyle);
        }
    }

    /**
     * One Status instance for each listed PlayerStatus. All are inner classes that read and change
     * the proxy's fields directly.
     */
    public final void initStatusMap() {
        MapEx.put(statusMap, PlayerStatus.IDLE, new IdleStatus());
        MapEx.put(statusMap, PlayerStatus.PREPARING, new PreparingStatus());
        MapEx.put(statusMap, PlayerStatus.PREPARED, new PreparedStatus());
        MapEx.put(statusMap, PlayerStatus.BUFFERING_PAUSE, new BufferingPauseStatus());
        MapEx.put(statusMap, PlayerStatus.BUFFERING_PLAY, new BufferingPlayStatus());
        MapEx.put(statusMap, PlayerStatus.PAUSE, new PauseStatus());
        MapEx.put(statusMap, PlayerStatus.PLAY, new PlayStatus());
        MapEx.put(statusMap, PlayerStatus.COMPLETED, new CompletedStatus());
        MapEx.put(statusMap, PlayerStatus.ERROR_IDLE, new ErrorIdleStatus());
    }

    /**
     * Posted rather than called, so initHyPlayer runs on innerHandler's looper, the same thread as
     * later engine calls.
     */
    public final void sendInitHyPlayerMessage() {
        Message message = new Message();
        message.what = MSG_INIT_HYPLAYER;
        innerHandler.sendMessage(message);
    }

    /**
     * HY proxies run their messages on the shared background playerThread, and the other engines
     * run them on the main looper. Every method reached from handleMessage therefore runs on one
     * of these two threads, depending on playerType.
     */
    public final void initInnerHandler() {
        if (playerType == 2)
            innerHandler = new PlayerInnerHandler(playerThread.getLooper());
        else
            innerHandler = new PlayerInnerHandler(Looper.getMainLooper());
    }

    /**
     * Created only once and given the video_play_container id.
     */
    public final void ensureHyLayout() {
        if (hyLayout == null) {
            KLog.debug(TAG, "initHYMVideoLayout :%s", this);
            hyLayout = new HYMVideoLayout(context);
            hyLayout.setId(R.id.video_play_container);
        }
    }

    /**
     * Fetches the system audio service on demand. releaseInner sets the field to null, so code
     * that needs it calls this first.
     */
    public final void ensureAudioManager(){
        if (audioManager == null) {
            audioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Wires up the helpers the status logic depends on: the status table, the network tool with
     * its alert switched off, the progress timer and the audio manager. It also unmutes the music
     * stream at the system level.
     */
    public final void initPlayer() {
        KLog.info(TAG, "init %s", this);
        initStatusMap();
        networkTool = new VideoPlayNetworkTool(context);
        networkTool.setAlertEnabled(false);
        initNetworkListener();
        timer = new TimerTool();
        // On the first callback and on each tick, the timer stops itself once status has left
        // PLAY. For non-HY engines the listener also pushes position and duration to listeners; HY
        // progress reaches listeners through playbackTimeListener instead.
        timeListener = new TimerTool.TimeListener() {
            @Override
            public void onTimeout() {
                if (!isPlaying()) {
                    timer.stop();
                }

                if (!isHyPlayer()) {
                    notifyProgressInMainThread(getCurrentPosition(), getDuration());
                }
            }
            @Override
            public void onStart() {
                if (!isPlaying()) {
                    timer.stop();
                }
                if (!isHyPlayer()) {
                    notifyProgressInMainThread(getCurrentPosition(), getDuration());
                }
            }
        };
        ensureAudioManager();
        // Resets the system-wide music stream to unmuted; mute() sets this same flag when the
        // engine is the system player.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Goes through setDataSource, so a startPosition of 0 becomes -1 and means no seek.
     */
    public void updateSourceAndPlayWithPosition(String path, long startPosition) {
        KLog.info(TAG, "TestupdateSourceAndPlay url=%s,position=%s", path, startPosition);
        setDataSource(new KUrl(path),startPosition);
    }

    /**
     * Connects network-tool events to this proxy. Stop and continue requests become pause and play
     * messages, and connectivity changes are relayed to networkChangeListeners.
     */
    public void initNetworkListener() {
        networkTool.setListener(new VideoPlayNetworkTool.NetworkToolListener() {
            @Override
            public boolean shouldShowAlert() {
                // The tool asks whether to alert, and the answer is true only while status is
                // PLAY.
                return isPlayingInner();
            }

            @Override
            public void onStopWatching() {
                stopOnNetworkLost();
            }

            @Override
            public void onAlertVisibilityChanged(boolean shown) {
                // handleNetworkPause returns early when the alert is shown or userStopped is set.
                // So only a hidden alert with userStopped false can post a pause (extra 18), and
                // only for a player that is still playing.
                handleNetworkPause(shown || userStopped);
            }

            @Override
            public void onContinueWatching() {
                // Resumes from lastPosition with extra 20, the same extra onChangeToWifi uses.
                replayFromNetwork();
            }

            @Override
            public void onWifiRestored() {
            }

            @Override
            public void onChangeTo2G3G() {
                notifyChangeTo2G3GListeners();
            }

            @Override
            public void onChangeToNoNetwork() {
                notifyNoNetworkListeners();
            }

            @Override
            public void onChangeToWifi() {
                KLog.debug(TAG, "onChangeToWifi enableRePlayNetChange = %s", enableRePlayNetChange);
                // When setEnableRePlayNetChange has switched this off, Wi-Fi listeners are not
                // notified either, because the return comes before notifyWifiListeners.
                if (!enableRePlayNetChange) return;
                // Restarts only when the user had not paused and the last extra is 14 or 23.
                // errorListener and handleNetworkError set 14 when ArkUtils reports no network,
                // and completionListener sets 23 for a looping non-HY video. The play message is
                // queued first, and seekTo then queues its own message, so the seek runs after the
                // play on the same looper.
                if (playerStatus != PlayerStatus.PAUSE && (playerExtra == 14 || playerExtra == 23)) {
                    sendPlayMessage(20, lastPosition);
                    if (getCurrentPosition() != lastPosition) {
                        seekTo(lastPosition);
                    }
                }
                notifyWifiListeners();
            }
        });
    }

    public void onNetworkStateChanged(boolean connected) {
    }

    /**
     * Entry point for MSG_PLAY and for source updates. When the network tool reports no usable
     * network, it goes to handleNetworkError instead, unless userStopped is set or
     * isNetworkUnavailable holds. A changed source forces a release and a fresh startPlayback.
     * That restart uses the requested position or, when that is -1, the seek saved by a paused
     * source change. Otherwise the action goes to the current Status.
     */
    public final void handlePlay(@ExtraType int extra, long position) {
        KLog.info(TAG, "handlePlay extra[%s],%s", extra, this);
        if (!userStopped && !networkTool.isNetworkUsable() && !isNetworkUnavailable()) {
            KLog.info(TAG, "handlePlay error net,extra[%s],%s", extra, this);
            // With looping on, pauseNetworkTool registers the network tool, so it keeps listening.
            if (looping) {
                pauseNetworkTool();
            }
            handleNetworkError();
            return;
        }
        if (isSourceChanged()) {
            releaseInner(false, extra, false);
            startPlayback(true, position == -1 ? pendingSeekOnPlay : position);
            // Cleared so a later play does not reuse the saved seek.
            pendingSeekOnPlay = -1L;
        } else {
            dispatchAction(new PlayAction(PlayEvent.PLAY, extra, position));
        }
    }

    /**
     * For HY, it reattaches the layout when needed and always prepares. The attach may be posted
     * to the main thread, so preparation can begin before the layout is in the container. For
     * texture engines, a reattach takes the place of preparing here: onSurfaceTextureAvailable
     * prepares later from lastPosition once the new surface exists. Only an already attached
     * surface prepares immediately.
     */
    public final void startPlayback(boolean stopPlayer, long position) {
        ensureAudioManager();
        ensurePlayerInstance();
        if (isHyPlayer()) {
            if (stopPlayer || needsReattach()) {
                attachToContainerSafely(container);
            }
            preparePlayer(position);
        } else {
            if (stopPlayer || needsReattach()) {
                attachToContainerSafely(container);
            } else {
                preparePlayer(position);
            }
        }
    }

    /**
     * 播放器重新播放
     */
    public final void handleReplay(@ExtraType int extra, long position) {
        // Reached from reload and from updateSourceInner for completed sources. A changed source
        // is only released here. The PLAY action is then dispatched under the status releaseInner
        // left behind, which is IDLE, so IdleStatus restarts through tryStartPlayerInner and
        // startPlayback(false, position).
        KLog.info(TAG, "handleRePlay extra:%d,%s,%s", extra, position, this);
        if (!userStopped && !networkTool.isNetworkUsable()
                && (networkTool.isNetworkUsable() || ArkUtils.networkAvailable() || !isHyPlayer())) {
            KLog.info(TAG, "handleRePlay error net extra:%d,%s", extra, this);
            if (looping) {
                pauseNetworkTool();
            }
            handleNetworkError();
            return;
        }

        if (isSourceChanged()) {
            releaseInner(false, extra, false);
        }
        dispatchAction(new PlayAction(PlayEvent.PLAY, extra, position));
    }

    /**
     * Compares the requested url with the engine's current data source. With no engine, no data
     * source or an empty base URL, it reports false, so a first play is not treated as a change.
     * An exception from equals also yields false.
     */
    public final boolean isSourceChanged() {
        if (player == null || player.getDataSource() == null || FP.empty(player.getDataSource().getBaseUrl())) {
            return false;
        }
        boolean equals;
        try {
            KUrl url = player.getDataSource();
            if (player.getDataSource() == null) {
                url = null;
            }
            equals = this.url.equals(url);
        } catch (Exception e) {
            return false;
        }
        return !equals;
    }


    /**
     * Starts or resumes from an idle, error or completed state, checking in this order. An empty
     * URL releases into ERROR_IDLE with extra 13. A released proxy prepares from scratch, and a
     * preparing one ignores the request. A changed source is released and restarted. Otherwise the
     * same engine is reused. Only non-HY engines are put into PLAY at the end.
     */
    public final void tryStartPlayerInner(@ExtraType int extra, long position) {
        KLog.debug(TAG, "tryStartPlayer extra:%s,position:%s,%s", extra, position, this);
        if (TextUtils.isEmpty(url.getBaseUrl())) {
            KLog.error(TAG, "mUri is null");
            // Stops a second release, and a second status notification, while already in
            // ERROR_IDLE.
            if (isErrorIdle()) {
                return;
            }
            releaseInner(true, 13, false);
            return;
        }
        ensurePlayerInstance();

        if (isReleased()) {
            startPlayback(false, position);
            return;
        }

        if (playerStatus == PlayerStatus.PREPARING) {
            KLog.warn(TAG, "mCurrentState is Preparing mCurrentState[%s],[%s]", playerStatus, this);
            return;
        }

        if (isSourceChanged() || player == null) { //如果data source改变，则需要重新start Player
            releaseInner(false, extra, false);
            startPlayback(true, position);
            return;
        } else {
            // The source is the same, so the current url object is handed to the engine again;
            // updateSourceInner may have copied new values into it.
            player.setDataSource(url);
        }

        // A finished HY stream restarts by seeking, and -1 is clamped to 0. Otherwise, a known
        // position becomes the start position and no position simply starts.
        if (isHyPlayer() &&
                ((KiwiHYVideoPlayer) player).isPlaybackEnded()) {
            player.seekTo(Math.max(0, position));
        } else if (position != -1) {
            player.setStartPosition(position);
        } else {
            player.start();
        }

        if (!isHyPlayer()) {
            updatePlayerStatusInner(PlayerStatus.PLAY, extra);
        }
    }


    /**
     * Posts MSG_PLAY with extra 11 and no seek target (-1).
     */
    @Override
    public void play() {
        sendPlayMessage(11, -1L);
    }

    /**
     * A user pause carries the same extra as a user play.
     */
    @Override
    public void pause() {
        // Goes through handlePause, so the Status receives a BUFFERING_PAUSE event, not PAUSE.
        sendPauseMessage(false, 11);
    }

    /**
     * The position travels boxed as a Long in obj; the handler falls back to 0 for any other type.
     */
    public final void sendPlayMessage(@ExtraType int extra, long position) {
        KLog.info(TAG, "play extra:%s,%s", extra, this);
        Message message = new Message();
        message.what = MSG_PLAY;
        message.arg1 = extra;
        message.obj = position;
        innerHandler.sendMessage(message);
    }

    @Override
    public void recover() {
        if (screenOrientation == 1) {
            return;
        }
        screenOrientation = 1;
        if (getRenderView() instanceof KiwiTextureView) {
            KiwiTextureView renderView = getTextureView();
            renderView.updateScreenOrientation(screenOrientation);
            renderView.requestLayout();
        }
    }

    @Override
    public int getExtraType() {
        return playerExtra;
    }

    @Override
    public boolean isPrepared() {
        if (screenOrientation == 1) {
            screenOrientation = 0;
            if (getRenderView() instanceof KiwiTextureView) {
                KiwiTextureView renderView = getTextureView();
                renderView.updateScreenOrientation(screenOrientation);
                renderView.requestLayout();
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only when the network tool reports no usable network, then splits on ArkUtils. With no
     * network at all it uses extra 14. With a network that exists but is unusable it uses 17 and
     * also registers the tool. A playing engine is paused with that extra; in any other status,
     * only playerExtra changes and listeners are notified.
     */
    public final void handleNetworkError() {
        if (!networkTool.isNetworkUsable()) {
            if (!ArkUtils.networkAvailable()) {
                if (playerStatus == PlayerStatus.PLAY) {
                    pausePlayer(14);
                } else {
                    playerExtra = 14;
                    notifyPlayStateInMainThread(playerStatus, 14);
                }
            } else {
                if (playerStatus == PlayerStatus.PLAY) {
                    pausePlayer(17);
                } else {
                    pauseNetworkTool();
                    playerExtra = 17;
                    notifyPlayStateInMainThread(playerStatus, 17);
                }
            }
        }
    }

    /**
     * True only for the HY engine, and then only when its duration is still 0 or ArkUtils reports
     * no network. handlePlay then skips its network-error path and lets the HY engine try.
     */
    public final boolean isNetworkUnavailable() {
        return (isHyPlayer() && getDuration() == 0) || (isHyPlayer() && !ArkUtils.networkAvailable());
    }

    /**
     * Only an HY engine receives the new URL; other engines ignore the call. The
     * MSG_UPDATE_LIVEVOD_URL case routes here.
     */
    public final void updateLiveVodUrl(String url) {
        KLog.info(TAG, "updateLiveVodUrlInner[%s],%s", url, this);
        if (player != null && player instanceof KiwiHYVideoPlayer) {
            ((KiwiHYVideoPlayer) player).updateLiveVodUrl(url);
        }
    }

    /**
     * Reads status under the proxy's monitor, the same lock that releaseInner holds.
     */
    @Override
    public synchronized boolean isPlaying() {
        return playerStatus == PlayerStatus.PLAY;
    }


    public final boolean isPlayingInner() {
        return isPlaying();
    }


    /**
     * Status changes before the engine call, so listeners already see PAUSE when pause runs.
     * Nothing happens without an engine.
     */
    public final void pausePlayer(@ExtraType int extra) {
        if (player != null) {
            KLog.info(TAG, "PAUSE extra:%d,%s", extra, this);
            updatePlayerStatusInner(PlayerStatus.PAUSE, extra);
            player.pause();
        }
    }

    /**
     * Same order as pausePlayer: status becomes PLAY and listeners hear it, then the engine plays.
     */
    public final void startPlayer(@ExtraType int extra) {
        if (player != null) {
            KLog.info(TAG, "PLAY extra:%d,%s", extra, this);
            updatePlayerStatusInner(PlayerStatus.PLAY, extra);
            player.play();
        }
    }

    /**
     * Unlike play, this sends the current position, so the PLAY action has a seek target. At 42000
     * ms, for example, PLAY and buffering states call seekWithStatus(42000, 11), while PauseStatus
     * just calls startPlayer.
     */
    @Override
    public void resume() {
        KLog.info(TAG, "resume :%s", this);
        KLog.info("TestVideoPlayer", "resume , pos:" + getCurrentPosition());
        Message message = new Message();
        message.what = MSG_PLAY;
        message.arg1 = 11;
        message.obj = getCurrentPosition();
        innerHandler.sendMessage(message);
    }

    /**
     * The message type is fixed by the status at call time. From PAUSE it becomes a PAUSE action
     * with extra 22, and from any other status a PLAY action with extra 15, both carrying the
     * target. So PauseStatus seeks and stays paused, while PlayStatus seeks and keeps playing.
     */
    @Override
    public void seekTo(long position) {
        KLog.info(TAG, "seekTo position[%d],%s", position, this);
        boolean pause = playerStatus == PlayerStatus.PAUSE;
        Message message = new Message();
        message.what = pause ? MSG_SEEK_PAUSE : MSG_SEEK_PLAY;
        message.arg1 = pause ? 22 : 15;
        message.obj = position;
        innerHandler.sendMessage(message);
    }

    /**
     * Seeks without announcing a status; listeners get fresh progress about 800 ms later.
     */
    public final void seekInner(long position, int extra) {
        if (player != null) {
            player.seekTo(position);
            notifyProgressDelayed();
        }
    }

    /**
     * Re-announces the current status with the given extra and clears pendingSeekPosition, so
     * infoListener's buffering-end path does not seek a second time, then seeks.
     */
    public final void seekWithStatus(long seekPosition, int extra) {
        if (player != null) {
            KLog.info(TAG, "seekTo seekPosition:%s,extra:%d,%s", seekPosition, extra, this);
            notifyPlayStateInMainThread(playerStatus, extra);
            pendingSeekPosition = -1L;
            player.seekTo(seekPosition);
            notifyProgressDelayed();
        }
    }

    /**
     * The system player is muted through the global music stream, which Android applies
     * device-wide; other engines mute themselves. The flag is stored even with no engine, and
     * notifyStatusMuted applies it again on each status change.
     */
    @Override
    public void mute(boolean isMuted) {
        KLog.info(TAG, "mute:%b,%s", isMuted, this);
        muted = isMuted;
        if (player != null && player instanceof KiwiSystemVideoPlayer){
            ensureAudioManager();
            if (isMuted) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
        } else if (player != null) {
            player.mute(isMuted);
        }
    }

    @Override
    public boolean isMute() {
        return muted;
    }

    /**
     * Runs on innerHandler's looper. Without an HY engine the callback receives null, so callers
     * must handle a null frame.
     */
    public void captureFrame(final ICaptureFrameCallback callback) {
        innerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null && player instanceof KiwiHYVideoPlayer) {
                    ((KiwiHYVideoPlayer) player).captureFrame(callback);
                    return;
                }
                if (callback != null) {
                    callback.onCaptureFrame(null);
                }
            }
        });
    }

    /**
     * obj is an Integer 0 here, not a Long, so the handler's check falls back to 0 as well. The
     * PLAY action then carries position 0 with hasPosition true, which seeks to the start in the
     * states that honour positions.
     */
    @Override
    public void reload() {
        KLog.info(TAG, "rePlay :%s", this);
        Message message = new Message();
        message.what = MSG_REPLAY;
        message.arg1 = 19;
        message.obj = 0;
        innerHandler.sendMessage(message);

    }


    @Override
    public void retry() {
        userStopped = true;
    }


    /**
     * Kept so that views created later, and each preparePlayer call, apply it again. toScaleMode
     * maps 0, 1 and 2 for the HY engine, and any other value falls back to AspectFit.
     */
    public int scaleStyle;

    /**
     * An HY engine applies the mode to its layout directly. Texture engines update the view
     * through post, so the change runs on the view's thread.
     */
    @Override
    public void setScreenStyle(int style) {
        KLog.info(TAG, "updateVideoDisplayScreenStyle style:%d,%s", style, this);
        scaleStyle = style;
        if (isHyPlayer() && player != null) {
            ((KiwiHYVideoPlayer) player).setVideoScaleMode(getHyLayout(), toScaleMode(scaleStyle));
        } else if (textureView != null) {
            textureView.post(new Runnable() {
                @Override
                public void run() {
                    textureView.updateVideoDisplayScreenStyle(style);
                    textureView.requestLayout();
                }
            });
        }
    }

    /**
     * When true, handlePlay, handleReplay and notifyPlayStatus skip their network checks, and a
     * change in alert visibility cannot post a pause.
     */
    public boolean userStopped;


    @Override
    public void setSurfaceVisible(boolean visible) {
        sendPauseMessage(visible, 10);
    }

    /**
     * Only the HY player can turn its video render off; it applies the flag when it builds its
     * native player.
     */
    @Override
    public void setRenderEnabled(boolean enabled) {
        if (player instanceof KiwiHYVideoPlayer) {
            ((KiwiHYVideoPlayer) player).videoRenderEnabled = enabled;
        }
    }

    @Override
    public boolean isSeekable() {
        return looping;
    }

    /**
     * Seeking is allowed only while playing, paused or buffering, not while idle, preparing,
     * prepared, completed or in error.
     */
    @Override
    public boolean canSeek() {
        return playerStatus == PlayerStatus.PLAY ||
                playerStatus == PlayerStatus.PAUSE ||
                playerStatus == PlayerStatus.BUFFERING_PLAY ||
                playerStatus == PlayerStatus.BUFFERING_PAUSE;
    }

    @Override
    public boolean isBuffering() {
        return playerStatus == PlayerStatus.PAUSE || playerStatus == PlayerStatus.BUFFERING_PAUSE;
    }

    @Override
    public boolean isLive() {
        return playerStatus == PlayerStatus.BUFFERING_PAUSE || playerStatus == PlayerStatus.BUFFERING_PLAY;
    }

    /**
     * Created in initPlayer. It starts on PLAY and BUFFERING_PLAY when progressTimerEnabled is
     * set, and stops on IDLE, ERROR_IDLE and COMPLETED, or through the listener once status is no
     * longer PLAY.
     */
    public TimerTool timer;
    public TimerTool.TimeListener timeListener;

    /**
     * The system player reports 0 while preparing or buffering, so progress updates and seek
     * checks never use its values in those states. Other engines are always asked.
     */
    @Override
    public long getCurrentPosition() {
        if (null != player) {
            if (player instanceof KiwiSystemVideoPlayer) {
                if (this.playerStatus == PlayerStatus.PREPARING || this.playerStatus == PlayerStatus.BUFFERING_PLAY || this.playerStatus == PlayerStatus.BUFFERING_PAUSE) {
                    return 0L;
                }
            }
            return player.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * Same guard as getCurrentPosition. The int cast keeps only the low 32 bits, so durations are
     * exact only up to Integer.MAX_VALUE ms, about 24.8 days.
     */
    @Override
    public long getDuration() {
        if (null != player) {
            if (player instanceof KiwiSystemVideoPlayer) {
                if (this.playerStatus == PlayerStatus.PREPARING || this.playerStatus == PlayerStatus.BUFFERING_PLAY || this.playerStatus == PlayerStatus.BUFFERING_PAUSE) {
                    return 0L;
                }
            }
            return (int) player.getDuration();
        }
        return 0L;
    }

    /**
     * Texture engines report the size KiwiTextureView recorded, and calling this creates the view
     * if it is missing.
     */
    @Override
    public int getVideoWidth() {
        if (player instanceof KiwiHYVideoPlayer) {
            return player.getVideoWidth();
        } else {
            return getTextureView().getRealVideoWidth();
        }
    }

    @Override
    public int getVideoHeight() {
        if (player instanceof KiwiHYVideoPlayer) {
            return player.getVideoHeight();
        } else {
            return getTextureView().getRealVideoHeight();
        }
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return this.playerStatus;
    }

    /**
     * Seek target saved by preparePlayer for non-HY engines. infoListener applies it once
     * buffering ends or code -18 arrives, and seekWithStatus clears it; -1 means none.
     */
    public long pendingSeekPosition;
    /**
     * Current engine, created on demand by ensurePlayerInstance. It is set to null only in
     * destroyInner for non-HY engines and when onSurfaceTextureAvailable discards a system player
     * that is still preparing.
     */
    public IKiwiVideoPlayer player;
    /**
     * 0 means no explicit choice. createPlayer then builds Exo for autoplay or on Lollipop and
     * later, and the system player below that; getPlayerType reports the same choice.
     */
    public int playerType;         //播放器类型 1:Exo 2:虎牙 3:MediaPlayer
    /**
     * Requested source. It starts as an empty URL, and setUpSource ignores null, so the field is
     * never null.
     */
    public KUrl url = new KUrl("");

    /**
     * Seek saved when a new source arrives while paused. handlePlay uses it for the restart when
     * the play itself has no position, then resets it to -1.
     */
    public long pendingSeekOnPlay = -1L;


    @Override
    public String getSourceUrl() {
        return url.getBaseUrl();
    }

    /**
     * The timeout armed by startPreparingTimeout; it is cancelled whenever status moves to
     * anything other than PREPARING.
     */
    public Runnable preparingTimeoutTask;

    /**
     * Position 0 becomes -1, so starting at the beginning needs no seek. For example, (url, 0) is
     * sent as (paused?, url, -1). The pause decision uses the status at call time, before the
     * message runs.
     */
    @Override
    public void setDataSource(KUrl url, long position) {
        position = position == 0 ? -1 : position;
        sendChangeSource(playerStatus == PlayerStatus.PAUSE, url, position);
    }

    /**
     * Keeps the current position when the URL equals the current one. Otherwise it passes 0, which
     * setDataSource turns into no seek.
     */
    @Override
    public void setUrl(KUrl url) {
        KLog.info(TAG, "updateSourceAndPlay url[%s],%s", url, this);
        setDataSource(url, getSeekPositionFor(url));
    }

    public boolean enableRePlayNetChange = true;

    /**
     * Wraps the string in a KUrl and calls setUrl; playerType is not changed here.
     */
    @Override
    public void setPlayerType(String url) {
        KLog.info(TAG, "updateSourceAndPlay uri[%s],%s", url, this);
        setUrl(new KUrl(url));
    }

    /**
     * A null, empty or different URL gives 0; only the same URL keeps the live position.
     */
    public final long getSeekPositionFor(KUrl url) {
        if (url == null || url.getBaseUrl().isEmpty() || !url.equals(this.url)) {
            return 0L;
        }
        return getCurrentPosition();
    }

    /**
     * Reused across calls: buildStatParams overwrites its keys each time, and callers receive this
     * same map.
     */
    public HashMap<String, String> statParams = new HashMap<String, String>();

    /**
     * Saved in the config so ensurePlayerInstance applies it to any engine created later. Only a
     * live HY engine changes speed now.
     */
    public void setTrickPlaySpeed(double speed) {
        KLog.info(TAG, "setTrickPlaySpeed speed:%s,%s", speed, this);
        playerConfig.setPlaybackRate(speed);
        if (isHyPlayer() && player instanceof KiwiHYVideoPlayer) {
            ((KiwiHYVideoPlayer) player).setTrickPlaySpeed(speed);
        }
    }

    /**
     * Handles MSG_UPDATE_SOURCE. An empty URL is stored and the player released into ERROR_IDLE
     * with extra 12. For a URL equal to the current one, its values are copied in and the current
     * state decides between pause, replay or play. A new URL replaces the source and either
     * pauses, saving the position in pendingSeekOnPlay for the next play, or plays. Every
     * non-empty path uses extra 21.
     */
    public final void updateSourceInner(boolean needPause, long position, KUrl url) {
        if (url == null || FP.empty(url.getBaseUrl())) {
            KLog.error(TAG, "updateSourceInner uri empty");
            setUpSource(url);
            releaseInner(true, 12, false);
        } else {
            // Reports statistic 102 with the current time and parameters before any play or pause
            // work.
            notifyVodPlayTimeStatistic(102, System.currentTimeMillis(), buildStatParams());

            if (url.equals(this.url)) {
                this.url.copyFrom(url);

                KLog.warn(TAG, "updateSourceAndPlay same uri[%s],pause[%s],%s", url, needPause, this);
                if (needPause) {
                    handlePause(21);
                } else {
                    // Completed sources replay and paused ones stay paused; every other status
                    // plays with the given position.
                    if (playerStatus == PlayerStatus.COMPLETED) {
                        handleReplay(21, position);
                    } else if (playerStatus != PlayerStatus.PAUSE) {
                        handlePlay(21, position);
                    } else {
                        handlePause(21);
                    }
                }
            } else {
                KLog.info(TAG, "updateSourceAndPlay not same uri[%s],%s", url, this);
                setUpSource(url);
                if (needPause) {
                    pendingSeekOnPlay = position;
                    handlePause(21);
                } else {
                    handlePlay(21, position);
                }
            }
        }
    }

    public final void sendChangeSource(boolean needPause, KUrl url, long position) {
        KLog.info(TAG, "changeSource needPause[%b],uri[%s],%s", needPause, url, this);
        Message message = new Message();
        message.what = MSG_UPDATE_SOURCE;
        message.obj = new UpdateSourceMsgObj(needPause, position, url);
        innerHandler.sendMessage(message);
    }

    /**
     * A null URL is ignored and the old source kept. An empty one is stored, with uri set to null.
     */
    public final void setUpSource(KUrl url) {
        if (url == null) {
            KLog.error(TAG, "setUpSource null");
            return;
        }
        this.url = url;
        if (!FP.empty(url.getBaseUrl())) {
            uri = Uri.parse(url.getBaseUrl());
        } else {
            uri = null;
        }
    }

    public void updateSourceUrl(String uriString) {
        setUpSource(new KUrl(uriString));
    }

    /**
     * Does nothing when the flag already matches the config. Otherwise a live HY engine switches
     * hard decoding, and the config keeps the value for future engines.
     */
    public void setHyPlayerEnabled(boolean isSmoothing) {
        if (isSmoothing == getPlayerConfig().isSmoothing()) {
            return;
        }
        if (player instanceof KiwiHYVideoPlayer) {
            ((KiwiHYVideoPlayer) player).setHardDecode(isSmoothing);
        }
        getPlayerConfig().setSmoothing(isSmoothing);
    }

    /**
     * Fills the shared statParams with URL, duration and engine name. The HY-only keys sit inside
     * a try, so an exception there, for example with no engine yet, is only logged.
     */
    public final HashMap<String, String> buildStatParams() {
        MapEx.put(statParams, "vod_url", url.getBaseUrl());
        MapEx.put(statParams, "vod_duration", String.valueOf(getDuration()));
        MapEx.put(statParams, "vod_play_type", getPlayerType());
        if (isHyPlayer()) {
            try {
                MapEx.put(statParams, "vod_bingo_dns", String.valueOf(((KiwiHYVideoPlayer) player).isBingoDns() ? 1 : 0));
                MapEx.put(statParams, "vod_bingo_ts", String.valueOf(uri != null && url.hasBackup() ? 1 : 0));
            } catch (Exception e) {
                KLog.debug(TAG, e);
            }
        }
        return statParams;
    }

    /**
     * Attaching always goes through the handler first, and attachToContainerSafely then moves to
     * the main thread if needed.
     */
    @Override
    public void setVideoContainer(ViewGroup container) {
        Message message = new Message();
        message.what = MSG_SET_VIDEO_CONTAINER;
        message.obj = container;
        innerHandler.sendMessage(message);
    }

    /**
     * Desired mute state. preparePlayer mutes HY engines outright, but the
     * updatePlayerStatusInner(PREPARING) call a few lines later reapplies this flag through
     * notifyStatusMuted.
     */
    public boolean muted;

    public final HYMVideoLayout getHyLayout() {
        ensureHyLayout();
        return hyLayout;
    }

    public final KiwiTextureView getTextureView() {
        ensureTextureView();
        return textureView;
    }

    /**
     * Picks the view by engine type, creates it on demand and caches it in renderView.
     */
    public final View getRenderView() {
        if (isHyPlayer()) {
            renderView = getHyLayout();
        } else {
            renderView = getTextureView();
        }
        return renderView;
    }

    public Context getContext() {
        return context;
    }

    /**
     * From any other thread the attach is posted to the main thread, so the caller continues
     * before the view is in place.
     */
    public final void attachToContainerSafely(final ViewGroup container) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    attachToContainerInMainThread(container);
                }
            });
        } else {
            attachToContainerInMainThread(container);
        }
    }

    /**
     * A null container is ignored and leaves container unchanged. The container is recorded before
     * the same-parent check, so needsReattach compares against it even when nothing moves. The
     * render view leaves any old parent, a leftover render view at index 0 is removed, and the new
     * view goes in at index 0, behind other children. In a FrameLayout it fills the parent and is
     * centred.
     */
    public final void attachToContainerInMainThread(ViewGroup parentView) {
        KLog.debug(TAG, "attachToContainer parentView:[%s],[%s]", parentView, this);
        if (parentView == null) {
            KLog.warn(TAG, "attachToContainerInMainThread return because container %b", parentView == null);
            return;
        }
        // Attaching a container registers the network tool.
        pauseNetworkTool();

        container = parentView;
        View v = getRenderView();
        if (v == null || v.getParent() == parentView) {
            KLog.info(TAG, "attachToContainer parent same  dont need  attach");
            return;
        }

        KLog.info(TAG, "attachToContainerInMainThread real container[%s],view [%s],[%s]", parentView, v, this);
        UIUtils.removeFromParent(v);
        // Only index 0 is checked, which is where this method inserts its own view.
        if (parentView.getChildAt(0) instanceof KiwiTextureView ||
                parentView.getChildAt(0) instanceof HYMVideoLayout) {
            parentView.removeViewAt(0);
        }
        if (parentView instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            parentView.addView(v, 0, layoutParams);
        } else {
            parentView.addView(v, 0);
        }

        // The attach callback fires only when the view actually moved.
        if (getAttachCallBack() != null) {
            getAttachCallBack().onAttach(v);
        }
    }

    public AudioManager audioManager;
    /**
     * When false, requestAudioFocus and abandonAudioFocus leave AudioFocusHelper alone.
     */
    public boolean audioFocusEnabled = true;
    /**
     * Keeps the network tool registered through IDLE, ERROR_IDLE and COMPLETED, and makes
     * completionListener restart playback.
     */
    public boolean looping = false;
    /**
     * Tick period of the progress timer, in milliseconds.
     */
    public int progressIntervalMs = 1000;
    public boolean progressTimerEnabled = true;
    /**
     * Message codes for PlayerInnerHandler. arg1 usually carries the extra, and obj carries the
     * position, container, status or source bundle.
     */
    private static final int MSG_PLAY = 0;
    private static final int MSG_PAUSE = 1;
    private static final int MSG_SEEK_PLAY = 2;
    private static final int MSG_SEEK_PAUSE = 3;
    private static final int MSG_RELEASE = 4;
    private static final int MSG_PLAYER_STATUS = 5;
    private static final int MSG_UPDATE_SOURCE = 6;
    private static final int MSG_REPLAY = 7;
    private static final int MSG_SET_VIDEO_CONTAINER = 8;
    private static final int MSG_REMOVE_CONTAINER = 9;
    private static final int MSG_DESTROY = 10;
    private static final int MSG_RESET = 11;
    private static final int MSG_INIT_HYPLAYER = 12;
    private static final int MSG_UPDATE_LIVEVOD_URL = 13;

    /**
     * An HY engine is told directly, and createPlayer passes the flag to new HY engines. Other
     * engines loop through completionListener, which sets the same source again.
     */
    @Override
    public void setLooping(boolean isLooping) {
        this.looping = isLooping;
        if (isHyPlayer() && player != null) {
            ((KiwiHYVideoPlayer) player).setLoopPlay(isLooping);
        }
    }

    /**
     * Last container given to attachToContainerInMainThread. needsReattach compares the render
     * view's parent with it, and destroyInner clears it.
     */
    public ViewGroup container;

    /**
     * For texture engines, a missing surfaceTexture also counts as needing a reattach. A
     * TextureView only supplies its texture through onSurfaceTextureAvailable after it is attached
     * to a window.
     */
    public final boolean needsReattach() {
        if (isHyPlayer()) {
            return hyLayout == null || hyLayout.getParent() == null || hyLayout.getParent() != container;
        } else {
            return surfaceTexture == null || textureView.getParent() == null
                    || textureView.getParent() != container;
        }
    }

    /**
     * 根据配置决定播放器类型
     *
     * @return 播放器类型是否改变
     */
    public final boolean resolvePlayerType() {
        // Autoplay configs always get type 1. Otherwise, debuggable builds without the
        // debug-config switch take the engine from DebugConfig's default player name, and all
        // other builds read vod_player_config from dynamic config. Values other than 1, 2 or 3
        // become 0; a configured 5, for example, becomes 0, and createPlayer then decides by SDK
        // level.
        int playerType;
        if (!playerConfig.isAutoPlay()) {
            KLog.info(TAG, "isUseVideoDynamicConfig[%b]", DebugConfig.isHysdkDebugUseConfig());
            int currentPlayerConfig;
            if (ArkValue.debuggable() && !DebugConfig.isHysdkDebugUseConfig()) {
                String defaultPlayer = DebugConfig.getDefaultPlayer();
                if ("MEDIA_PLAYER".equals(defaultPlayer)) {
                    currentPlayerConfig = 3;
                } else if ("HY".equals(defaultPlayer)) {
                    currentPlayerConfig = 2;
                } else if ("EXO".equals(defaultPlayer)) {
                    currentPlayerConfig = 1;
                } else {
                    currentPlayerConfig = 0;
                }
            } else {
                currentPlayerConfig = ServiceCenter.getService(IDynamicConfigModule.class).getInt("vod_player_config", 0);
                KLog.info(TAG, "currentPlayerConfig[%s]", currentPlayerConfig);
                if (currentPlayerConfig != 1 && currentPlayerConfig != 2 && currentPlayerConfig != 3) {
                    currentPlayerConfig = 0;
                }
            }
            playerType = currentPlayerConfig;
        } else {
            playerType = 1;
        }
        boolean changed = this.playerType != playerType;
        this.playerType = playerType;
        return changed;
    }

    /**
     * The default branch matches createPlayer's default branch, so the reported name agrees with
     * the engine built for type 0.
     */
    @Override
    public String getPlayerType() {
        int playerType = this.playerType;
        switch (playerType) {
            case 3:
                return "MediaPlayer";
            case 2:
                return "HYPlayer";
            case 1:
                return "ExoPlayer";
            default:
                if (this.playerConfig.isAutoPlay()) {
                    return "ExoPlayer";
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return "MediaPlayer";
                }
                return "ExoPlayer";
        }
    }

    /**
     * arg1 of 1 turns into an ERROR_IDLE action and 0 into an IDLE action; arg2 carries the extra.
     */
    public final void sendReleaseMessage(boolean byError, @ExtraType int extra) {
        KLog.debug(TAG, "release mCurrentState[%s],byError[%b],extra[%d],%s", playerStatus, byError, extra, this);
        Message message = new Message();
        message.what = MSG_RELEASE;
        message.arg1 = byError ? 1 : 0;
        message.arg2 = extra;
        innerHandler.sendMessage(message);
    }

    /**
     * Always ends in handlePause on the looper, which sends a BUFFERING_PAUSE event.
     */
    public final void sendPauseMessage(boolean needRelease, @ExtraType int extra) {
        KLog.info(TAG, "pause needRelease[%b],extra[%d],%s", needRelease, extra, this);
        Message message = new Message();
        message.what = MSG_PAUSE;
        message.arg1 = extra;
        innerHandler.sendMessage(message);
    }


    public final void stopOnNetworkLost() {
        sendPauseMessage(false, 9);
    }

    public final void replayFromNetwork() {
        sendPlayMessage(20, lastPosition);
    }

    /**
     * Removes handler work tagged with this proxy, then posts MSG_DESTROY. Listener removal in
     * sendDestroyMessage happens at call time, while the actual teardown waits its turn on the
     * looper.
     */
    @Override
    public void destroy() {
        KLog.info(TAG, "destroy:%s", this);
        innerHandler.removeCallbacksAndMessages(this);
        sendDestroyMessage(0);
    }

    /**
     * Requests IDLE with extra 0 through the handler.
     */
    public void releaseNormal() {
        sendReleaseMessage(false, 0);
    }

    public final void sendDestroyMessage(@ExtraType int extra) {
        clearAllListeners();
        Message message = new Message();
        message.what = MSG_DESTROY;
        message.arg1 = extra;
        innerHandler.sendMessage(message);
    }

    public void detachFromContainer() {
        Message message = new Message();
        message.what = MSG_REMOVE_CONTAINER;
        innerHandler.sendMessage(message);
    }

    /**
     * Posts an IDLE action with extra 24. Each Status decides what IDLE means, and IdleStatus also
     * clears queued actions.
     */
    public void reset() {
        KLog.info(TAG, "reset mCurrentState[%s],%s", playerStatus, this);
        Message message = new Message();
        message.what = MSG_RESET;
        message.arg1 = 24;
        innerHandler.sendMessage(message);
    }

    /**
     * Posting variant used by engine callbacks such as onPrepared, so the change runs in order
     * with other handler work. updatePlayerStatusInner applies a status immediately.
     */
    public final void updatePlayerStatus(PlayerStatus playerStatus, @ExtraType int extra) {
        KLog.debug(TAG, "updatePlayerStatus playerStatus[%s],mCurrentPlayStatus[%s],extra[%d],%s", playerStatus,
                this.playerStatus, extra, this);
        Message message = new Message();
        message.what = MSG_PLAYER_STATUS;
        message.obj = playerStatus;
        message.arg1 = extra;
        innerHandler.sendMessage(message);
    }

    /**
     * Writes status and extra first, then runs per-status side effects, then cancels the preparing
     * timeout for any status other than PREPARING, then notifies listeners. PLAY goes through
     * notifyPlayStatus, which may report a network error instead; every other status is announced
     * as it is.
     */
    public final void updatePlayerStatusInner(PlayerStatus playerStatus, @ExtraType int extra) {
        KLog.info(TAG, "updatePlayerStatus:%s,extra:%s,%s", playerStatus, extra, this);
        this.playerStatus = playerStatus;
        this.playerExtra = extra;
        switch (playerStatus) {
            case IDLE:
                // With looping on, the network tool stays registered across an idle restart.
                if (!looping) {
                    releaseNetworkTool();
                }
                this.timer.stop();
                // The background-play manager is told true for IDLE, PAUSE, ERROR_IDLE and
                // COMPLETED, and false for PLAY.
                VideoBackgroundPlayManager.INSTANCE.onPlayerStateChanged(this, true);
                break;
            case PLAY:
                // Entering PLAY registers the network tool and asks for audio focus, then starts
                // the progress timer.
                pauseNetworkTool();
                requestAudioFocus();
                if (progressTimerEnabled)
                    this.timer.start(this.progressIntervalMs, this.timeListener);
                VideoBackgroundPlayManager.INSTANCE.onPlayerStateChanged(this, false);
                break;
            case PAUSE:
                VideoBackgroundPlayManager.INSTANCE.onPlayerStateChanged(this, true);
                notifyProgressInMainThread(this.getCurrentPosition(), this.getDuration());
                break;
            case PREPARED:
                // Replays the actions queued while preparing; status is already PREPARED when they
                // start.
                notifyPrepared();
                break;
            case PREPARING:
                startPreparingTimeout();
                break;
            case BUFFERING_PLAY:
                if (progressTimerEnabled)
                    this.timer.start(this.progressIntervalMs, this.timeListener);
                break;
            case ERROR_IDLE:
                // The tool stays registered after an error with extra 14, the extra errorListener
                // and handleNetworkError use when ArkUtils reports no network.
                if (this.playerExtra != 14 && !looping) {
                    releaseNetworkTool();
                }
                this.timer.stop();
                VideoBackgroundPlayManager.INSTANCE.onPlayerStateChanged(this, true);
                break;
            case COMPLETED:
                notifyProgressInMainThread(this.getCurrentPosition(), this.getDuration());
                if (!looping) {
                    releaseNetworkTool();
                }
                this.timer.stop();
                VideoBackgroundPlayManager.INSTANCE.onPlayerStateChanged(this, true);
                break;
            default:
                break;
        }

        // Cancels by reference only, and the task rechecks the status itself before acting.
        if (preparingTimeoutTask != null && this.playerStatus != PlayerStatus.PREPARING) {
            innerHandler.removeCallbacks(preparingTimeoutTask);
        }
        if (this.playerStatus == PlayerStatus.PLAY) {
            notifyPlayStatus(playerStatus, extra);
        } else {
            notifyStatusMuted(playerStatus, extra);
        }
    }

    /**
     * Replaces any earlier timeout. If status is still PREPARING after 60 seconds, queued actions
     * lead to a retry: a release, then tryStartPlayerInner from lastPosition with extra 16. With
     * nothing queued, it posts an error release with extra 16. The task runs on innerHandler's
     * looper.
     */
    public final void startPreparingTimeout() {
        if (preparingTimeoutTask != null) {
            innerHandler.removeCallbacks(preparingTimeoutTask);
        }
        preparingTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (getPlayerStatus() == PlayerStatus.PREPARING) {
                    KLog.error(TAG, "preparing time out state: %s", KiwiVideoPlayerProxy.this);
                    if (!FP.empty(pendingActions)) {
                        releaseInner(false, 0, false);
                        tryStartPlayerInner(16, lastPosition);
                    } else {
                        sendReleaseMessage(true, 16);
                    }
                }
            }
        };
        innerHandler.postDelayed(preparingTimeoutTask, 60 * 1000);
    }

    /**
     * For HY, the error path needs ArkUtils to report a network while the tool reports it
     * unusable. Other engines take it whenever the tool reports no usable network. userStopped
     * skips both checks.
     */
    public final void notifyPlayStatus(PlayerStatus playerStatus, @ExtraType int extra) {
        if (isHyPlayer()) {
            if (!userStopped && ArkUtils.networkAvailable() && !networkTool.isNetworkUsable()) {
                handleNetworkError();
            } else {
                notifyStatusMuted(playerStatus, extra);
            }
        } else {
            if (!userStopped && !networkTool.isNetworkUsable()) {
                handleNetworkError();
            } else {
                notifyStatusMuted(playerStatus, extra);
            }
        }

    }

    /**
     * Applies the mute flag to the engine again on every status change, before announcing it on
     * the main thread.
     */
    public final void notifyStatusMuted(PlayerStatus playerStatus, @ExtraType int extra) {
        if (player != null) {
            player.mute(muted);
        }
        notifyPlayStateInMainThread(playerStatus, extra);
    }

    /**
     * Reads progress again on the main thread 800 ms after a seek.
     */
    public final void notifyProgressDelayed() {
        KHandlerThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifyProgressInMainThread(getCurrentPosition(), getDuration());
            }
        }, 800);
    }

    public final void releaseNetworkTool() {
        if (null != networkTool) {
            networkTool.unregister();
        }
    }

    /**
     * Despite the name, this registers the tool; releaseNetworkTool is the method that unregisters
     * it.
     */
    public void pauseNetworkTool() {
        if (null != networkTool) {
            networkTool.register();
        }
    }

    /**
     * Common teardown for every path into IDLE or ERROR_IDLE. It drops the audio manager, detaches
     * the render view unless this is an HY engine with a muted config, resets the engine unless
     * keepPlayer is set, and releases the surface on KitKat and later. It then gives up audio
     * focus and sets the status. A non-error release always reports extra 2, whatever extra was
     * passed in.
     */
    public final synchronized void releaseInner(boolean byError, @ExtraType int extra, boolean keepPlayer) {
        KLog.info(TAG, "releaseInner byError[%b],extra[%s],%s", byError, extra, this);
        if (audioManager != null) {
            audioManager = null;
        }

        // HY engines with a muted config keep their layout attached; initHyPlayer and destroyInner
        // also keep that engine alive under the same flag.
        if (!isHyPlayer() || !playerConfig.isMuted()) {
            if (renderView != null) {
                detachFromContainerSafely(getRenderView());
            }
        }

        if (!keepPlayer) {
            if (player != null) {
                player.reset();
            } else {
                // With no engine yet, one is created, so later calls have an instance.
                ensurePlayerInstance();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
        abandonAudioFocus();
        if (byError) {
            updatePlayerStatusInner(PlayerStatus.ERROR_IDLE, extra);
        } else {
            updatePlayerStatusInner(PlayerStatus.IDLE, 2);
        }
    }

    public final void abandonAudioFocus(){
        if (audioFocusEnabled) {
            AudioFocusHelper.getInstance().cancelFocus(audioFocusListener);
        }
    }

    public final void detachFromContainerSafely(final View detachLayout) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    detachFromContainerInMainThread(detachLayout);
                }
            });
        } else {
            detachFromContainerInMainThread(detachLayout);
        }
    }

    /**
     * Exceptions from removal are logged and swallowed.
     */
    public final void detachFromContainerInMainThread(final View detachLayout) {
        KLog.debug(TAG, "detachFromContainerInMainThread detachLayout%s,:%s", detachLayout, this);
        if (detachLayout != null) {
            if (detachLayout.getParent() != null) {
                KLog.debug(TAG, "detachFromContainerInMainThread real :%s", this);
                try {
                    UIUtils.removeFromParent(detachLayout);
                } catch (Exception e) {
                    KLog.error(TAG, "detachFromContainerInMainThread", e);
                }
            }
        }
    }

    /**
     * Same release as the block in releaseInner but without the SDK check; destroyInner uses it.
     */
    public final void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Runs once, from the constructor's message. It resolves the type again and creates the engine
     * early. Only an HY engine with a muted config gets a video layout now, and a layout supplied
     * by the config takes precedence.
     */
    public final void initHyPlayer() {
        resolvePlayerType();
        ensurePlayerInstance();
        if (isHyPlayer() && playerConfig.isMuted()) {
            if (playerConfig.getVideoLayout() != null) {
                hyLayout = playerConfig.getVideoLayout();
            }
            ((KiwiHYVideoPlayer) player).addVideoLayout(context, getHyLayout());
        }
    }

    /**
     * Exo receives the context argument and the mute flag. The HY and system cases use the stored
     * application context, and HY also gets texture mode, smoothing, looping and options from the
     * config.
     */
    public final IKiwiVideoPlayer createPlayer(Context context) {
        switch (playerType) {
            case 1:
                return new KiwiExoVideoPlayer(context, muted);
            case 2:
                return new KiwiHYVideoPlayer(this.context, isTextureViewEnabled(), getPlayerConfig().isSmoothing(), looping,
                        getPlayerConfig().getHyExtraOption(), getPlayerConfig().getHyPlayerOption());
            case 3:
                return new KiwiSystemVideoPlayer(this.context);
            default:
                if (playerConfig.isAutoPlay()) {
                    return new KiwiExoVideoPlayer(context, muted);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return new KiwiExoVideoPlayer(context, muted);
                }
                return new KiwiSystemVideoPlayer(context);
        }
    }

    /**
     * HY renders into its layout. The other engines render through the Surface that
     * setSurfaceToPlayer builds from surfaceTexture.
     */
    public final void setupVideoOutput(){
        if (isHyPlayer()) {
            ((KiwiHYVideoPlayer) player).addVideoLayout(context, getHyLayout());
        } else {
            setSurfaceToPlayer();
        }
    }

    /**
     * Reuses an existing Surface. releaseInner and releaseSurface set it to null, so the next call
     * wraps the current texture.
     */
    public final void setSurfaceToPlayer() {
        if (surface == null) {
            surface = new Surface(surfaceTexture);
        }
        player.setSurface(surface);
    }

    /**
     * Each new engine gets the playback rate stored in the config.
     */
    public final void ensurePlayerInstance(){
        if (player == null) {
            KLog.info(TAG, "CurrentPlayerConfig[%s],[%s]", playerType, this);
            player = createPlayer(context);
            setTrickPlaySpeed(playerConfig.getPlaybackRate());
        }
    }

    /**
     * Clears queued actions and lastPosition, releases to IDLE while keeping the engine, then
     * drops internal listeners, the container and the surfaces. An HY engine is stopped when its
     * config is muted and released otherwise, but its reference is kept. Other engines are
     * released and dropped. Finally it removes handler work tagged with this proxy and unregisters
     * the network tool.
     */
    public final void destroyInner(@ExtraType int extra) {
        QueueEx.clear(pendingActions);
        lastPosition = 0;
        releaseInner(false, extra, true);
        clearInternalListeners();
        container = null;
        releaseSurface();

        if (player != null) {
            if (getPlayerConfig() != null && isHyPlayer()) {
                if (getPlayerConfig().isMuted()) {
                    player.stop();
                } else {
                    player.release();
                }
                KLog.error(TAG, "destroyInner isKeepPlayerInstance = %s", getPlayerConfig().isMuted());
            } else {
                KLog.error(TAG, "destroyInner isHyPlayerInstance = %s", isHyPlayer());
                player.release();
                player = null;
            }
        }
        hyLayout = null;
        innerHandler.removeCallbacksAndMessages(KiwiVideoPlayerProxy.this);
        releaseNetworkTool();

    }

    // 准备完成后，依次执行准备期间缓存的指令
    public final void notifyPrepared() {
        // Each action is dispatched under the status current at that moment, so an earlier action
        // can change how later ones are handled.
        if (!FP.empty(pendingActions)) {
            for (PlayAction action = QueueEx.poll(pendingActions); action != null;
                    action = QueueEx.poll(pendingActions)) {
                dispatchAction(action);
            }
        }
    }

    /**
     * Skipped when focus handling is switched off or isBuffering returns true.
     */
    public void requestAudioFocus(){
        if (audioFocusEnabled && !isBuffering()) {
            AudioFocusHelper.getInstance().requestFocus(audioFocusListener);
        }
    }

    /**
     * This same instance is passed to requestFocus and cancelFocus; both callbacks return false
     * and take no action.
     */
    public AudioFocusHelper.AudioFocusChangedCallback audioFocusListener = new AudioFocusHelper.AudioFocusChangedCallback() {

        @Override
        public boolean onAudioFocusLoss(boolean louldLoss) {
            return false;
        }

        @Override
        public boolean onAudioFocusGain() {
            return false;
        }
    };

    public final void notifyChangeTo2G3GListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeTo2G3G();
        }
    }

    public final void notifyNoNetworkListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeToNoNetwork();
        }
    }

    public final void notifyWifiListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeToWifi();
        }
    }

    /**
     * Every request through this method becomes a BUFFERING_PAUSE event. PAUSE events come only
     * from seekTo while paused.
     */
    public final void handlePause(@ExtraType int extra) {
        KLog.info(TAG, "handlePause extra:%d,%s", extra, this);
        dispatchAction(new PlayAction(PlayEvent.BUFFERING_PAUSE, extra));
    }

    @Override
    public void setEnableRePlayNetChange(boolean enable) {
        enableRePlayNetChange = enable;
    }

    public final void handleNetworkPause(boolean paused) {
        if (paused) {
            return;
        }
        if (isPlaying()) {
            sendPauseMessage(false, 18);
        }
    }

    /**
     * The Status is looked up from playerStatus at dispatch time. A null action or event is logged
     * and dropped, as is an action whose status has no table entry.
     */
    public void dispatchAction(PlayAction playAction) {
        if (playAction == null || playAction.event == null) {
            KLog.error(TAG, "playCommand = %s", playAction == null ? "" : playAction);
            return;
        }
        KLog.info(TAG, "moveToState mCurrentState [%s],target[%s],extra[%s],%s",
                playerStatus, playAction.event, playAction.extra, this);
        if (MapEx.getOrDefault(statusMap, playerStatus, null) != null) {
            MapEx.getOrDefault(statusMap, playerStatus, null).dispatch(playAction);
        }
    }

    public void setAudioFocusEnabled(boolean enabled) {
        this.audioFocusEnabled = enabled;
    }

    /**
     * Turns on keep-screen-on through the container's post, binds listeners, loads the source and
     * applies mute, scale and video output. It then moves to PREPARING, which arms the 60-second
     * timeout, before preparation starts, so actions arriving meanwhile are queued. HY takes a
     * start position directly instead of prepareAsync, while other engines store it in
     * pendingSeekPosition for infoListener. Any exception posts an error release with extra 1.
     */
    public final void preparePlayer(long position) {
        KLog.debug(TAG, "preparePlayer :%s", this);
        ensurePlayerInstance();
        if (container != null) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because destroyInner may clear container before the posted
                    // task runs.
                    if (container != null) {
                        container.setKeepScreenOn(true);
                    }
                }
            });
        }
        bindPlayerListeners();
        try {
            player.setDataSource(url);
            if (isHyPlayer()) {
                player.mute(true);
            } else {
                player.mute(muted);
            }
            setScreenStyle(scaleStyle);
            setupVideoOutput();
            notifyVodPlayTimeStatistic(101, System.currentTimeMillis(), null);
            updatePlayerStatusInner(PlayerStatus.PREPARING, 0);
            if (isHyPlayer()) {
                if (position != -1) {
                    player.setStartPosition(position);
                } else {
                    player.prepareAsync();
                }
            } else {
                pendingSeekPosition = position;
                player.prepareAsync();
            }
            KLog.debug(TAG, "PREPARING");
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);
            sendReleaseMessage(true, 1);
        }
    }

    public final void bindPlayerListeners() {
        player.setOnPreparedListener(preparedListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnInfoListener(infoListener);
        player.setOnRenderStartListener(renderStartListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnHyStaticListener(hyStaticListener);
        player.setOnPlaybackTimeChangedListener(playbackTimeListener);
        player.setOnCacheTimeChangeListener(cacheTimeListener);
        player.setOnHyUpdateM3u8Listener(hyM3u8Listener);
    }

    /**
     * Posts PREPARED with extra 3 instead of setting it, then starts the engine right away and
     * seeks to lastPosition if it is non-zero. The queued actions replay when the posted status is
     * applied.
     */
    public IKiwiVideoPlayer.OnPreparedListener preparedListener = new IKiwiVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IKiwiVideoPlayer mp) {
            updatePlayerStatus(PlayerStatus.PREPARED, 3);
            KLog.debug(TAG, "onPrepared ——> PREPARED:%s", KiwiVideoPlayerProxy.this);
            mp.start();

            if (lastPosition != 0) {
                mp.seekTo(lastPosition);
            }
        }
    };

    public IKiwiVideoPlayer.OnVideoSizeChangedListener videoSizeListener = new IKiwiVideoPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IKiwiVideoPlayer mp, int width, int height) {
            if (!isHyPlayer()) {
                getTextureView().adaptVideoSize(width, height);
            }
            notifyVideoSizeInMainThread(width, height);
            KLog.info(TAG, "onVideoSizeChanged width:%d,height:%d,%s", width, height, KiwiVideoPlayerProxy.this);
        }
    };

    /**
     * With looping, HY gets a plain play from 0. Other engines are marked COMPLETED with extra 23
     * and given the same source again at position 1; setDataSource keeps 1 because it only turns 0
     * into -1. Without looping, saved seeks and lastPosition are cleared and COMPLETED is posted
     * with extra 12.
     */
    public IKiwiVideoPlayer.OnCompletionListener completionListener = new IKiwiVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IKiwiVideoPlayer mp) {
            KLog.info(TAG, "onCompletion ——> COMPLETED:%s", KiwiVideoPlayerProxy.this);
            if (looping) {
                if (isHyPlayer()) {
                    sendPlayMessage(11, 0L);
                } else {
                    KUrl url = mp.getDataSource();
                    updatePlayerStatus(PlayerStatus.COMPLETED, 23);
                    setDataSource(url, 1L);
                }
            } else {
                pendingSeekPosition = -1L;
                lastPosition = 0;
                updatePlayerStatus(PlayerStatus.COMPLETED, 12);
            }
        }
    };

    /**
     * Reports statistic 113, then releases into ERROR_IDLE unless what or extra is
     * Integer.MIN_VALUE. When ArkUtils reports no network the extra becomes 14; otherwise the
     * engine's extra is passed on. It always returns true.
     */
    public IKiwiVideoPlayer.OnErrorListener errorListener = new IKiwiVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IKiwiVideoPlayer mp, int what, int extra) {
            notifyVodPlayTimeStatistic(113, System.currentTimeMillis(), buildStatParams());

            if (what != Integer.MIN_VALUE && extra != Integer.MIN_VALUE) {
                if (!ArkUtils.networkAvailable()) {
                    sendReleaseMessage(true, 14);
                } else {
                    sendReleaseMessage(true, extra);
                }
                KLog.info(TAG, "onError what:%s,extra:%s,%s", what, extra, KiwiVideoPlayerProxy.this);
            }
            return true;

        }
    };


    /**
     * A callback from an engine other than the current one returns false and records nothing; a
     * null sender is accepted.
     */
    public IKiwiVideoPlayer.OnRenderStartListener renderStartListener = new IKiwiVideoPlayer.OnRenderStartListener() {
        @Override
        public boolean onRenderStart(IKiwiVideoPlayer mp) {
            KLog.info(TAG, "onRenderStart %s", KiwiVideoPlayerProxy.this);
            if (mp != player && mp != null) {
                KLog.error(TAG, "onRenderStart mp != mVideoPlayer");
                return false;
            }
            notifyVodPlayTimeStatistic(103, System.currentTimeMillis(), buildStatParams());
            return true;
        }
    };


    /**
     * Callbacks from any engine other than the current one are ignored, as in the cache,
     * playback-time and m3u8 listeners below.
     */
    public IKiwiVideoPlayer.OnBufferingUpdateListener bufferingListener = new IKiwiVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IKiwiVideoPlayer mp, int percent) {
            if (mp == player) {
                setBufferPercent(percent);
            }
        }
    };

    public IKiwiVideoPlayer.OnCacheTimeChangeListener cacheTimeListener = new IKiwiVideoPlayer.OnCacheTimeChangeListener() {
        @Override
        public void onCacheTimeChange(IKiwiVideoPlayer mp, long cacheTime, long eventCreateTime, long position) {
            if (mp == player) {
                notifyCacheTimeInMainThread(cacheTime, eventCreateTime, position);
            }
        }
    };

    /**
     * Unlike its neighbours, this forwards statistics without checking which engine sent them.
     */
    public IKiwiVideoPlayer.OnHyStaticListener hyStaticListener = new IKiwiVideoPlayer.OnHyStaticListener() {
        @Override
        public void onHyStatic(HYConstant.VodStatisticsKey key, IKiwiVideoPlayer.VodBsStatisticsKey bsStatisticsKey, HashMap<String, Long> params) {
            notifyHyStaticInMainThread(key, bsStatisticsKey, params);
        }
    };
    public IKiwiVideoPlayer.OnPlaybackTimeChangedListener playbackTimeListener = new IKiwiVideoPlayer.OnPlaybackTimeChangedListener() {
        @Override
        public void onPlaybackTime(IKiwiVideoPlayer mp, long position) {
            if (mp == player) {
                notifyMetadataInMainThread(position);
            }
        }

        @Override
        public void onPlaybackTimeWithDuration(IKiwiVideoPlayer mp, long duration, long position) {
            if (mp == player) {
                notifyProgressInMainThread(position, duration);
            }
        }
    };

    public IKiwiVideoPlayer.OnHyUpdateM3u8Listener hyM3u8Listener = new IKiwiVideoPlayer.OnHyUpdateM3u8Listener() {
        @Override
        public void onUpdateM3u8(IKiwiVideoPlayer mp, IVideoPlayerConstance.LiveVodUpdateDurationType type) {
            if (mp == player) {
                notifyM3u8Update(type);
            }
        }
    };


    /**
     * Turns engine info codes into status changes directly. The log text ties 3, 701, 702 and 801
     * to rendering start, buffering start, buffering end and not-seekable, matching the platform
     * MediaPlayer codes.
     */
    public IKiwiVideoPlayer.OnInfoListener infoListener = new IKiwiVideoPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IKiwiVideoPlayer mp, int what, int extra) {
            KLog.info(TAG, "onInfo what[%d],extra[%d],%s", what, extra, KiwiVideoPlayerProxy.this);
            if (mp != player && mp != null) {
                KLog.error(TAG, "onInfo mp != mVideoPlayer");
                return false;
            }
            if (what == 3) {
                updatePlayerStatusInner(PlayerStatus.PLAY, 6);
                KLog.debug(TAG, "onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：PLAY,%s", KiwiVideoPlayerProxy.this);
            } else if (what == 701) {
                notifyVodPlayTimeStatistic(104, System.currentTimeMillis(), null);
                // Buffering start keeps the pause intent: from PAUSE or BUFFERING_PAUSE it becomes
                // BUFFERING_PAUSE, and otherwise BUFFERING_PLAY.
                if (playerStatus != PlayerStatus.PAUSE && playerStatus != PlayerStatus.BUFFERING_PAUSE) {
                    updatePlayerStatusInner(PlayerStatus.BUFFERING_PLAY, 7);
                    KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：BUFFERING_PLAY,%s ", KiwiVideoPlayerProxy.this);
                } else {
                    updatePlayerStatusInner(PlayerStatus.BUFFERING_PAUSE, 7);
                    KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：BUFFERING_PAUSE ,%s", KiwiVideoPlayerProxy.this);
                }
            } else if (what == 702) {
                notifyVodPlayTimeStatistic(103, System.currentTimeMillis(), buildStatParams());
                // Buffering end moves BUFFERING_PLAY, PREPARING or PREPARED into PLAY and then
                // applies any pending seek for non-HY engines. From BUFFERING_PAUSE the engine is
                // paused and status becomes PAUSE. The two checks run one after the other, but
                // PLAY set by the first never matches the second.
                if (playerStatus == PlayerStatus.BUFFERING_PLAY ||
                        playerStatus == PlayerStatus.PREPARING || playerStatus == PlayerStatus.PREPARED) {
                    updatePlayerStatusInner(PlayerStatus.PLAY, 8);
                    KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： PLAY ,%s", KiwiVideoPlayerProxy.this);
                    if (!isHyPlayer() && pendingSeekPosition != -1) {
                        seekWithStatus(pendingSeekPosition, 8);
                    }
                }
                if (playerStatus == PlayerStatus.BUFFERING_PAUSE) {
                    if(player != null){
                        player.pause();
                    }
                    updatePlayerStatusInner(PlayerStatus.PAUSE, 8);
                    KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： PAUSE,%s", KiwiVideoPlayerProxy.this);
                }

            } else if (what == 10001) {
                // The extra is used as the view's rotation in degrees, set on the view's thread.
                if (!isHyPlayer() && textureView != null) {
                    textureView.post(new Runnable() {
                        @Override
                        public void run() {
                            textureView.setRotation(extra);
                        }
                    });
                    KLog.debug(TAG, "视频旋转角度：" + extra);
                }
            } else if (what == 801) {
                KLog.debug(TAG, "视频不能seekTo，为直播视频");
            } else if (what == -17) {
                // Codes -17 and -18 switch to PAUSE and PLAY and keep the current extra; -18 also
                // applies a pending seek, as buffering end does.
                updatePlayerStatusInner(PlayerStatus.PAUSE, playerExtra);
            } else if (what == -18) {
                updatePlayerStatusInner(PlayerStatus.PLAY, playerExtra);
                if (!isHyPlayer() && pendingSeekPosition != -1) {
                    seekWithStatus(pendingSeekPosition, 8);
                }
            } else {
                KLog.debug(TAG, "onInfo ——> what:%s,%s", what, KiwiVideoPlayerProxy.this);
            }
            return true;
        }
    };


    /**
     * A system player that is still preparing is released and dropped, so the new surface gets a
     * fresh engine. When a kept texture and an engine both exist, the kept texture is put back on
     * the view. Otherwise the new texture is stored, preparation starts from lastPosition if a URL
     * is set, and the view is bound to it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        KLog.debug(TAG, "onSurfaceTextureAvailable ,width[%d],height[%d],parentView: %s,%s", width, height, container, this);
        if (player instanceof KiwiSystemVideoPlayer) {
            if (playerStatus == PlayerStatus.PREPARING) {
                player.release();
                this.surface = null;
                player = null;
            }
        }

        if (surfaceTexture != null && player != null) {
            bindSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = surface;
            if (!FP.empty(url.getBaseUrl())) {
                preparePlayer(lastPosition);
            }
            bindSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * Swaps the texture only when the view holds a different one, avoiding a needless layout pass.
     */
    public final void bindSurfaceTexture(SurfaceTexture surfaceTexture) {
        TextureView currentTextureView = getTextureView();
        if (currentTextureView.getSurfaceTexture() != surfaceTexture) {
            currentTextureView.setSurfaceTexture(surfaceTexture);
            currentTextureView.requestLayout();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Per TextureView's contract, true lets the view release the texture. That happens only on
     * Lollipop and later when the proxy no longer holds a texture; otherwise false keeps it alive
     * for bindSurfaceTexture to reuse.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        KLog.debug(TAG, "onSurfaceTextureDestroyed :%s", this);
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || this.surfaceTexture != null) ? false : true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public final HYConstant.ScaleMode toScaleMode(int style) {
        HYConstant.ScaleMode scaleMode;
        if (style == 0) {
            scaleMode = HYConstant.ScaleMode.AspectFit;
        } else if (style == 1) {
            scaleMode = HYConstant.ScaleMode.FillParent;
        } else if (style == 2) {
            scaleMode = HYConstant.ScaleMode.ClipToBounds;
        } else {
            scaleMode = HYConstant.ScaleMode.AspectFit;
        }
        return scaleMode;
    }


    /**
     * Runs every posted request on the looper chosen in initInnerHandler, so status changes happen
     * one at a time.
     */
    public class PlayerInnerHandler extends Handler {

        public PlayerInnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KLog.debug(TAG, "TestS playerInner msg.what[%s],[%s] [%s]", msg.what, KiwiVideoPlayerProxy.this, Looper.myLooper() != Looper.getMainLooper());
            switch (msg.what) {
                case MSG_PLAY:
                    // A non-Long obj falls back to 0, which PlayAction treats as a real seek
                    // target, unlike -1.
                    handlePlay(msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0);
                    break;
                case MSG_PAUSE:
                    handlePause(msg.arg1);
                    break;
                case MSG_SEEK_PLAY:
                    dispatchAction(new PlayAction(PlayEvent.PLAY, msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0));
                    break;
                case MSG_SEEK_PAUSE:
                    dispatchAction(new PlayAction(PlayEvent.PAUSE, msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0));
                    break;
                case MSG_RESET:
                    // The boolean constructor sets no position, so reset and release actions never
                    // seek.
                    dispatchAction(new PlayAction(PlayEvent.IDLE, msg.arg1, false));
                    break;
                case MSG_REPLAY:
                    handleReplay(msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0);
                    break;
                case MSG_RELEASE:
                    if (msg.arg1 == 1) {//发出错误指令
                        dispatchAction(new PlayAction(PlayEvent.ERROR_IDLE, msg.arg2, true));
                    } else {
                        dispatchAction(new PlayAction(PlayEvent.IDLE, msg.arg2, false));
                    }
                    break;
                case MSG_PLAYER_STATUS:
                    updatePlayerStatusInner((PlayerStatus) msg.obj, msg.arg1);
                    break;
                case MSG_UPDATE_SOURCE:
                    if (msg.obj instanceof UpdateSourceMsgObj)
                        updateSourceInner(((UpdateSourceMsgObj) msg.obj).needPause, ((UpdateSourceMsgObj) msg.obj).position, ((UpdateSourceMsgObj) msg.obj).url);
                    break;
                case MSG_DESTROY:
                    destroyInner(msg.arg1);
                    break;
                case MSG_SET_VIDEO_CONTAINER:
                    attachToContainerSafely((ViewGroup) msg.obj);
                    break;
                case MSG_REMOVE_CONTAINER:
                    detachFromContainerSafely(getRenderView());
                    break;
                case MSG_INIT_HYPLAYER:
                    initHyPlayer();
                    break;
                case MSG_UPDATE_LIVEVOD_URL:
                    updateLiveVodUrl((String) msg.obj);
                    break;
                default:
                    break;

            }
            KLog.debug(TAG, "TestS playerInner end msg.what[%s],[%s]",
                    msg.what, KiwiVideoPlayerProxy.this);
        }
    }

    /**
     * Base for the per-status handlers. dispatch routes by event, and each subclass decides what
     * that event means in its status; an empty override drops the event.
     */
    public abstract class Status {
        public void dispatch(PlayAction playAction) {
            switch (playAction.event) {
                case PLAY:
                    handlePlay(playAction);
                    break;
                case PAUSE:
                    handlePause(playAction);
                    break;
                case IDLE:
                    handleIdle(playAction);
                    break;
                case ERROR_IDLE:
                    handleErrorIdle(playAction);
                    break;
                case BUFFERING_PAUSE:
                    handleBufferingPause(playAction);
                    break;
                default:
                    break;
            }
        }

        public abstract void handleBufferingPause(PlayAction playAction);

        public abstract void handleErrorIdle(PlayAction playAction);

        public abstract void handleIdle(PlayAction playAction);

        public abstract void handlePause(PlayAction playAction);

        public abstract void handlePlay(PlayAction playAction);

    }

    /**
     * From idle, any play or pause request starts the player. ERROR_IDLE is ignored, and IDLE
     * clears queued actions and releases again.
     */
    public class IdleStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {

        }

        @Override
        public void handleIdle(PlayAction playAction) {
            QueueEx.clear(pendingActions);
            releaseInner(false, 0, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

    }

    /**
     * Play and pause requests are queued for notifyPrepared. Idle and error requests both release
     * into ERROR_IDLE with the given extra.
     */
    public class PreparingStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            QueueEx.offer(pendingActions, playAction);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {
            QueueEx.offer(pendingActions, playAction);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            QueueEx.offer(pendingActions, playAction);
        }
    }

    /**
     * A request with a position seeks. Without one, a PAUSE action posts BUFFERING_PAUSE and a
     * PLAY action posts BUFFERING_PLAY, both with extra 3. The BUFFERING_PAUSE event that
     * handlePause sends is ignored here.
     */
    public class PreparedStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, 0, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {

        }

        @Override
        public void handlePause(PlayAction playAction) {

            if (playAction.hasPosition) {
                seekInner(playAction.position, playAction.extra);
            } else {
                updatePlayerStatus(PlayerStatus.BUFFERING_PAUSE, 3);
            }
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekWithStatus(playAction.position, playAction.extra);
            } else {
                updatePlayerStatus(PlayerStatus.BUFFERING_PLAY, 3);
            }
        }
    }

    /**
     * Pause and buffering-pause both pause the engine, and a request with a position seeks in
     * place. A plain play only re-announces the current status with extra 11.
     */
    public class PlayStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {
            pausePlayer(playAction.extra);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            //如果seek到一半，又不播放，应该停在seek的位置
            if (playAction.hasPosition) {
                seekInner(playAction.position, playAction.extra);
            } else {
                pausePlayer(playAction.extra);
            }
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekWithStatus(playAction.position, playAction.extra);
            } else {
                notifyPlayStateInMainThread(playerStatus, 11);
            }
        }
    }


    /**
     * Play resumes through startPlayer and ignores any position. A pause with a position seeks and
     * stays paused; without one it re-announces with extra 10. BUFFERING_PAUSE is ignored.
     */
    public class PauseStatus extends Status {

        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {

        }

        @Override
        public void handlePause(PlayAction playAction) {
            //如果seek到一半，又不播放，应该停在seek的位置
            if (playAction.hasPosition) {
                seekInner(playAction.position, playAction.extra);
            } else {
                notifyPlayStateInMainThread(playerStatus, 10);
            }
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            startPlayer(playAction.extra);
        }

    }

    /**
     * A BUFFERING_PAUSE event only changes status, without touching the engine; infoListener
     * pauses the engine when buffering ends.
     */
    public class BufferingPlayStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {
            updatePlayerStatusInner(PlayerStatus.BUFFERING_PAUSE, playAction.extra);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekInner(playAction.position, playAction.extra);
            } else {
                pausePlayer(playAction.extra);
            }
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekWithStatus(playAction.position, playAction.extra);
            } else {
                startPlayer(playAction.extra);
            }
        }
    }

    /**
     * Behaves like BufferingPlayStatus, except that the BUFFERING_PAUSE event is ignored because
     * the status already records the pause.
     */
    public class BufferingPauseStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {

        }

        @Override
        public void handlePause(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekInner(playAction.position, playAction.extra);
            } else {
                pausePlayer(playAction.extra);
            }
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            if (playAction.hasPosition) {
                seekWithStatus(playAction.position, playAction.extra);
            } else {
                startPlayer(playAction.extra);
            }
        }
    }

    /**
     * Play and pause requests both restart through tryStartPlayerInner. For a finished HY stream
     * that means seeking to the requested position, clamped to at least 0.
     */
    public class CompletedStatus extends Status {

        @Override
        public void handleErrorIdle(PlayAction playAction) {
            releaseInner(true, playAction.extra, false);
        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {

        }

    }

    /**
     * Works like IdleStatus, except that IDLE releases with the given extra and leaves queued
     * actions in place.
     */
    public class ErrorIdleStatus extends Status {
        @Override
        public void handleErrorIdle(PlayAction playAction) {

        }

        @Override
        public void handleIdle(PlayAction playAction) {
            releaseInner(false, playAction.extra, false);
        }

        @Override
        public void handleBufferingPause(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handlePause(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }

        @Override
        public void handlePlay(PlayAction playAction) {
            tryStartPlayerInner(playAction.extra, playAction.position);
        }
    }
}
