/*
 * Throttles chunked uploads to mSpeedRate KB/s. Callers call markStart and markEnd around sending
 * one chunk, then getSleepTime gives the pause in milliseconds that makes the chunk take at least
 * its target time.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.api.MTPApi;

public class SpeedRateCalculator {
    public long mStartTime;

    public long mEndTime;

    public int chunkSize;

    //上传速度限制, kb/s
    public int mSpeedRate;

    public SpeedRateCalculator(int speed_rate, int chunk_size) {
        mSpeedRate = speed_rate;
        chunkSize = chunk_size;
    }

    public void markStart() {
        mStartTime = System.currentTimeMillis();
    }

    public void markEnd() {
        mEndTime = System.currentTimeMillis();
    }

    public long getSleepTime() {
        MTPApi.LOGGER.debug("SpeedRateCalculator", "mChunkSize: " + chunkSize + "   mSpeedRate: " + mSpeedRate + "   mStartTime: " + mStartTime + "   mEndTime: " + mEndTime);
        if (mSpeedRate == 0) {
            return 0;
        }

        if(mEndTime <= mStartTime ) {
            return 0;
        }

        long elapse =  mEndTime - mStartTime;  // ms
        // For example, 65536-byte chunks at 32 KB/s give 65536000 / 32768 = 2000 ms; a chunk sent
        // in 500 ms then sleeps 1500. A zero rate, or no elapsed time, returns 0.
        long targetElapse = (chunkSize * 1000)/(1024 * mSpeedRate); //ms
        MTPApi.LOGGER.debug("SpeedRateCalculator", "elapse: " + elapse + "   targetElapse: " + targetElapse);

        if(elapse < targetElapse) {
            long sleep = targetElapse - elapse;
            MTPApi.LOGGER.debug("SpeedRateCalculator", "sleep: " + sleep);
            return sleep;
        }

        MTPApi.LOGGER.debug("SpeedRateCalculator", "sleep: 0");
        return 0;
    }
}
