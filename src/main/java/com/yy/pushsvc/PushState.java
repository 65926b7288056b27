/*
 * Holds process-wide connection state in one lazily created instance: a count of failed link
 * attempts, the current AP address and whether a link attempt is under way. Fields are volatile,
 * so a write from one thread is seen by later reads on others.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;

public class PushState {
    private volatile Integer mLinkFailedTimes = 0;

    private volatile String mApIp = "";

    private static PushState mInstance = null;

    private volatile Boolean mLinkConnecting = false;

    private PushState() {
    }

    public static PushState getInstance() {
        if (mInstance == null) {
            mInstance = new PushState();
        }

        return mInstance;
    }

    public void increaseLinkFailedTimes() {
        // Logs the value after the increment, so the log shows the new count.
        PushLog.inst().log("PushState.increaseLinkFailedTimes failed times=" + (mLinkFailedTimes + 1));
        mLinkFailedTimes++;
    }

    public int getLinkFailedTimes() {
        return mLinkFailedTimes;
    }

    public void resetLinkFailedTimes() {
        mLinkFailedTimes = 0;
    }

    public void setApIp(String apIp) {
        mApIp = apIp;
    }

    public String getApIp() {
        return mApIp;
    }

    public void setLinkConnecting(boolean connecting) {
        mLinkConnecting = connecting;
    }

    public boolean isLinkConnecting() {
        return mLinkConnecting;
    }
}
