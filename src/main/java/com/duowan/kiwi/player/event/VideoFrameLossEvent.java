package com.duowan.kiwi.player.event;

/**
 * Sent when the live player reports lost video frames.
 */
public class VideoFrameLossEvent {
    public final int lossCount;
    public final int threshold;
    public final int rate;

    public VideoFrameLossEvent(int lossCount, int threshold, int rate) {
        this.lossCount = lossCount;
        this.threshold = threshold;
        this.rate = rate;
    }
}
