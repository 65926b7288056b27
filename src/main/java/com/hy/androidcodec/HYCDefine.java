/*
 * Holds DecoderListener, a pts callback for decoded output, and two empty statistics classes.
 */
package com.hy.androidcodec;

public class HYCDefine {
    public interface DecoderListener
    {
        public void onDecodeOutSuccess(long pts);
    }

    public static class StatisticsEventType
    {
    }

    public static class StatisticsType {
    }
}
