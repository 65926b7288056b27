package com.guoxiaoxing.phoenix.picker;

/**
 * 第一次卡顿/暂停/加载：只执行一次，只记录一次。
 */
public final class ShortVideoReportHelper$2 implements Runnable {
    /**
     * Limited to one send by firstBufferingSent, and skipped while offline.
     */
    @Override // java.lang.Runnable
    public void run() {
        ShortVideoReportHelper.runFirstBuffering();
    }
}
