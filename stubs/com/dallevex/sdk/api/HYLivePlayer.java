package com.dallevex.sdk.api;

import android.content.Context;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the media SDK's live stream player (a stream player/renderer SDK, not served
 * and not rebuilt). It keeps its config, listeners, view and play state so the app's player code
 * runs; no stream is pulled or decoded. A start reports to the listeners what a player reports
 * when a stream begins: the stream start, the first frame rendered, and the picture size that the
 * stream's publisher announced (a cloud machine announces each stream it starts).
 */
public class HYLivePlayer {

    /** One stream of an auto-bitrate set. */
    public static class HyAutoBitrateStreamParam {
        public String playUrl;
        public int lineId;
        public int codeRate;
        public HYConstant.CODEC_MIME_TYPE codecType;
        public HYConstant.STREAM_MODE_TYPE streamType;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
    }

    /** The streams their publishers announced: name → picture width and height. */
    private static final Map<String, int[]> STREAM_SIZES = new ConcurrentHashMap<>();

    protected final HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    private HYLivePlayerListenerAdapter mListener;
    private HYMediaPlayer.OnVideoSizeListener mSizeListener;
    private HYMVideoLayout mVideoView;
    private HYConstant.HYCloudGameInfo mCloudGameInfo;
    private String mUrl;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mMute;

    protected HYLivePlayer(HYPlayerInitParam param) {
        mInitParam = param;
    }

    public static HYLivePlayer create(HYPlayerInitParam param) {
        return new HYLivePlayer(param);
    }

    /** A publisher's stream and its picture size, as the media servers carry it; 0 × 0 ends it. */
    public static void announceStream(String name, int width, int height) {
        if (width > 0 && height > 0) {
            STREAM_SIZES.put(name, new int[]{width, height});
        } else {
            STREAM_SIZES.remove(name);
        }
    }

    public HYLivePlayerConfig getConfig() { return mConfig; }
    public void setConfig(HYLivePlayerConfig config) { mConfig = config; }
    public void setPlayerListener(HYLivePlayerListenerAdapter listener) { mListener = listener; }
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {}
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) { mSizeListener = listener; }
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {}
    public void bindAudioStream(HYLivePlayer audioPlayer) {}

    public void startPlay(String url, HYConstant.PULL_STREAM_REASON reason) {
        mUrl = url;
        mPlaying = true;
        mPaused = false;
        HYLivePlayerListenerAdapter listener = mListener;
        if (listener != null) {
            listener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
            listener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
        }
        int[] size = url == null ? null : STREAM_SIZES.get(url);
        if (mSizeListener != null && size != null) {
            mSizeListener.onVideoSizeChanged(size[0], size[1]);
        }
    }

    public void startPlay(String ip, int[] ports) {
        startPlay(ip, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    public void startPlayLinkMic(String url, HYConstant.LINK_MIC_TYPE type, String extra) {
        startPlay(url, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    public void switchStream(String url, HYLivePlayerConfig config, HYConstant.PULL_STREAM_REASON reason) {
        mConfig = config;
        startPlay(url, reason);
    }

    public void stopPlay() {
        mPlaying = false;
        mPaused = false;
    }

    public void pause() { mPaused = true; }
    public void resume() { mPaused = false; }

    public void release() {
        stopPlay();
        mListener = null;
        mSizeListener = null;
        mVideoView = null;
    }

    public void addVideoView(Context context, HYMVideoLayout view) { mVideoView = view; }

    public void removeVideoView(HYMVideoLayout view) {
        if (mVideoView == view) {
            mVideoView = null;
        }
    }

    public HYConstant.PlayerType getPlayerType() { return HYConstant.PlayerType.LIVE_PLAYER; }
    public String getStreamName() { return mUrl; }
    public void transformOBPlayer(float left, float top, float scale) {}

    /** No frame is ever decoded, so the listener gets no picture. */
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        listener.onScreenshot(null);
    }

    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public long getVideoRenderPts() { return 0L; }
    public void setMute(boolean mute) { mMute = mute; }
    public void setRotate(float x, float y, float z) {}
    public void setScale(float factor) {}
    public void setUseAsteroid(boolean on) {}
    public void setUseDoubleScreen(boolean on) {}
    public void setVideoScaleMode(HYMVideoLayout view, HYConstant.ScaleMode mode) {}
    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> params) {}
    public void updateCloudGameInfo(HYConstant.HYCloudGameInfo info) { mCloudGameInfo = info; }
    public void updateP2PToken(String token) {}
}
