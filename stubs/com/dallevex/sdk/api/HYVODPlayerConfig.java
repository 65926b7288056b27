package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the media SDK's VOD player settings (a renderer SDK, not rebuilt): it only
 * holds what the app sets.
 */
public class HYVODPlayerConfig {
    public int minCacheTimeInMs;
    private boolean forceIpv6;
    private boolean liveVodMode;
    private long seekPosition;
    private long startTime;
    private List<String> ipList = new ArrayList<>();

    public void setForceIpv6(boolean forceIpv6) {
        this.forceIpv6 = forceIpv6;
    }

    public boolean isForceIpv6() {
        return forceIpv6;
    }

    public void setLiveVodMode(boolean liveVodMode) {
        this.liveVodMode = liveVodMode;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }
}
