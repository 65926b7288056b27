package com.dallevex.mtp.hycloudgame.base.data;

import com.duowan.taf.jce.JceStruct;

/**
 * What a connection's monitor sends: the login request under its command, then a heartbeat every
 * interval.
 */
public class MonitorInfo {
    /** Heartbeats go out every 10 s, well inside the server's heartbeat timeout. */
    public static final long HEART_BEAT_INTERVAL = 10 * 1000L;

    private final JceStruct loginReq;
    private final int connectTimeout;
    private final String command;

    public MonitorInfo(JceStruct loginReq, int connectTimeout, String command) {
        this.loginReq = loginReq;
        this.connectTimeout = connectTimeout;
        this.command = command;
    }

    public JceStruct getLoginReq() {
        return loginReq;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getCommand() {
        return command;
    }

    public long getHeartBeatInterval() {
        return HEART_BEAT_INTERVAL;
    }
}
