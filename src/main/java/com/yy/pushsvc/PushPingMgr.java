/*
 * Adapts the push connection's heartbeat interval, held in one lazily created shared instance.
 * While the screen is on, or before four pongs have succeeded, pings go every 30 s. With the
 * screen off, each further successful pong while probing widens the interval by one step until the
 * maximum, where probing stops and that value is recorded as stable. setApIP reacts to reconnects:
 * a new AP address restarts probing from the minimum, while the same address stops probing and
 * steps back. A recorded stable interval is sent to the server on the next successful pong.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.yy.pushsvc.msg.PushReqReportInfo;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class PushPingMgr {

    private static PushPingMgr mInstance = null;

    private PushService mPushService = null;

    /**
     * Defaults in ms: 30000 for screen-on and minimum, 270000 maximum, and 10000 for both step and
     * back-off. A value of -1 in mStablePingInterval means nothing is waiting to be reported.
     */
    private PushPingMgr() {
        minIntervalPingTimes = 4;
        mPushService = null;
        mApIP = null;
        mPingIntervalScreenOn = 30000;// 30s
        mMinPingInterval = 30000;// 30s
        mMaxPingInterval = 270000; // 4.5min
        mCurPingInterval = mMinPingInterval;
        mPingIntervalStep = 10000;// 10s
        mPingSuccTimes = 0;
        mProbingPingInterval = true;
        mPingBackOffWhenNotProbing = 10000;// 10s
        mStablePingInterval = -1;
        mReconnectTimes = 0;
        mMaxReconnectTimes = 3;
        mStartProbingPingInterval = false;
    }

    public static PushPingMgr getInstance() {
        if (mInstance == null) {
            mInstance = new PushPingMgr();
        }

        return mInstance;
    }

    /**
     * Must be called before getPingInterval or increasePingSuccTimes. While it is null,
     * getPingInterval's lookup throws inside its try and the 30000 ms screen-on interval is
     * returned.
     */
    public void setPushService(PushService pushService) {
        this.mPushService = pushService;
    }

    /**
     * Nothing changes on the first call or when either address is null, but the new address is
     * still stored. On a different address, one step below the current interval becomes the stable
     * value if it is at least the minimum (current 60000 with step 10000 gives 50000). Probing
     * then restarts from the minimum with the success count cleared.
     */
    public void setApIP(String nowApIP) {
        if (nowApIP != null && mApIP != null) {
            if (!nowApIP.equals(mApIP)) {
                PushLog.inst().log("PushPingMgr.setApIP ap ip changed");
                long lastPingInterval  = this.mCurPingInterval - mPingIntervalStep;
                if (lastPingInterval >= this.mMinPingInterval) {
                    this.mStablePingInterval = lastPingInterval;
                }
                this.mProbingPingInterval = true;
                this.mStartProbingPingInterval = false;
                this.mPingSuccTimes = 0;
                this.mCurPingInterval = mMinPingInterval;
            } else {
                // Same address: count a reconnect, stop probing and fall back one step, floored at
                // the minimum. Current 60000 becomes 50000; current 30000 gives 20000, which
                // leaves the stable value untouched and keeps the interval at 30000.
                if (nowApIP.equals(mApIP)) {
                   this.mProbingPingInterval = false;
                   this.mReconnectTimes = this.mReconnectTimes + 1;
                   long lastPingInterval = this.mCurPingInterval - mPingIntervalStep;
                   if (lastPingInterval >= this.mMinPingInterval) {
                       this.mStablePingInterval = lastPingInterval;
                   }
                    PushLog.inst().log("PushPingMgr.setApIP ap ip not changed " + "lastPingInterval=" + lastPingInterval + ", mMinPingInterval=" + mMinPingInterval
                    + ", mCurPingInterval=" + mCurPingInterval);
                   if (lastPingInterval <= this.mMinPingInterval) {
                       this.mCurPingInterval = this.mMinPingInterval;
                   } else {
                       this.mCurPingInterval = lastPingInterval;
                   }
                } else {
                    PushLog.inst().log("PushPingMgr.setApIP, ap ip=" + this.mApIP + ", mCurPingInterval=" + this.mCurPingInterval);
                }
            }
        }
        // Stored in every case, so a null argument makes the next call skip the comparison.
        this.mApIP = nowApIP;
    }

    public void setMinPing(long minPing) {
        this.mMinPingInterval = minPing;
    }

    public void setPingStep(long pingStep) {
        this.mPingIntervalStep = pingStep;
    }

    /**
     * Counts a successful pong, and first sends any pending stable interval once, clearing it to
     * -1. The interval only widens from the fifth success on (count above 4), while probing and
     * with the screen off. With exactly four successes, getPingInterval has already left the
     * screen-on value but no step is taken yet.
     */
    public void increasePingSuccTimes() {
        ++this.mPingSuccTimes;
        if (this.mStablePingInterval != -1) {
            reportStablePingIntervalToSrv(this.mStablePingInterval);
            this.mStablePingInterval = -1;
        }
        try {
            PowerManager pm = (PowerManager)mPushService.getSystemService(Context.POWER_SERVICE);
            if (this.mPingSuccTimes > this.minIntervalPingTimes &&
                    this.mProbingPingInterval &&
                    !pm.isScreenOn()) {
                this.mStartProbingPingInterval = true;
                long interval = this.mCurPingInterval + this.mPingIntervalStep;

                // Clamp at the maximum: 260000 plus 10000 reaches 270000, so probing ends and
                // 270000 becomes the stable value sent on the next success. The timer is set 10000
                // ms below it, at 260000.
                if (interval >= this.mMaxPingInterval) {
                    this.mProbingPingInterval = false;
                    this.mCurPingInterval = this.mMaxPingInterval;
                    this.mStablePingInterval =  this.mCurPingInterval;
                } else {
                    this.mCurPingInterval = interval;
                }
                if (this.mCurPingInterval != this.mMaxPingInterval) {
                   this.mPushService.screenOffReceivePongChangePingTimerTaskPeriod(this.mCurPingInterval);
                } else {
                   this.mPushService.screenOffReceivePongChangePingTimerTaskPeriod(this.mCurPingInterval - this.mPingBackOffWhenNotProbing);
                }
            } else {
                Log.v("test", "PushPingMgr.increasePingSuccTimes, will not increase, mPingSuccTimes=" + this.mPingSuccTimes + ", mProbingPingInterval="
                        + this.mProbingPingInterval + ", screen on=" + pm.isScreenOn());
            }
        } catch (Exception e) {
            PushLog.inst().log("PushPingMgr.increasePingSuccTimes, error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Screen on, or fewer than four successes, gives 30000. Otherwise it returns the current
     * interval while probing. When not probing, it returns the current interval minus the 10000
     * back-off, floored at the minimum: 270000 gives 260000, and 30000 gives 30000.
     */
    public long getPingInterval() {
        try {
            PowerManager pm = (PowerManager)mPushService.getSystemService(Context.POWER_SERVICE);
            if (pm.isScreenOn() || (this.mPingSuccTimes < this.minIntervalPingTimes)) {
                return this.mPingIntervalScreenOn;
            } else {
                if (this.mProbingPingInterval) {
                    return this.mCurPingInterval;
                } else {
                    long interval = this.mCurPingInterval - this.mPingBackOffWhenNotProbing;

                    if (interval < this.mMinPingInterval) {
                        return this.mMinPingInterval;
                    } else {
                        return interval;
                    }
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushPingMgr.getPingInterval, error: " + StringUtil.exception2String(e));
            return this.mPingIntervalScreenOn;
        }
    }

    public boolean isProbingPingInterval() {
        return mProbingPingInterval;
    }

    public boolean isCurrentPingIntervalMax() {
        return mCurPingInterval == mMaxPingInterval;
    }

    /**
     * Becomes true on the third same-address reconnect counted by setApIP.
     */
    public boolean maxReconnectTimes() {
        return mReconnectTimes >= mMaxReconnectTimes;
    }

    /**
     * Set on the first widening step in increasePingSuccTimes and cleared when setApIP sees a new
     * address.
     */
    public boolean startProbingPingInterval() {
        return mStartProbingPingInterval;
    }

    private String mApIP = null;

    private long mPingIntervalScreenOn;

    private long mMinPingInterval;

    private long mMaxPingInterval;

    private long mCurPingInterval;

    private long mPingIntervalStep;

    private long mPingSuccTimes;

    private boolean mProbingPingInterval;

    private long mPingBackOffWhenNotProbing;

    /**
     * Skips values of zero or less, and sends only while the service is in StateConnected.
     * Otherwise the value is lost, since increasePingSuccTimes has already cleared it. A null
     * token is sent as an empty byte array, and the report goes out as request type 25.
     */
    public void reportStablePingIntervalToSrv(long stablePingInterval) {
        if (stablePingInterval <= 0) {
            return;
        }
        if (mPushService.getState() instanceof StateConnected) {
            PushReqReportInfo pushReqReportInfo = new PushReqReportInfo();
            pushReqReportInfo.mAppID = AppPackageUtil.getAppKey(mPushService);
            pushReqReportInfo.mVersion = CommonHelper.getVersion();
            if (mPushService.getTokenID() == null) {
                pushReqReportInfo.mToken = "".getBytes();
            } else {
                pushReqReportInfo.mToken = mPushService.getTokenID().getBytes();
            }
            pushReqReportInfo.mReportInfos.put("StablePingInterval", "" + stablePingInterval);
            mPushService.getNetworkTransceiver().sendRequest(25, pushReqReportInfo.marshall());
        }
    }
    /**
     * Success-count threshold: getPingInterval compares below it, increasePingSuccTimes above it.
     */
    private long minIntervalPingTimes;
    /* 重连时，当前ping时间大于最小ping时间，则将该时间视为较稳定的ping时间 */
    private long mStablePingInterval;
    private int mReconnectTimes;
    private int mMaxReconnectTimes;
    /* 是否开始探测 */
    private boolean mStartProbingPingInterval;
}
