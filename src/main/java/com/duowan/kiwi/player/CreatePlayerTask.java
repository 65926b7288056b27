/*
 * Builds the player for config, unless isPlaying() (the STATE_PAUSED bit) is true. Only the two
 * FLAC-in stream types make createPlayer build the audio player instead of the main one.
 */
package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.dallevex.sdk.api.HYConstant;

public class CreatePlayerTask implements Runnable{

    public LivePlayerConfig config;
    public MultiVideoPlayer player;
    @Override
    public void run() {

        if(player.isPlaying()) {
            KLog.info(MultiVideoPlayer.TAG,"createPlayer isVideoPause=true");
            return;
        }

        boolean isFlacStream = config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM || config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM;
        player.createPlayer(config,isFlacStream);
    }
}
