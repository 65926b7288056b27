package com.guoxiaoxing.phoenix.picker;

/**
 * 第一次播完:只执行一次，只记录一次
 */
public final class ShortVideoReportHelper$1 implements Runnable {
    /**
     * The one-time limit comes from firstAfterPlaySent, not from this wrapper.
     */
    @Override // java.lang.Runnable
    public void run() {
        ShortVideoReportHelper.runFirstAfterPlay();
    }
}
