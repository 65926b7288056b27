/*
 * Turns a list of configs into auto-bitrate stream parameters keyed by coderate and hands the
 * whole map to the main player in one call. Without a main player, or with a null or empty list,
 * it does nothing.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYLivePlayer;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateStreamParamsTask implements Runnable{
    public MultiVideoPlayer player;
    public List<LivePlayerConfig> configs;

    @Override
    public void run() {
        if (player.mMainPlayer != null && !ListEx.isNullOrEmpty(configs)) {
            Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> paramMap = new HashMap<>();
            // Each config's stream name, line id, coderate, codec, stream type, IP list and P2P
            // map are copied into one parameter object.
            for (LivePlayerConfig config : configs) {
                HYLivePlayer.HyAutoBitrateStreamParam param = new HYLivePlayer.HyAutoBitrateStreamParam();
                param.playUrl = config.getStreamName();
                param.lineId = config.getLineId();
                param.codeRate = config.getCoderate();
                param.codecType = config.getCodecType();
                param.streamType = config.getStreamType();
                param.flvIpList = config.getIpList();
                param.p2pMap = config.getMap();
                // Keyed by coderate, so a later config with the same coderate replaces an earlier
                // one. For example, three configs at rates 500, 1200 and 500 give two entries,
                // with the 500 entry taken from the third.
                MapEx.put(paramMap, param.codeRate, param);
            }
            player.mMainPlayer.updateAllStreamParamsInAutoBitrate(paramMap);
        }
    }
}
