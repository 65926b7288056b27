package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's video play report (ad services are not rebuilt): sound state,
 * played position and duration in milliseconds.
 */
public class HyAdVideoParam {
    private final int soundState;
    private long curPosition;
    private final long duration;

    private HyAdVideoParam(int soundState, long curPosition, long duration) {
        this.soundState = soundState;
        this.curPosition = curPosition;
        this.duration = duration;
    }

    public static HyAdVideoParam create(int soundState, long curPosition, long duration) {
        return new HyAdVideoParam(soundState, curPosition, duration);
    }

    public long getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }
}
