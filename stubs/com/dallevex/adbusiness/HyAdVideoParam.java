package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's video play report (ad services are not rebuilt): sound state
 * (sent as the report's action), played position, the play time reported (the position unless
 * raised), duration in milliseconds, and the buffer count (none is counted here).
 */
public class HyAdVideoParam {
    private final int soundState;
    private long curPosition;
    private final long duration;
    private long playTime;
    private int bf;

    private HyAdVideoParam(int soundState, long curPosition, long duration) {
        this.soundState = soundState;
        this.curPosition = curPosition;
        this.duration = duration;
        this.playTime = curPosition;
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

    public long getDuration() {
        return duration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getAction() {
        return soundState;
    }

    public int getBf() {
        return bf;
    }
}
