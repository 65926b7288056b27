/*
 * Tracks one HYRtcPlayerImp per stream name in mPlayerMap, and every map access in the methods
 * shown happens under mLock. setConfig must be called before startPlay, because startPlay needs
 * the config. startPlay builds and starts a player only for names that are not already playing,
 * notifies the event handler and reports each stream's config. It then sends one combined native
 * start request for all new streams and marks them as playing. Stopping sends a native stop for
 * each stream id, releases the player and removes it from the map. release does the same for every
 * stream.
 */
package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYMultiPlayer;
import com.dallevex.sdk.newapi.Rtc.HYPlayerConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HYMultiPlayerImp extends HYMultiPlayer {
    private static final String TAG = "HYSDK/HYMultiPlayerImp";

    private IHYRtcEventHandler mRtcEventHandler = null;
    private HYPlayerConfig mConfig;
    /**
     * Keyed by stream name, so a name is present exactly while its player is playing; holds at
     * most one player per name.
     */
    private Map<String, HYRtcPlayerImp> mPlayerMap = new HashMap<>();

    private HYPlayerInitParam mInitParam;
    private final Object mLock = new Object();
    private String mDescription;

    public HYMultiPlayerImp(HYPlayerInitParam param) {
        // Appended to every log line so that log output from different instances can be told
        // apart.
        mDescription = " HYMultiPlayerImp@" + hashCode();
        mInitParam = param;
        YCLog.info(TAG, "constructor: " + mDescription);
    }


    /**
     * 释放相关资源
     */
    @Override
    public void release() {
        stopPlayAllStream();
        YCLog.info(TAG, "release" + mDescription);
    }


    @Override
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler) {
        YCLog.info(TAG, "setHYRtcEventHandler " + eventHandler);
        mRtcEventHandler = eventHandler;
    }

    @Override
    public void setConfig(HYPlayerConfig config) {
        mConfig = config;
    }

    @Override
    public void startPlay(String[] streamNames, HYConstant.LINK_MIC_TYPE useCase, String description) {
        // The config feeds each player and the codec, coderate, client type and game id of the
        // combined start request, so without it nothing is started.
        if (mConfig == null) {
            YCLog.error(TAG, "startPlay config is null");
            return;
        }

        // A null description becomes an empty string, which is passed to every new player and to
        // the native start request.
        String appSysName = description == null ? "" : description;
        YCLog.info(TAG, "startPlay useCase:" + useCase + ", streamSize:" + (streamNames != null?streamNames.length:0)
                + " appSysName: " + appSysName + mDescription);

        // Only players created in this call are collected, so the combined start request and the
        // play flags cover new streams only.
        ArrayList<HYRtcPlayerImp> newPlayers = new ArrayList<>();
        Map<String, Long> streamToStreamIdMap = new HashMap<>();
        synchronized (mLock) {
            for (String streamName : streamNames) {
                // Skips names that are already playing, and also repeats within the array, because
                // the first occurrence is put into the map during this loop; for example,
                // ["a","a"] creates one player.
                if (mPlayerMap.containsKey(streamName)) { // 本streamName已经播放，忽略
                    continue;
                }

                HYRtcPlayerImp player = new HYRtcPlayerImp(mInitParam);
                newPlayers.add(player);

                // The id comes from the stream name with a second argument of 0; it is stored on
                // the player and used again by both stop methods.
                long streamId = HYMedia.getInstance().generateStreamId(streamName, 0);
                player.setStreamName(streamName);
                player.setAppSysName(appSysName);
                player.setStreamId(streamId);
                player.setStreamConfig(mConfig);
                player.setConfig(mConfig);
                player.startMediaPlayer();

                mPlayerMap.put(streamName, player);
                streamToStreamIdMap.put(streamName, streamId);

                if (mRtcEventHandler != null) {
                    // This runs inside the lock and before the combined start request, so the
                    // handler gets the player before its play flag is set.
                    mRtcEventHandler.onHYMultiPlayerCreated(streamName, player);
                }

                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(streamId, 1, mConfig.toString()));
            }

            // If every name was skipped, no native start request is sent.
            if (newPlayers.size() > 0) {
                // Mask is 0 for H264 and 1 for any other codec type.
                int mask = mConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 ? 0 : 1;
                // native 部分合并为一次startHuyaStream调用
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(0L, streamToStreamIdMap, useCase.getValue(),
                        mConfig.getCoderate(), mConfig.getClientType(), appSysName, mask, mConfig.getGameId(), 0L));

                for (HYRtcPlayerImp player : newPlayers) {
                    // The play flag is set only after the native start request has been issued.
                    player.updatePlayFlag(true);
                }
            }
        }
    }


    @Override
    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYRtcPlayerImp player = mPlayerMap.get(streamName);
                // The native stop uses the id stored at startPlay and is sent before the player is
                // released.
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();

                mPlayerMap.remove(streamName);
                YCLog.info(TAG, "stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                // An unknown name is only logged; nothing else changes.
                YCLog.warn(TAG, "stopPlay error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    @Override
    public void stopPlayAllStream() {
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            // Iterates the values and clears the map afterwards instead of removing entries during
            // the loop, which would throw ConcurrentModificationException.
            for (HYRtcPlayerImp player : mPlayerMap.values()) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();
            }

            mPlayerMap.clear();
        }
    }

    @Override
    public void muteAudio(String streamName, boolean mute) {

        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYRtcPlayerImp player = mPlayerMap.get(streamName);
                // Mute applies only to a stream that is currently in the map.
                player.setMute(mute);

                YCLog.info(TAG, "muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "muteAudio error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    @Override
    protected void finalize(){
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }
}
