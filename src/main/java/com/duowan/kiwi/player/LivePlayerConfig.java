/*
 * Player settings that extend HYLivePlayerConfig with stream name, link-mic type, source type,
 * latency, retry, reconnect, cloud-game and debug fields, read back through getters. The
 * constructor turns on pull mode.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;

public class LivePlayerConfig extends HYLivePlayerConfig {

    public String streamName;
    public HYConstant.LINK_MIC_TYPE linkMicType;
    public int sourceType;
    public boolean lowLatency;

    /**
     * maxRetry defaults to 0 and autoReconnect to true. Neither value is checked here.
     */
    public int maxRetry = 0;
    public boolean autoReconnect = true;

    public HYConstant.HYCloudGameInfo cloudGameInfo;

    public boolean debugMode = false;


    public LivePlayerConfig() {
        setEnablePullMode(true);
    }

    public HYConstant.HYCloudGameInfo getCloudGameInfo() {
        return cloudGameInfo;
    }

    public HYConstant.LINK_MIC_TYPE getLinkMicType() {
        return linkMicType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }


    public boolean isDebugMode() {
        return debugMode;
    }

}
