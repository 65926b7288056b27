package com.dallevex.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the media SDK's link-mic session (a stream player SDK, not rebuilt): it keeps
 * one stand-in live player per stream name; nothing is pulled or heard.
 */
public class HYLinkMic {
    private final HYPlayerInitParam mInitParam;
    private final Map<String, HYLivePlayer> mPlayers = new LinkedHashMap<>();
    private HYLivePlayerConfig mConfig;

    private HYLinkMic(HYPlayerInitParam param) {
        mInitParam = param;
    }

    public static HYLinkMic create(HYPlayerInitParam param) {
        return new HYLinkMic(param);
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public void startPlay(String[] streamNames, int playMode, HYLinkMicListener listener, String extra) {
        for (String streamName : streamNames) {
            if (!mPlayers.containsKey(streamName)) {
                HYLivePlayer player = HYLivePlayer.create(mInitParam);
                player.setConfig(mConfig);
                mPlayers.put(streamName, player);
                if (listener != null) {
                    listener.onLivePlayerCreated(streamName, player);
                }
                player.startPlay(streamName, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            }
        }
    }

    public void stopPlayOneStream(String streamName) {
        HYLivePlayer player = mPlayers.remove(streamName);
        if (player != null) {
            player.release();
        }
    }

    public void stopPlay() {
        for (HYLivePlayer player : mPlayers.values()) {
            player.release();
        }
        mPlayers.clear();
    }

    public void muteAudio(String streamName, boolean mute) {
        HYLivePlayer player = mPlayers.get(streamName);
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void release() {
        stopPlay();
        mConfig = null;
    }
}
