/*
 * Collects third-party push tokens by vendor and sends the ones not yet acknowledged to the push
 * server as a device-info request. doReportTask starts a timer that sends at 15, 30 and 45 seconds
 * and then stops; after that, each added token triggers an immediate send. Each non-empty send
 * starts a 10-second timeout, which reports a failure unless finishedReport clears the shared
 * timeout flag first. A 200 result records the sent tokens so later sends skip them, and request
 * and timeout codes go to PushReporter under PushDeviceInfoState.
 */
package com.yy.pushsvc.report;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.msg.PushDeviceInfoReq;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PushTokenState {
    private static final PushTokenState instance = new PushTokenState();
    public static PushTokenState getInstance() {
        return instance;
    }
    /**
     * Maps the vendor names that callers pass to the token-type keys used in the server request.
     */
    private PushTokenState() {
        mKeymap.put("Xiaomi", "TokenXiaomi");
        mKeymap.put("HUAWEI", "TokenHuawei");
        mKeymap.put("GeTui", "TokenGetui");
        mKeymap.put("Umeng", "TokenYoumeng");
        mKeymap.put("OPPO", "TokenOppo");
        mKeymap.put("Meizu", "TokenMeizu");
        mKeymap.put("vivo", "TokenVivo");
    }
    private ConcurrentHashMap<String, String> mThirdPartyTokenMap = new ConcurrentHashMap<String, String>();
    /**
     * Tokens the server accepted, keyed by token type. Tokens are compared by value, so a changed
     * token is sent again.
     */
    private ConcurrentHashMap<String, String> mReportedTokenMap = new ConcurrentHashMap<String, String>();
    private ConcurrentHashMap<String, String> mKeymap = new ConcurrentHashMap<String, String>();
    /**
     * Set only by doReportTask and never cleared, so the report timer starts at most once per
     * instance.
     */
    private volatile boolean isRunning = false;
    private volatile int checkTimes = 0;
    /**
     * Shared by a send and its timeout task: true means no reply has arrived yet.
     */
    private static volatile boolean isReportTokenTimeout = true;

    /**
     * tokenname must be a key of mKeymap; otherwise tokenType is null and ConcurrentHashMap.get
     * throws NullPointerException.
     */
    public void addThridpartToken(String tokenname, String token) {
        String tokenType = mKeymap.get(tokenname);
        String oldToken = mThirdPartyTokenMap.get(tokenType);
        if (null != oldToken) {
            if (!token.equals(oldToken)) {
                //1. 将oldToken从map中去除
                mThirdPartyTokenMap.remove(tokenType);
            }
        }
        mThirdPartyTokenMap.put(tokenType,token);
        PushLog.inst().log("PushTokenState.addThirdpartToken, tokentype = " + tokenType + ", token = " + token);
        // checkTimes exceeds 3 only after the timer's final run. Before then, the next scheduled
        // run picks the token up.
        if (checkTimes > 3) {
            sendMsgToServer();
        }
    }
    private Timer mReportTimer;
    /**
     * Daemon timer, so pending timeout checks do not keep the process alive. One timer serves all
     * sends.
     */
    private final Timer mTimeoutTimer = new Timer(true);
    public synchronized void doReportTask() {
        if (isRunning) {
            return;
        }
        mReportTimer = new Timer();
        mReportTimer.schedule(new ReportTokenTask(), 15 * 1000);
        isRunning = !isRunning;
    }

    public void finishedReport(Map<String, String> map, int rescode) {
        // Cleared for any result code, so a non-200 reply still suppresses the timeout report.
        // Only a 200 reply marks entries as reported.
        isReportTokenTimeout = false;
        if (rescode == 200) {
            for (Map.Entry<String, String> entry: map.entrySet()) {
                PushLog.inst().log("PushTokenState.finishedReport, key = " + entry.getKey());
                mReportedTokenMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private void sendMsgToServer() {
        // Raised before sending so the timeout task scheduled below sees it unless a reply clears
        // it within 10 s. Overlapping sends share this one flag, so a reply to either clears it
        // for both.
        isReportTokenTimeout = true;
        PushDeviceInfoReq req = new PushDeviceInfoReq();
        HashMap<String, String> map = new HashMap<String, String>();
        //Ps:已经上报的不再上报。
        for (Map.Entry<String, String> entry: mThirdPartyTokenMap.entrySet()) {
            // A token is sent when its type was never reported or its value has changed since.
            if (!entry.getValue().equals(mReportedTokenMap.get(entry.getKey()))) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        req.mMapInfos = map;
        req.mappVer = PushMgr.getInstace().getAppVer();
        PushLog.inst().log("PushTokenState.sendMsgToServer, report deviceinfo to push server, tokensize = " +
                           map.size() + ", appver = " + req.mappVer);
        // An empty map sends nothing and schedules no timeout. The request code raises
        // PushReporter's pending counter, which a later timeout code lowers.
        if (!map.isEmpty()) {
            mTimeoutTimer.schedule(new ReportTokenTimeoutTask(), 10 * 1000);
            PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoReqCnt");
            PushMgr.getInstace().reportPushDeviceInfoToPsr(req.getType(), req.marshall());
        }
    }

    class ReportTokenTask extends TimerTask {
        public void run() {
            // Runs for checkTimes 0, 1 and 2. Each run schedules the next one on the same Timer 15 s
            // later; the fourth run ends the Timer's thread.
            if (checkTimes++ < 3) {
                sendMsgToServer();
                mReportTimer.schedule(new ReportTokenTask(), 15 * 1000);
            } else {
                mReportTimer.cancel();
            }
        }
    }
    public synchronized void setReportTokenTimeout(boolean flag) {
        isReportTokenTimeout = flag;
    }

    class ReportTokenTimeoutTask extends TimerTask {
        public void run() {
            PushLog.inst().log("PushTokenState.ReportTokenTimeoutTask, isReportTokenTimeout = " + isReportTokenTimeout);
            // The failure goes out with code "0" and no message.
            if (isReportTokenTimeout) {
                //上报push
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResTimeoutCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(), "PushDeviceInfoResEventId", "0", null, PushMgr.getInstace().getYYTokenFromDbInMainProc());
            }
        }
    }
}
