/*
 * Turns a list of stream configs into auto-bitrate stream parameters keyed by code rate and hands
 * the whole map to the main player in one call; run does nothing without a main player or configs.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYLivePlayer;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.List;

class UpdateAutoBitrateTask implements Runnable {
    List<LivePlayerConfig> configs;
    MultiVideoPlayer player;

    @Override
    public void run() {
        // Bail out before building anything when there is no main player to receive the map or no
        // configs to convert.
        if (player.mMainPlayer == null || ListEx.isNullOrEmpty(configs)) {
            return;
        }

        // Keyed by code rate, so the map holds at most one param per code rate.
        HashMap<Integer, HYLivePlayer.HyAutoBitrateStreamParam> autoBitrateStreamParamsList = new HashMap<>();
        for (LivePlayerConfig config : configs) {
            HYLivePlayer.HyAutoBitrateStreamParam param = new HYLivePlayer.HyAutoBitrateStreamParam();
            param.playUrl = config.getStreamName();
            param.lineId = config.getLineId();
            param.codeRate = config.getCoderate();
            param.codecType = config.getCodecType();
            param.streamType = config.getStreamType();
            param.flvIpList = config.getIpList();
            param.p2pMap = config.getMap();
            MapEx.put(autoBitrateStreamParamsList, param.codeRate, param);
        }
        player.mMainPlayer.updateAllStreamParamsInAutoBitrate(autoBitrateStreamParamsList);
    }
}
