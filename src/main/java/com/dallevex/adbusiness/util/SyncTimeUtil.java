/*
 * Estimates the offset between the device's elapsed-realtime clock and server time from one
 * request round trip, then uses it to give server-aligned timestamps. Callers share INSTANCE: call
 * startSync before the request, endSync with the server time when the response arrives, and then
 * getSyncedTime.
 */
package com.dallevex.adbusiness.util;

import android.os.SystemClock;

public class SyncTimeUtil {

    public static final SyncTimeUtil INSTANCE = new SyncTimeUtil();
    public long mStartSyncTime;
    public long mTimeConstant = -1;

    public static SyncTimeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 根据后台下发的时间来校准时间。
     * @param serverUtcTime 服务器时间
     */
    public void endSync(long serverUtcTime) {
        if (serverUtcTime <= 0) {
            AdLogUtil.logWarn("SyncTimeUtil", "endSyncTime, invalid serverTime=" + serverUtcTime);
            return;
        }
        if (isSynced()) {
            return;
        }
        long endSyncTime = SystemClock.elapsedRealtime();
        long diff = endSyncTime - mStartSyncTime;
        // The server time is assumed to fall midway through the round trip. For example, start
        // 1000, end 1400 and server 50000 give diff 400 and a constant of 50000 + 200 - 1400 =
        // 48800, so an elapsed time of 2000 later reads 50800.
        mTimeConstant = (long) (serverUtcTime + diff / 2.0 - endSyncTime);
        long err = System.currentTimeMillis() - serverUtcTime;
        AdLogUtil.logDebug("SyncTimeUtil", "endSyncTime, endSyncTime=" + endSyncTime
                + ", cost=" + diff
                + ", mTimeConstant=" + mTimeConstant
                + ", 差值=" + err);
    }

    /**
     * 获得服务器加算后的时间
     */
    public long getSyncedTime() {
        if (isSynced()) {
            return mTimeConstant + SystemClock.elapsedRealtime();
        }
        return System.currentTimeMillis();
    }

    /**
     * 是否已经校准
     */
    public final boolean isSynced() {
        // A constant of zero or below counts as unsynced. Once synced, startSync and endSync both
        // return early, so calibration happens only once.
        return mTimeConstant > 0;
    }

    /**
     * 开始计算误差时间。
     */
    public void startSync() {
        if (isSynced()) {
            return;
        }
        mStartSyncTime = SystemClock.elapsedRealtime();
        AdLogUtil.logDebug("SyncTimeUtil", "startSyncTime, mStartSyncTime=" + mStartSyncTime);
    }
}
