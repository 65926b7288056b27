/*
 * Starts the stream described by config on a MultiVideoPlayer, returning early while isPlaying()
 * is true. Unless the seamless case holds, bindPlayerConfig first builds or reuses the player.
 * FLAC streams start the audio player and bind it to the main player. HY_PRIVATE streams start a
 * link-mic session, and all others either start normally or switch streams. The load statistic's
 * start is called before and after.
 */
package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;

import java.util.HashMap;

public class StartPlayTask implements Runnable {
    public MultiVideoPlayer player;
    public LivePlayerConfig config;
    @Override
    public void run() {

        if(player.isPlaying()){
            KLog.info(MultiVideoPlayer.TAG,"startPlay isVideoPause=true");
            return;
        }

        ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().start();
        // Enabled before binding, so the player receives it with setConfig or switchStream.
        config.setEnableVideoRender(true);

        boolean isFlacStream = config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM || config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM;

        // Same line and stream type on a rendering player: switch streams instead of rebinding
        boolean isSeamlessPattern = config.isLowLatency() && config.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE
                                    && player.isPaused()
                                    && (!isFlacStream && player.mMainPlayer != null && player.mMainPlayer.getConfig() != null && player.mMainPlayer.getConfig().getLineId() == config.getLineId() && player.mMainPlayer.getConfig().getStreamType() == config.getStreamType()
                                    || isFlacStream && player.mAudioPlayer != null && player.mAudioPlayer.getConfig() != null && player.mAudioPlayer.getConfig().getLineId() == config.getLineId());
        if(!isSeamlessPattern) {
            player.bindPlayerConfig(config, isFlacStream);
        }

        String streamName = config.getStreamName();
        if (isFlacStream) {
            // The audio player pulls the stream and is then bound to the main player, if one
            // exists.
            if( player.mAudioPlayer != null ){
                player.mAudioPlayer.startPlay(streamName, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);

                if( player.mMainPlayer != null ){
                    player.mMainPlayer.bindAudioStream(player.mAudioPlayer);
                }
            }
        }else {
            if (player.mMainPlayer != null) {
                // setMute posts to mHandler instead of applying the stored flag at once.
                player.setMute(player.mMute);
                if(player.mMainPlayer.getPlayerType() == HYConstant.PlayerType.OB_PLAYER){

                    // mTransform is set at construction, so the else branch runs only if the array
                    // was nulled; it then restores the defaults through setObTransform.
                    if(player.mTransform != null){
                        player.mMainPlayer.transformOBPlayer(player.mTransform[0],player.mTransform[1],player.mTransform[2]);
                    }else {
                        player.setObTransform(0.41f,0.31f,0.25f);
                    }
                }
                // HY_PRIVATE marks the player started through onResumed, then starts a link-mic
                // session; cloud game info is passed on when present.
                if (config.getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                    player.onResumed();
                    player.mMainPlayer.startPlayLinkMic(streamName, config.getLinkMicType(), "");
                    if (config.getCloudGameInfo() != null ) {
                        player.mMainPlayer.updateCloudGameInfo(config.getCloudGameInfo());
                    }
                } else {
                    KLog.info(MultiVideoPlayer.TAG, "startPlay isSeamlessPattern=%b, autoBitrate=%b", isSeamlessPattern, config.getAutoBitrate());
                    // Without auto bitrate, an empty parameter map is sent in place of any list
                    // given earlier by UpdateStreamParamsTask.
                    if (!config.getAutoBitrate()) {
                        player.mMainPlayer.updateAllStreamParamsInAutoBitrate(new HashMap<Integer, HYLivePlayer.HyAutoBitrateStreamParam>());
                    }

                    if (isSeamlessPattern) {
                        // With auto bitrate, RENDERING is set at once; without it,
                        // onSwitchStreamResult sets it when the switch succeeds.
                        if (config.getAutoBitrate()) {
                            player.onRenderStarted();
                        }
                        // The "-nopicture" part is removed before switching, so "abc-nopicture"
                        // becomes "abc"; normal startPlay keeps the name unchanged.
                        String newStreamName = streamName.replace("-nopicture", "");
                        player.mMainPlayer.switchStream(newStreamName, config, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                    } else {
                        // onResumed resets the state to STATE_PLAYING and fires onStart before
                        // pulling starts.
                        player.onResumed();
                        player.mMainPlayer.startPlay(streamName, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                    }
                }
            }
        }


        ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().start();
    }
}
