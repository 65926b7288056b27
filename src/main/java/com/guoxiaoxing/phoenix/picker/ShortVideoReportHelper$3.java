package com.guoxiaoxing.phoenix.picker;

/**
 * 播放结束
 */
public final class ShortVideoReportHelper$3 implements Runnable {
    /**
     * Sends only when params are set and the duration is in range.
     */
    @Override // java.lang.Runnable
    public void run() {
        ShortVideoReportHelper.runEndPlay();
    }
}
