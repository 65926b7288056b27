/*
 * Runs one streaming session through up to two SDK players: a main HYLivePlayer for video, local
 * and private streams, and a separate audio player for FLAC streams, which startPlay binds to the
 * main player through bindAudioStream. Most public calls post their work to the supplied handler,
 * so creating, starting, stopping and pausing the players and changing the listeners all run in
 * submission order on that handler's thread, while view attach and detach go through
 * runOnMainThread. SDK callbacks update the shared playState and audioState bit values and are
 * re-posted to the handler before they fan out to every IFigLivePlayerListener. A usual order is
 * attachVideoLayout, addListener, startPlay (which creates or reuses a player through
 * setupPlayer), pausePlay and resumePlay as needed, and finally stopPlay or release.
 */
package com.dallevex.fig.gamingroom.impl.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYOBPlayer;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FigLivePlayer {
    /**
     * Player for the video, local and private streams. releaseMainPlayer leaves it set, so it is
     * cleared only by stopPlay(true) and release.
     */
    public HYLivePlayer mainPlayer;
    /**
     * Exists only while a FLAC stream is active. createPlayerInternal releases it on every path
     * before it creates a new player.
     */
    public HYLivePlayer audioPlayer;
    /**
     * Queue that runs the posted work; the players, the state values and the listener list are
     * read and changed in tasks on this handler.
     */
    public Handler handler;
    public long playerId;
    public int videoWidth;
    public int videoHeight;
    /**
     * Layout that holds the SDK's video surface, found or created by attachVideoLayoutInternal and
     * cleared by releaseVideoPlayer or detachVideoLayout.
     */
    public HYMVideoLayout videoLayout;
    /**
     * Container passed to attachVideoLayout; its type decides which LayoutParams
     * createLayoutParams builds.
     */
    public ViewGroup playerContainer;
    /**
     * Last requested mute value, kept so that startPlay can apply it again to a player it has just
     * created.
     */
    public boolean muted;
    /**
     * VR style that the current main player was created with; shouldCreatePlayer compares it with
     * the new config to decide whether the player can be reused.
     */
    public int videoStyle;
    // 状态位：1 初始，2 已创建，4 加载中，8 播放中，0x10 结束，0x20 暂停
    public int playState = 1;
    /**
     * Uses the same values as playState, but tracks the audio side, which can stop on its own
     * after a failed FLV status.
     */
    public int audioState = 1;
    /**
     * Cached so that setupPlayer can apply it again to a new player; createPlayerInternal resets
     * it and useAsteroid to false when the config has no VR style.
     */
    public boolean useDoubleScreen;
    public boolean useAsteroid;
    /**
     * Applied by setupPlayer and setScaleModeAsync, and only while a video layout exists.
     */
    public HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
    /**
     * Set to false after the hardware decoder is reported as unsupported; from then on
     * trySwitchDecoder(true) always returns false.
     */
    public boolean videoRenderable = true;
    /**
     * While true, the next size callback notifies listeners even if the size has not changed;
     * resizePlayerContainer clears it once the layout has been applied.
     */
    public boolean needsLayout = false;

    /**
     * Plain ArrayList that addListener and removeListener change inside handler tasks, and that
     * the callback fan-outs iterate there as well.
     */
    public List<IFigLivePlayerListener> listeners = new ArrayList<>();
    /**
     * Only logs the first rendered frame; the task it then posts does nothing.
     */
    public HYMediaPlayer.OnMonitorListener monitorListener = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(int frameIndex, long time) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onFirstFrameRendering frameIndex=%d, time=%d", frameIndex, time);
            handler.post(new Runnable() {

                @Override
                public void run() {
                }

            });
        }

    };
    /**
     * Caches the decoded video size and reports it; both steps run on the handler so they stay in
     * order with the rest of the state.
     */
    public HYMediaPlayer.OnVideoSizeListener videoSizeListener = new HYMediaPlayer.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "onVideoSizeChanged mResizePlayerContainer=%b, curWidth=%d, curHeight=%d, newWidth=%d, newHeight=%d", needsLayout, videoWidth, videoHeight, width, height);
                    // With videoWidth=1280, videoHeight=720 and needsLayout true, a second
                    // 1280x720 callback still notifies the listeners; with needsLayout false only
                    // a new size does.
                    if (needsLayout || width != videoWidth || height != videoHeight) {
                        videoWidth = width;
                        videoHeight = height;
                        for (IFigLivePlayerListener listener : listeners) {
                            listener.onVideoSizeChanged(videoWidth, videoHeight);
                        }
                    }
                }

            });
        }

    };

    /**
     * onSeiData is the only one of the three callbacks that reaches the listeners;
     * onSeiDataAndType and onSeiDataEx ignore their data.
     */
    public HYMediaPlayer.OnSeiDataListener seiDataListener = new HYMediaPlayer.OnSeiDataListener() {

        @Override
        public void onSeiDataAndType(byte[] seiData, int type, int offset, int size, int sessionId) {

        }

        @Override
        public void onSeiData(final byte[] seiData, final int type, final int offset, final int size, final int sessionId) {

            FigLogManager.INSTANCE.info("SamPark", "onSeiData");

            handler.post(new Runnable() {

                @Override
                public void run() {
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onSeiData(seiData, type, offset, size, sessionId);
                    }
                }

            });

        }

        @Override
        public void onSeiDataEx(byte[] bytes) {

        }

    };

    /**
     * Listener for the FLAC audio player. It only forwards FLV status, and unlike the main
     * listener it does not mark audio as stopped when a status fails.
     */
    public HYLivePlayerListenerAdapter audioPlayerListener = new HYLivePlayerListenerAdapter() {
        @Override
        public void onFlvOverHttpStatus(final int delayTimeMs, final int flvId, final int status, final int errorCode, final byte[] extendData, final int extendDataLen) {
            super.onFlvOverHttpStatus(delayTimeMs, flvId, status, errorCode, extendData, extendDataLen);
            FigLogManager.INSTANCE.info("FigLivePlayer", "onFlacOverHttpStatus flvId=%d, status=%d, httpCode=%d", flvId, status, errorCode);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onFlvOverHttpStatus(delayTimeMs, flvId, status);
                    }
                }
            });
        }
    };

    /**
     * Main player's callbacks. Most of them post to the handler and then call every listener;
     * onError and onVideoSendAbnormality act on the SDK's calling thread.
     */
    public HYLivePlayerListenerAdapter mainPlayerListener = new HYLivePlayerListenerAdapter() {

        @Override
        public void onStatistic(String streamType, String[] keys, String[] values) {
            FigLogManager.INSTANCE.warn("FigLivePlayer", "onStatistic metricName=$metricName");
        }

        @Override
        public void onPlayStatus(HYLivePlayer hyLivePlayer, int status) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onPlayStatus, status: %d", status);
        }

        @Override
        public void onPrivateVideoStageTime(Map<Integer, Long> eventMap) {

            super.onPrivateVideoStageTime(eventMap);
            // The stage-time map is handed to the listeners as the SDK passed it.
            handler.post(new Runnable() {


                @Override
                public void run() {

                    FigLogManager.INSTANCE.info("FigLivePlayer", "onPrivateVideoStageTime");

                    for (IFigLivePlayerListener listener : listeners) {

                        listener.onPrivateVideoStageTime(eventMap);

                    }
                }
            });
        }

        @Override
        public void onVideoStageTime(int extra1, long extra2) {
            super.onVideoStageTime(extra1, extra2);

        }

        @Override
        public void onError(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerError error) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onError, error: %s", new Object[]{error});
            // Each of the three hardware-decode failures asks for a smooth switch away from the
            // hardware decoder and then for a forced I-frame; onForceIFrame here is this adapter's
            // own override, so the listeners hear of it.
            if (error == HYConstant.LivePlayerError.HARD_DECODE_NOSUPPORT) {
                switchDecoder(false, true);
                // Set on the callback thread, not on the handler, and never set back to true
                // within this class.
                videoRenderable = false;
                onForceIFrame();
            } else if (error == HYConstant.LivePlayerError.HARD_DECODE_ERROR) {
                switchDecoder(false, true);
                onForceIFrame();
            } else if (error == HYConstant.LivePlayerError.CODEC_EXCEPTION) {
                switchDecoder(false, true);
                onForceIFrame();
            } else if (error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_NOSUPPORT ||
                    error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                // HEVC hardware failures do not switch decoders here; the listeners decide what to
                // do.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (IFigLivePlayerListener listener : listeners) {
                            listener.onHevcDecodeError();
                        }
                    }
                });
            } else if (error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_BEFORE_ERROR) {
                if (hyLivePlayer.getConfig().getCoderate() == 0) {
                    if (hyLivePlayer.getConfig() instanceof FigLivePlayerConfig) {
                        ((FigLivePlayerConfig) hyLivePlayer.getConfig()).getOriginBitrate();
                    }
                }
            } else if (error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_AFTER_ERROR) {
                if (hyLivePlayer.getConfig().getCoderate() == 0) {
                    if (hyLivePlayer.getConfig() instanceof FigLivePlayerConfig) {
                        ((FigLivePlayerConfig) hyLivePlayer.getConfig()).getOriginBitrate();
                    }
                }
            } else if (error == HYConstant.LivePlayerError.SOFT_DECODE_NOSUPPORT ||
                    error == HYConstant.LivePlayerError.SOFT_HEVC_DECODE_NOSUPPORT) {
                // 软解失败不做处理
            }
        }

        @Override
        public void onAudioRenderVolume(final long mpUid, final int volume) {
            super.onAudioRenderVolume(mpUid, volume);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Volume is reported only while the current main player plays an HY_PRIVATE
                    // stream, checked on the handler at delivery time.
                    if (mainPlayer != null && mainPlayer.getConfig() != null
                            && mainPlayer.getConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                        FigLogManager.INSTANCE.debug("FigLivePlayer", "onAudioRenderVolume uid=%d, volume=%d", mpUid, volume);
                        for (IFigLivePlayerListener listener : listeners) {
                            listener.onAudioRenderVolume(mpUid, volume);
                        }
                    }
                }
            });

        }

        @Override
        public void onLanPlayerLoginStatus(HYLivePlayer hyLivePlayer, String s, int i, IHYLivePlayerEventHandler.LanPlayerLoginStatus lanPlayerLoginStatus, long l) {
            // Posted so that the log line stays in order with the other player events.
            handler.post(() -> FigLogManager.INSTANCE.info(
                    "FigLivePlayer",
                    "onLanPlayerLoginStatus, ip: %s, port: %s, status: %s, streamId: %s, ",
                    s, i, lanPlayerLoginStatus, l)
            );
        }

        @Override
        public void onPlayEvent(HYLivePlayer hyLivePlayer, final HYConstant.LivePlayerPlayEventType playerPlayEventType) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "onPlayEvent, status: %s", playerPlayEventType);
                    // The four events map to the state helpers: render start and stop move
                    // playState to playing or loading, audio arrival sets the playing bit in
                    // audioState, and the start of the video stream attaches the view once more.
                    switch (playerPlayEventType) {
                        case VIDEO_RENDER_START:
                            onPlayBegin();
                            break;
                        case VIDEO_RENDER_STOP:
                            onRenderStop();
                            break;
                        case AUDIO_STREAM_ARRIVE:
                            onAudioStreamArrive();
                            break;
                        case VIDEO_STREAM_START:
                            attachVideoPlayerAsync();
                            break;
                    }
                }
            });
        }

        @Override
        public void onFlvOverHttpStatus(int delayTimeMs, final int flvId, final int status, int errorCode, byte[] extendData, int extendDataLen) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onFlvOverHttpStatus flvId=%d, status=%d, httpCode=%d", flvId, status, errorCode);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only status 0 or 10 counts as success; a status of 3, for example, still
                    // reaches the listeners and then moves audioState to stopped.
                    boolean isOk = status == 0 || status == 10;
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onFlvOverHttpStatus(delayTimeMs, flvId, status);
                    }
                    if (!isOk) {
                        onAudioStreamStop();
                    }

                    if (mainPlayer != null && mainPlayer.getConfig() != null && extendData == null) {
                    }
                }
            });

        }

        @Override
        public void onForceIFrame() {
            super.onForceIFrame();
            // Called directly by the SDK and also by onError above; both routes fan out on the
            // handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "onForceIFrame");
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onForceIFrame();
                    }
                }
            });
        }

        @Override
        public void onNoVideoInfo(int nofityReason) {
            super.onNoVideoInfo(nofityReason);
            FigLogManager.INSTANCE.info("FigLivePlayer", "onNoVideoInfo reason=%s", nofityReason);
        }

        @Override
        public void onSwitchStreamResult(HYLivePlayer livePlayer, final boolean isSucc, YCMessage.SwitchStreamResult.ErrorCode errorCode, final boolean autoBitrate, final int newRate) {
            super.onSwitchStreamResult(livePlayer, isSucc, errorCode, autoBitrate, newRate);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "onSwitchStreamResult, result=%s, errCode=%s, autoBitrate=%s, curBitrate=%s",
                            isSucc, errorCode.toInt(), autoBitrate, newRate);
                    // A successful switch is treated as render start, which sets the playing bit
                    // before the listeners get the result.
                    if (isSucc) {
                        onPlayBegin();
                    }
                    // Assumes the player's config is the FigLivePlayerConfig that setupPlayer set.
                    FigLivePlayerConfig info = (FigLivePlayerConfig) livePlayer.getConfig();
                    // isError is true when the error code lies in the inclusive range from
                    // kkTargetStreamNotExist to kOpenNewStreamFailed.
                    boolean isError = errorCode.toInt() >= YCMessage.SwitchStreamResult.ErrorCode.kkTargetStreamNotExist.toInt() &&
                            errorCode.toInt() <= YCMessage.SwitchStreamResult.ErrorCode.kOpenNewStreamFailed.toInt();
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onSwitchStreamResult(info, isSucc, isError, autoBitrate, newRate);
                    }
                }
            });
        }

        @Override
        public void onVideoMetaInfoNotify(int width, int height) {
            super.onVideoMetaInfoNotify(width, height);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onVideoMetaInfo(width, height);
                    }
                }
            });
        }


        @Override
        public void onVideoSendAbnormality(int type, long total_send, long total_recv, int avgSendBitrate, int avgRecvBitrate,
                                           Map<Byte, Integer> m_send_err_details, Map<Byte, String> m_send_err_custom_details) {
            super.onVideoSendAbnormality(type, total_send, total_recv, avgSendBitrate, avgRecvBitrate, m_send_err_details, m_send_err_custom_details);
            switch (type) {
                case YCMessage.SendAbnormality.TYPE_AUDIO_DIAGNOSE:
                case YCMessage.SendAbnormality.TYPE_VIDEO_DISCONTINUITY:
                case YCMessage.SendAbnormality.TYPE_AV_OUTSYNC:
                case YCMessage.SendAbnormality.TYPE_BLANK_SCREEN:
                    break;
            }
        }

        @Override
        public void onNetworkStatus(final boolean isDelay, final int rtt, final int loss) {
            super.onNetworkStatus(isDelay, rtt, loss);
            // The network state is forwarded unchanged; this class keeps none of it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "onNetworkStatus isBad=%s, rtt=%s, lossRate=%s", isDelay, rtt, loss);
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onNetworkStatus(isDelay, rtt, loss);
                    }
                }
            });
        }

        @Override
        public void onHYStreamTotalDelayReport(final int totalDelay) {
            super.onHYStreamTotalDelayReport(totalDelay);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.debug("FigLivePlayer", "onHYStreamTotalDelayReport totalDelay=%s", totalDelay);
                    for (IFigLivePlayerListener listener : listeners) {
                        // The SDK's total delay reaches the listeners as onStreamDelay.
                        listener.onStreamDelay(totalDelay);
                    }
                }
            });
        }

        @Override
        public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> statics) {
            super.onHYStreamDelayReport(statics);
        }

        @Override
        public void onRecvFrameStableInfo(HYLivePlayer hyLivePlayer, final int duration, final int average, final int stableFrames) {
            super.onRecvFrameStableInfo(hyLivePlayer, duration, average, stableFrames);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FigLogManager.INSTANCE.debug("FigLivePlayer", "onRecvFrameStableInfo duration=%s, avgRecvFrame=%s, stable=%s", duration, average, stableFrames);
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onRecvFrameStableInfo(duration, average, stableFrames);
                    }
                }
            });
        }

        @Override
        public void onVideoFrameLossNotify(int extra1, int extra2, int extra3, int extra4, int extra5, int extra6) {

        }

        @Override
        public void onVideoCodeType(int type) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onVideoCodeType type=%d", type);
        }

        @Override
        public void onVideoDecodeSlowNotify(final int bitRate, int reason, int costTime, int videoPoolSize, int videoPts) {
            FigLogManager.INSTANCE.info("FigLivePlayer", "onVideoDecodeSlowNotify bitRate=%d", bitRate);
            super.onVideoDecodeSlowNotify(bitRate, reason, costTime, videoPoolSize, videoPts);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (IFigLivePlayerListener listener : listeners) {
                        // Only the bitrate is passed on; reason, cost, pool size and pts appear
                        // nowhere else.
                        listener.onVideoDecodeSlowNotify(bitRate);
                    }
                }
            });
        }

        @Override
        public void onMixAudioVolume(final Map<Long, Integer> mpUidsVolume) {
            super.onMixAudioVolume(mpUidsVolume);
            FigLogManager.INSTANCE.debug("FigLivePlayer", "onMixAudioVolume mpUidsVolume=%s", mpUidsVolume);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (IFigLivePlayerListener listener : listeners) {
                        // The volume map is passed on as the SDK delivered it.
                        listener.onMixAudioVolume(mpUidsVolume);
                    }
                }
            });
        }

        @Override
        public void onVideoViewerStat(long delayTimeMs, Map<Integer, Integer> usCostTime, Map<Long, YCMessage.StreamStatInfo> speedInfo, String transportMsgId, String streamMsgId, int streamSpeed, int netDelay, String index) {
            super.onVideoViewerStat(delayTimeMs, usCostTime, speedInfo, transportMsgId, streamMsgId, streamSpeed, netDelay, index);
        }

        @Override
        public void onVideoP2PStatInfo(int totalVideoCount, int totalReqCount, int totalSuccessReqCount, long totalReqCost
                , int totalAudioCount, int totalReqAudioCount, int totalReqAudioCost
                , Map<String, Integer> videoDomainSchedCostTime
                , Map<String, Integer> audioDomainSchedCostTime
                , Map<Integer, Long> audioStageMap
                , Map<String, String> contentIdMap) {
            super.onVideoP2PStatInfo(totalVideoCount, totalReqCount, totalSuccessReqCount, totalReqCost,
                    totalAudioCount, totalReqAudioCount, totalReqAudioCost, videoDomainSchedCostTime,
                    audioDomainSchedCostTime, audioStageMap, contentIdMap);
        }

    };

    /**
     * No player is created here; createPlayer or startPlay creates one later on the handler.
     */
    public FigLivePlayer(long playerId, Handler handler) {
        FigLogManager.INSTANCE.info("FigLivePlayer", "new MultiVideoPlayer mPlayerId=%d", playerId);
        this.playerId = playerId;
        this.handler = handler;
    }


    public long getPlayerId() {
        return this.playerId;
    }

    public void createPlayer(final FigLivePlayerConfig config) {
        // Does nothing while paused. Otherwise it only creates or reuses the player; listeners and
        // the config are bound later by startPlay through setupPlayer.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isVideoPause()) {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "createPlayer isVideoPause=true");
                } else {
                    // FLAC in FLV and FLAC in P2P both go to the separate audio player.
                    boolean isFlacStream = config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM
                            || config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM;
                    createPlayerInternal(config, isFlacStream);

                }
            }
        });
    }

    public void startPlay(final FigLivePlayerConfig config) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A paused session ignores startPlay until resumePlay clears the paused bit.
                if (isVideoPause()) {
                    FigLogManager.INSTANCE.info("FigLivePlayer", "startPlay isVideoPause=true");
                    return;
                }
                // Changes the caller's config object before it is bound to the player.
                config.setEnableVideoRender(true);
                boolean isFlacStream = (config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM
                        || config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM);

                // 无缝切流：正在播放，且线路（非flac流时还有流类型）与当前播放器一致时，直接切流而不重建播放器
                boolean isSeamlessPattern = config.isSeamlessPattern() &&
                        config.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE &&
                        isVideoPlaying() && (!isFlacStream && (mainPlayer != null && mainPlayer.getConfig() != null
                        && mainPlayer.getConfig().getLineId() == config.getLineId() &&
                        mainPlayer.getConfig().getStreamType() == config.getStreamType()) ||
                        isFlacStream && (audioPlayer != null && audioPlayer.getConfig() != null
                                && audioPlayer.getConfig().getLineId() == config.getLineId()));
                if (!isSeamlessPattern) {
                    setupPlayer(config, isFlacStream);
                }
                String playUrl = config.getUrl();
                // For FLAC, audio comes from the audio player and the main player is told to use
                // that stream; the video branches below are skipped.
                if (isFlacStream) {
                    if (audioPlayer != null) {
                        audioPlayer.startPlay(playUrl, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                        if (mainPlayer != null) {
                            mainPlayer.bindAudioStream(audioPlayer);
                        }
                    }
                } else {
                    if (mainPlayer != null) {
                        // setMute2 posts another task, so the saved mute value is applied after
                        // this task has started the stream.
                        setMute2(muted);

                        // A local start connects by IP and ports rather than by URL; onRenderStop
                        // first moves the state to loading unless the session is paused.
                        if (config.isLocalPattern() == true) {
                            onRenderStop();
                            mainPlayer.startPlay(config.getIp(), config.getPorts());

                            if (config.getCloudGameInfo() != null) {
                                mainPlayer.updateCloudGameInfo(config.getCloudGameInfo());
                            }

                        } else {
                            //not local game
                            if (config.getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                                onRenderStop();
                                mainPlayer.startPlayLinkMic(playUrl, config.getLinkMicType(), "");

                                if (config.getCloudGameInfo() != null) {
                                    mainPlayer.updateCloudGameInfo(config.getCloudGameInfo());
                                }

                            } else {
                                FigLogManager.INSTANCE.info("FigLivePlayer", "startPlay isSeamlessPattern=%b, autoBitrate=%b", isSeamlessPattern, config.getAutoBitrate());

                                // Without auto bitrate, the player is given an empty stream
                                // parameter map before it starts.
                                if (!config.getAutoBitrate()) {
                                    mainPlayer.updateAllStreamParamsInAutoBitrate(new HashMap<>());
                                }

                                // With auto bitrate, a seamless switch reports play begin at once
                                // instead of waiting for the switch result.
                                if (isSeamlessPattern) {
                                    if (config.getAutoBitrate()) {
                                        onPlayBegin();
                                    }

                                    // Removes the "-nopicture" marker from the URL before the
                                    // switch.
                                    playUrl = playUrl.replace("-nopicture","");
                                    mainPlayer.switchStream(playUrl, config, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                                } else {
                                    // A full start moves the state to loading first;
                                    // VIDEO_RENDER_START later moves it to playing.
                                    onRenderStop();
                                    mainPlayer.startPlay(playUrl, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public void stopPlay(final boolean releasePlayer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FigLogManager.INSTANCE.info("FigLivePlayer", "stopPlay release=%b", releasePlayer);
                // Runs before the player is stopped or released, on both paths.
                FigLiveOMXConfig.switchOmx(true, false);
                // On the release path, onPlayEnd fires inside releaseMainPlayer only when
                // playState is above 2; playState itself is not reset here, unlike in release().
                if (releasePlayer) {
                    releaseMainPlayer();
                    mainPlayer = null;
                } else {
                    // A player that is only created (state 2) has nothing to stop, so no end event
                    // is sent.
                    if (mainPlayer != null && playState > 2) {
                        mainPlayer.stopPlay();
                        onPlayEnd();
                    }
                }
            }

        });
    }

    public void releaseAudioPlayerAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                releaseAudioPlayer();
            }
        });
    }

    public void pausePlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FigLogManager.INSTANCE.debug("FigLivePlayer", "pausePlay");
                // The old paused flag is read first, so a second pausePlay changes only the state
                // bits and does not stop the player again.
                boolean isPause = isVideoPause();
                // For playState 8 (playing): 8 & ~8 = 0, then 0 | 0x20 = 0x20, which is paused.
                playState &= ~8;
                playState |= 0x20;

                audioState &= ~8;
                audioState |= 0x20;

                // Pausing stops the stream and takes the view off the player, while keeping the
                // main player object so that resumePlay can use it again; the audio player is
                // released.
                if (!isPause) {
                    if (mainPlayer != null) {
                        mainPlayer.pause();
                        mainPlayer.stopPlay();
                        detachVideoView();
                        for (IFigLivePlayerListener listener : listeners) {
                            listener.onPause();
                        }
                    }

                    releaseAudioPlayer();
                }

            }
        });
    }

    public void resumePlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only a paused session resumes; in any other state this task does nothing.
                if (isVideoPause()) {
                    if (mainPlayer != null) {
                        mainPlayer.resume();
                        attachVideoPlayerAsync();
                    }

                    // Assigns loading outright, which clears the paused bit and every other bit;
                    // the playing bit comes back with the next render-start event.
                    playState = 4;
                    audioState = 4;
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onResume();
                    }
                }
            }
        });
    }

    public final void switchDecoder(final boolean start, final boolean smooth) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Asks the listeners in order and stops at the first one that forces hardware
                // decoding; with no listeners isForceHard stays false.
                boolean isForceHard = false;
                for (IFigLivePlayerListener listener : listeners) {
                    isForceHard = listener.ForceHardDecoder();
                    if (isForceHard) {
                        break;
                    }
                }
                // A smooth switch passes false as the second argument, so switchDecoder(false,
                // true) calls switchOmx(false, false).
                FigLiveOMXConfig.switchOmx(start, !smooth);

                for (IFigLivePlayerListener listener : listeners) {
                    listener.onSwitchDecoder(start, smooth, isForceHard);
                }
            }
        });
    }

    public boolean trySwitchDecoder(final boolean start) {
        // Turning the decoder off always succeeds; turning it on needs the OMX switch on and
        // videoRenderable still true. The result is returned at once, while the switch itself runs
        // later on the handler.
        boolean suc = true;
        if (start) {
            suc = FigLiveOMXConfig.isSwitchOn() && videoRenderable;
        }
        if (suc) {
            switchDecoder(start, false);
        }

        return suc;
    }

    public long getVideoRenderPts() {
        // Returns 0 when no main player exists; it is read on the caller's thread, not through the
        // handler.
        if (mainPlayer != null) {
            return mainPlayer.getVideoRenderPts();
        }
        return 0;
    }

    public void setScaleModeAsync(final int mode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HYConstant.ScaleMode scaleMode;
                // Maps 1 to FillParent and 2 to ClipToBounds; any other value, including 0 or a
                // negative one, means AspectFit.
                switch (mode) {
                    case 1:
                        scaleMode = HYConstant.ScaleMode.FillParent;
                        break;
                    case 2:
                        scaleMode = HYConstant.ScaleMode.ClipToBounds;
                        break;
                    default:
                        scaleMode = HYConstant.ScaleMode.AspectFit;
                        break;
                }


                if (mainPlayer != null) {
                    mainPlayer.setVideoScaleMode(videoLayout, scaleMode);
                }
                FigLivePlayer.this.scaleMode = scaleMode;

            }
        });
    }

    /**
     * The value is saved even with no player, so that startPlay can apply it later.
     */
    public void setMute2(final boolean mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                muted = mute;
                if (mainPlayer != null) {
                    mainPlayer.setMute(mute);
                }
            }
        });
    }

    public void setUseDoubleScreen2(final boolean useDoubleScreen) {
        // Posted like the other setters, so a call made before startPlay is applied before
        // setupPlayer reads the cached value.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                if (mainPlayer != null) {
                    mainPlayer.setUseDoubleScreen(useDoubleScreen);
                }
                FigLivePlayer.this.useDoubleScreen = useDoubleScreen;
            }
        });
    }

    public void setUseAsteroid2(final boolean useAsteroid) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                if (mainPlayer != null) {
                    mainPlayer.setUseAsteroid(useAsteroid);
                }
                FigLivePlayer.this.useAsteroid = useAsteroid;
            }
        });
    }

    /**
     * Called directly on the caller's thread, unlike most setters; nothing happens when no main
     * player exists. The same holds for setScale.
     */
    public void setRotate(float rx, float ry, float rz) {
        if (mainPlayer != null) {
            mainPlayer.setRotate(rx, ry, rz);
        }
    }

    public void setScale(float factor) {
        if (mainPlayer != null) {
            mainPlayer.setScale(factor);
        }
    }


    public void updateCloudGameBitrate(int cloudBitRate, int cloudFps) {
        if (mainPlayer != null && mainPlayer.getConfig() instanceof FigLivePlayerConfig) {
            // Needs a main player whose config is a FigLivePlayerConfig; it sets bitrate and frame
            // rate on the cloud-game info object that the config returns and then passes that
            // object to the player.
            HYConstant.HYCloudGameInfo cloudGameInfo =
                    ((FigLivePlayerConfig) mainPlayer.getConfig()).getCloudGameInfo();
            cloudGameInfo.mBitRate = cloudBitRate;
            cloudGameInfo.mVideoFrameRate = cloudFps;
            mainPlayer.updateCloudGameInfo(cloudGameInfo);
        }
    }

    public void addListener(final IFigLivePlayerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener that is already registered is not added again, so it never gets the
                // same callback twice.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        });
    }

    public void removeListener(final IFigLivePlayerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        });
    }

    public void release() {
        // Detaches the view through runOnMainThread when called off the main looper, and at once
        // when called on it; the player teardown is queued on the handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    releaseVideoPlayer();
                }
            });
        } else {
            releaseVideoPlayer();
        }
        // Resets size, VR flags and both state values to 1, so a later startPlay starts again from
        // the initial state. When release is called on the main thread, videoLayout is already
        // null here, unless a layout is attached again in between, so releaseMainPlayer releases
        // the player directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                releaseMainPlayer();
                videoWidth = 0;
                videoHeight = 0;
                useDoubleScreen = false;
                useAsteroid = false;
                playState = 1;
                audioState = 1;
                mainPlayer = null;
            }
        });
    }

    public void updateP2PToken2(final String token, final boolean isAudioStream) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The token goes to the audio player when isAudioStream is true and to the main
                // player otherwise; if the chosen player does not exist, it is dropped.
                if (isAudioStream && audioPlayer != null) {
                    audioPlayer.updateP2PToken(token);
                } else if (!isAudioStream && mainPlayer != null) {
                    mainPlayer.updateP2PToken(token);
                }
            }
        });
    }

    public void updateAutoBitrateStreams(final List<FigLivePlayerConfig> configs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An empty list, or no main player, leaves the player's stream set unchanged.
                if (mainPlayer != null && !configs.isEmpty()) {
                    Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> params = new HashMap<>();
                    for (FigLivePlayerConfig config : configs) {
                        HYLivePlayer.HyAutoBitrateStreamParam streamParam = new HYLivePlayer.HyAutoBitrateStreamParam();
                        streamParam.playUrl = config.getUrl();
                        streamParam.lineId = config.getLineId();
                        streamParam.codeRate = config.getCoderate();
                        streamParam.codecType = config.getCodecType();
                        streamParam.streamType = config.getStreamType();
                        streamParam.flvIpList = config.getIpList();
                        streamParam.p2pMap = config.getMap();
                        // Entries are keyed by bitrate, so configs at 500, 1000 and 500 give two
                        // entries, and the 500 entry comes from the last config.
                        params.put(streamParam.codeRate, streamParam);
                    }

                    mainPlayer.updateAllStreamParamsInAutoBitrate(params);
                }
            }
        });
    }

    public int[] getVideoSize() {
        // Returns {width, height}; each value falls back to the player's own report while the
        // cached value is 0.
        int[] videoSize = new int[2];
        videoSize[0] = resolveVideoWidth();
        videoSize[1] = resolveVideoHeight();
        return videoSize;
    }

    public View getVideoView() {
        return this.videoLayout;
    }

    /**
     * These checks test single bits. Since onRenderStop assigns 4 outright, isVideoPrepared, which
     * tests bit 2, is true after creation (state 2) and false once loading starts (state 4).
     */
    public boolean isAudioPlaying() {
        return (this.audioState & 8) != 0;
    }

    public boolean isVideoPrepared() {
        return (this.playState & 2) != 0;
    }

    public boolean isVideoPause() {
        return (this.playState & 0x20) != 0;
    }

    public boolean isVideoPlaying() {
        return (this.playState & 8) != 0;
    }

    public void notifyPlayerCreated() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Sends the cached size first when a layout still waits for sizing, so that
                // listeners can lay out before onPlayerCreated.
                if (videoWidth > 0 && videoHeight > 0 && needsLayout) {
                    for (IFigLivePlayerListener listener : listeners) {
                        listener.onVideoSizeChanged(videoWidth, videoHeight);
                    }
                }

                for (IFigLivePlayerListener listener : listeners) {
                    listener.onPlayerCreated();
                }
            }
        });

    }

    public void detachVideoLayout(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The container can be either the video layout itself or its parent; any other
                // container leaves everything attached.
                if (container != null && videoLayout != null &&
                        (container == videoLayout ||
                                container == videoLayout.getParent())) {
                    // Keeps the player that is current at handler time; the view removal happens
                    // later through runOnMainThread.
                    final HYLivePlayer livePlayer = mainPlayer;
                    FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The check is repeated because videoLayout may have been replaced or
                            // cleared between the handler task and this one.
                            if (videoLayout != null) {
                                if (container == videoLayout ||
                                        container == videoLayout.getParent()) {
                                    if (livePlayer != null) {
                                        livePlayer.removeVideoView(videoLayout);

                                    }
                                    playerContainer = null;
                                    videoLayout = null;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    public void attachVideoLayout(final Context context, final ViewGroup container) {
        // View work always goes through the main looper, either directly or through
        // runOnMainThread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    attachVideoLayoutInternal(context, container);
                }

            });

        } else {
            attachVideoLayoutInternal(context, container);
        }
    }

    public final void setupPlayer(FigLivePlayerConfig config, boolean isFlac) {
        // Precondition: after this call the player matching isFlac must be non-null, because the
        // lines below use it without a check. When createPlayerInternal reuses the existing
        // player, the listeners and config are set on it again.
        createPlayerInternal(config, isFlac);
        if (isFlac) {
            // The FLAC player gets only the audio listener and the config; no view, size or SEI
            // listeners.
            audioPlayer.setPlayerListener(audioPlayerListener);
            audioPlayer.setConfig(config);
        } else {
            // Sets the four SDK listeners before the config, so callbacks from the new stream
            // reach this object.
            mainPlayer.setPlayerListener(mainPlayerListener);
            mainPlayer.setMonitorListener(monitorListener);
            mainPlayer.setVideoSizeListener(videoSizeListener);
            mainPlayer.setSeiDataListener(seiDataListener);
            FigLogManager.INSTANCE.info("SamPark", "setSeiDataListener");
            mainPlayer.setConfig(config);
            mainPlayer.setUseDoubleScreen(useDoubleScreen);
            mainPlayer.setUseAsteroid(useAsteroid);
            if (videoLayout != null) {
                mainPlayer.setVideoScaleMode(videoLayout, scaleMode);
            }
            // Attaches through runOnMainThread, so a layout attached earlier gets the new player's
            // surface.
            attachVideoPlayerAsync();
        }
    }

    public final void createPlayerInternal(FigLivePlayerConfig info, boolean isAudioStream) {
        // Every path releases the audio player: directly, or through releaseMainPlayer, which
        // releases it at its end. The main player is torn down only when it cannot be reused.
        if (isAudioStream) {
            releaseAudioPlayer();
        } else if (shouldCreatePlayer(false, info.getVrStyle())) {
            releaseMainPlayer();
        } else {
            releaseAudioPlayer();
        }

        // Asked again after the release; the answer cannot change, because releaseMainPlayer
        // leaves mainPlayer and videoStyle unchanged and turns any playState above 2 into a value
        // of at least 0x10. Example: after createPlayer with style 0 (playState 2), startPlay with
        // style 0 reuses the player, while style 1 recreates it.
        if (shouldCreatePlayer(isAudioStream, info.getVrStyle())) {
            boolean isOb = info.isOBStream();

            FigLogManager.INSTANCE.info("FigLivePlayer", "createPlayerStart isOb=%s", isOb);
            HYPlayerInitParam param = new HYPlayerInitParam();
            boolean isOmxOn = FigLiveOMXConfig.isSwitchOn();
            // Both the HEVC and the general hardware decoding flags follow the OMX switch at
            // creation time.
            param.enableHevcHardwareDecoder = param.enableHardwareDecoder = isOmxOn;
            param.enableAudioMode = isAudioStream;
            // 根据配置则决定是否开启
            param.enablePluginFilter = info.isEnablePluginFilter();
            //init enableLowdelayMode field
            param.enableLowdelayMode = info.isEnableDecoderLowDelayMode();
            //init enableDecodeAutoMode field
            param.enableDecodeAutoMode = info.isEnableDecodeAutoMode();
            param.vrStyle = getVRStyle(info.getVrStyle());
            param.enableVRMode = param.vrStyle != null;
            param.viewType = info.isUseTextureView() ? HYConstant.PlayerViewType.TextureView :
                    HYConstant.PlayerViewType.SurfaceView;
            // A non-VR player cannot keep the double-screen or asteroid mode.
            if (param.vrStyle == null) {
                useDoubleScreen = false;
                useAsteroid = false;
            }

            FigLogManager.INSTANCE.info("FigLivePlayer", "createPlayer param=%s", param);
            if (isAudioStream) {
                audioPlayer = isOb ? HYOBPlayer.create(param) : HYLivePlayer.create(param);
            } else {
                // Both state values are set to created before the new player exists;
                // shouldCreatePlayer later reads this to allow reuse.
                playState = 2;
                audioState = 2;
                if (!listeners.isEmpty()) {
                    for (IFigLivePlayerListener l : listeners) {
                        if (l != null) {
                            l.onVideoStyleChanged(info.getVrStyle());
                            // Every listener is asked for a surface and told the style, but only
                            // the first non-null surface is used.
                            Surface surface = l.createExternalSurface();
                            if (surface != null && param.externalSurface == null) {
                                param.externalSurface = surface;
                            }
                        }
                    }
                }
                // OB streams use HYOBPlayer; any other stream uses a plain HYLivePlayer, for audio
                // and video alike.
                mainPlayer = isOb ? HYOBPlayer.create(param) : HYLivePlayer.create(param);
            }

            FigLogManager.INSTANCE.info("FigLivePlayer", "createPlayerEnd isOb=%s ", isOb);
            // Recorded only when a player was actually created, so a reused player keeps its
            // original style.
            videoStyle = info.getVrStyle();
        }
    }

    public final HYConstant.VRStyle getVRStyle(int videoStyle) {
        // Only 1, 3, 5, 8, 10 and 12 map to a VR style; any other value returns null, which turns
        // VR mode off in createPlayerInternal.
        HYConstant.VRStyle vrStyle = null;
        if (videoStyle == 1) {
            vrStyle = HYConstant.VRStyle.panoramic360;
        } else if (videoStyle == 5) {
            vrStyle = HYConstant.VRStyle.panoramic360_3d_topbottom;
        } else if (videoStyle == 3) {
            vrStyle = HYConstant.VRStyle.panoramic360_3d_leftright;
        } else if (videoStyle == 8) {
            vrStyle = HYConstant.VRStyle.panoramic180;
        } else if (videoStyle == 12) {
            vrStyle = HYConstant.VRStyle.panoramic180_3d_topbottom;
        } else if (videoStyle == 10) {
            vrStyle = HYConstant.VRStyle.panoramic180_3d_leftright;
        }
        return vrStyle;
    }

    public final void attachVideoLayoutInternal(Context context, ViewGroup videoLayout) {
        if (null != context && null != videoLayout) {
            HYMVideoLayout targetVideoLayout;
            // The parameter named videoLayout is the container and shadows the field;
            // this.videoLayout below is the field.
            playerContainer = videoLayout;
            // A container that is already an HYMVideoLayout is used as it is, and no layout params
            // are set on it.
            if (videoLayout instanceof HYMVideoLayout) {
                targetVideoLayout = (HYMVideoLayout) videoLayout;
            } else {
                // Reuses an HYMVideoLayout at child index 0; otherwise a new one is inserted at
                // index 0, behind the container's other children.
                if (videoLayout.getChildAt(0) instanceof HYMVideoLayout) {
                    targetVideoLayout = (HYMVideoLayout) playerContainer.getChildAt(0);
                } else {
                    targetVideoLayout = new HYMVideoLayout(context);
                    playerContainer.addView(targetVideoLayout, 0);
                }
                // A container type with no matching params leaves the layout's params unchanged.
                ViewGroup.LayoutParams layoutParams = createLayoutParams();
                if (layoutParams != null) {
                    targetVideoLayout.setLayoutParams(layoutParams);
                    needsLayout = true;
                }
            }
            // Attaching the same layout again does nothing; a new one is first taken off the
            // player, then stored and attached.
            if (this.videoLayout != targetVideoLayout) {
                if (mainPlayer != null && this.videoLayout != null) {
                    mainPlayer.removeVideoView(this.videoLayout);
                    this.videoLayout = null;
                }
                FigLogManager.INSTANCE.info("FigLivePlayer", "createVideoView videoLayout=%s", targetVideoLayout);
                needsLayout = true;
                this.videoLayout = targetVideoLayout;
                // While paused, the layout is only stored; resumePlay attaches the player later.
                if (!isVideoPause()) {
                    attachVideoPlayer();
                }
                // Sends the known size to the listeners again, so that the new layout can be sized
                // without waiting for a size callback.
                if (this.videoWidth > 0 && this.videoHeight > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (IFigLivePlayerListener listener : listeners) {
                                listener.onVideoSizeChanged(videoWidth, videoHeight);
                            }
                        }
                    });
                }
            }
        }
    }

    public final ViewGroup.LayoutParams createLayoutParams() {
        ViewGroup.LayoutParams layoutParams = null;
        // Any other container type gets null; then no params are set, and attachVideoPlayer does
        // not re-add a detached layout.
        if (playerContainer instanceof FrameLayout) {
            // Every type gets MATCH_PARENT in both directions; only RelativeLayout also sets
            // needsLayout here.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (playerContainer instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            needsLayout = true;
        } else if (playerContainer instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    public void removeVideoViewNow() {
        detachVideoView();
    }

    public void resizePlayerContainer(int height, int topMargin) {
        FigLogManager.INSTANCE.info("FigLivePlayer", "resizePlayerContainer mPlayerLayout=%s, height=%d, topMargin=%d",
                this.videoLayout, height, topMargin);
        FrameLayout layout = this.videoLayout;
        // Leaves the layout unchanged when there is no layout, no params, a height of 0, or the
        // same height and margin as now.
        if (layout == null) {
            return;
        }
        // The FrameLayout, RelativeLayout and LinearLayout params that createLayoutParams builds
        // all extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (height == 0) {
            return;
        }
        if (layoutParams.height == height && layoutParams.topMargin == topMargin) {
            return;
        }
        layoutParams.height = height;
        layoutParams.topMargin = topMargin;
        this.videoLayout.setLayoutParams(layoutParams);
        // Clearing the flag means later size callbacks with the same size no longer notify the
        // listeners.
        needsLayout = false;
    }

    public final int resolveVideoHeight() {
        int preValue = videoHeight;
        // Returns the cached height when it is non-zero, then the player's height, then 0; with a
        // cached 0 and a player that reports 720, it returns 720.
        return videoHeight != 0 ? preValue : (mainPlayer != null ? mainPlayer.getVideoHeight() : preValue);
    }

    public final int resolveVideoWidth() {
        int preValue = videoWidth;
        return videoWidth != 0 ? preValue : (mainPlayer != null ? mainPlayer.getVideoWidth() : preValue);
    }

    public void attachVideoPlayer() {
        try {
            // All three must exist; a call made before attachVideoLayout or startPlay does
            // nothing.
            if (mainPlayer != null && videoLayout != null && playerContainer != null) {
                // Adds a layout that was taken out of its container back at index 0, if the
                // container type has matching params.
                if (videoLayout.getParent() == null) {
                    ViewGroup.LayoutParams layoutParams = createLayoutParams();
                    if (layoutParams != null) {
                        playerContainer.addView(videoLayout, 0, layoutParams);
                    }
                }
                // An empty layout is first removed from the player so that addVideoView attaches
                // it from a clean state.
                if (videoLayout.getChildCount() == 0) {
                    mainPlayer.removeVideoView(videoLayout);
                }
                mainPlayer.addVideoView(videoLayout.getContext(), videoLayout);
            }
        } catch (Exception e) {
            // Failures are logged and not thrown, so a view error does not break playback setup.
            FigLogManager.INSTANCE.error("FigLivePlayer", "attachVideoPlayer error ", e);
        }
    }

    public final void detachVideoView() {
        // The player and layout are read when the task runs, not when it is queued.
        FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mainPlayer != null && videoLayout != null) {
                    mainPlayer.removeVideoView(videoLayout);
                }
            }
        });
    }

    public final boolean shouldCreatePlayer(boolean isAudioStream, int videoSceneType) {
        // Reuse is possible only for video, when a main player exists, playState is exactly 2
        // (created, not yet started) and the VR style is the same; audio always gets a new player.
        return isAudioStream || mainPlayer == null || playState != 2 || videoSceneType != videoStyle;
    }

    public final void onAudioStreamArrive() {
        // Clears paused and sets playing; audioState 4 becomes 4 | 8 = 12, so the loading bit
        // stays set.
        audioState = (audioState & (~0x20)) | 8;
        for (IFigLivePlayerListener listener : listeners) {
            listener.onAudioStreamArrive();
        }
    }

    public final void onAudioStreamStop() {
        // Clears playing and sets ended; 12 becomes 4 | 0x10 = 0x14.
        audioState = (audioState & (~8)) | 0x10;
        for (IFigLivePlayerListener listener : listeners) {
            listener.onAudioStreamStop();
        }
    }

    public final void onRenderStop() {
        // While paused, a stop in rendering does not report loading, so the paused state stays.
        if (!isVideoPause()) {
            playState = 4;
            audioState = 4;
            for (IFigLivePlayerListener listener : listeners) {
                listener.onPlayLoading();
            }
        }
    }

    public final void onPlayBegin() {
        // From 4 the state becomes 12; from 0x20 it becomes 8, so render start also clears the
        // paused bit.
        playState = (playState & (~0x20)) | 8;
        for (IFigLivePlayerListener listener : listeners) {
            listener.onPlayBegin();
        }
    }

    public final void onPlayEnd() {
        // Both values lose the playing bit and gain ended; 12 becomes 0x14.
        playState = (playState & (~8)) | 0x10;
        audioState = (audioState & (~8)) | 0x10;
        for (IFigLivePlayerListener listener : listeners) {
            listener.onPlayEnd();
        }
    }

    public final void attachVideoPlayerAsync() {
        // Used from SDK events and setupPlayer so that view changes always go through
        // runOnMainThread.
        FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                attachVideoPlayer();
            }
        });
    }

    public final void postRunnable(Runnable runnable) {
        // Gives the setters one entry point into the handler queue.
        handler.post(runnable);
    }

    public final void releaseMainPlayer() {
        // A created or started player is torn down; createPlayerInternal skips this call when
        // shouldCreatePlayer reuses a freshly created one. mainPlayer is not cleared here.
        if (mainPlayer != null && playState >= 2) {
            final HYLivePlayer livePlayer = mainPlayer;
            final HYMVideoLayout videoView = videoLayout;
            // Listeners are taken off first, so callbacks from the old player no longer reach this
            // object or its listeners.
            livePlayer.setPlayerListener(null);
            livePlayer.setMonitorListener(null);
            livePlayer.setVideoSizeListener(null);
            livePlayer.setSeiDataListener(null);
            // With a view, the stream is stopped at once but the view removal and the release go
            // through runOnMainThread; without one, the player is released on the current thread.
            if (videoView != null) {
                mainPlayer.stopPlay();
                FigLifecycleManager.INSTANCE.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs later on the main thread, when mainPlayer or videoLayout may
                        // already have changed. The view is removed only if this player is still
                        // current, no player is current, or the layout was swapped since; the
                        // captured player is released either way.
                        if (mainPlayer == livePlayer || mainPlayer == null || videoView != videoLayout) {
                            livePlayer.removeVideoView(videoView);
                        }
                        livePlayer.release();
                    }
                });
            } else {
                livePlayer.release();
            }
            // End and audio-stop events are sent only for a player that had started (state above
            // 2), not for one that was only created.
            if (playState > 2) {
                onPlayEnd();
                onAudioStreamStop();
            }
        }
        // Runs even without a main player, so any FLAC player is always torn down too.
        releaseAudioPlayer();
    }

    public final void releaseVideoPlayer() {
        try {
            // Removal errors are only logged; the finally block still clears both view fields.
            if (mainPlayer != null && videoLayout != null) {
                mainPlayer.removeVideoView(videoLayout);
            }
        } catch (Exception e) {
            FigLogManager.INSTANCE.error("FigLivePlayer", "releaseVideoPlayer error ", e);
        } finally {
            videoLayout = null;
            playerContainer = null;
        }
    }

    public final void releaseAudioPlayer() {
        if (audioPlayer != null) {
            // Listener off before release, and the field set to null, so calling this twice is
            // harmless.
            audioPlayer.setPlayerListener(null);
            audioPlayer.release();
            audioPlayer = null;
        }
    }
}
