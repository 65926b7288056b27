/*
 * Tracks whether each third-party vendor returned a registration result, and reports results and
 * timeouts to Hiido and metrics through PushReporter. Three tables keyed by vendor name give the
 * Hiido event id, the timeout return code and the metrics URI. doStateCheck marks vendors to
 * watch, and 20 seconds later checkTimeout reports a failure for each marked vendor with no
 * recorded result. A missing OPPO result also triggers one new registration request.
 */
package com.yy.pushsvc.report;

import com.coloros.mcssdk.PushManager;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TokenRegisterState {
    private static final TokenRegisterState instance = new TokenRegisterState();
    public HashMap<String, String> typeDic = new HashMap<String, String>();
    public HashMap<String, String> timeoutTypeDic = new HashMap<String, String>();
    public ConcurrentHashMap<String, String> typeMetricsUriDic = new ConcurrentHashMap<String, String>();
    /**
     * Holds the first registration result per vendor; checkTimeout checks only whether a key is
     * present.
     */
    private ConcurrentHashMap<String, Boolean> mRegisterTokenMap = new ConcurrentHashMap<String, Boolean>();
    /**
     * Vendors to check. Entries are only ever added, so each later timeout check covers every
     * vendor marked so far.
     */
    private ConcurrentHashMap<String, Boolean> mNeedCheckMode = new ConcurrentHashMap<String, Boolean>();
    private long checktimeLong = 20 * 1000;//毫秒
    public static TokenRegisterState getInstance() {
        return instance;
    }

    private TokenRegisterState() {
        typeDic.put("Xiaomi", "XiaomiTokenResEventId");
        typeDic.put("HUAWEI", "HuaweiTokenResEventId");
        typeDic.put("Umeng", "UmengTokenResEventId");
        typeDic.put("GeTui", "GeTuiTokenResEventId");
        typeDic.put("OPPO", "OppoTokenResEventId");
        typeDic.put("Meizu", "MeizuTokenResEventId");
        typeDic.put("vivo", "VivoTokenResEventId");
        timeoutTypeDic.put("Xiaomi", "320");
        timeoutTypeDic.put("HUAWEI", "420");
        timeoutTypeDic.put("Umeng", "220");
        timeoutTypeDic.put("GeTui", "620");
        timeoutTypeDic.put("OPPO", "820");
        timeoutTypeDic.put("Meizu", "920");
        timeoutTypeDic.put("vivo", "720");
        typeMetricsUriDic.put("Umeng", "Upushtokenstate");
        typeMetricsUriDic.put("HUAWEI", "Hwtokenstate");
        typeMetricsUriDic.put("Xiaomi", "Mitokenstate");
        typeMetricsUriDic.put("GeTui", "Gttokenstate");
        typeMetricsUriDic.put("OPPO", "Oppotokenstate");
        typeMetricsUriDic.put("Meizu", "Meizutokenstate");
        typeMetricsUriDic.put("vivo", "Vivotokenstate");
    }

    /**
     * Only the first value per vendor is stored, but every call reports: success or failure to
     * Hiido, then returnCode to metrics. Any code other than the vendor's request code lowers its
     * pending counter there.
     */
    synchronized public void addRegisterTokenState(String key, Boolean value, String errCode, String errorMsg, String returnCode) {
        PushLog.inst().log("TokenRegisterState.addRegisterTokenState, type = " + key);
        if (!mRegisterTokenMap.containsKey(key)) {
            mRegisterTokenMap.put(key, value);
        }
        if (value) {
            PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(), typeDic.get(key), PushMgr.getInstace().getYYTokenFromDbInMainProc());
        } else {
            PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(), typeDic.get(key), errCode,errorMsg, PushMgr.getInstace().getYYTokenFromDbInMainProc());
        }
        PushReporter.getInstance().reportReturnCodeToMetrics(typeMetricsUriDic.get(key), returnCode);
    }

    public void doStateCheck(Set<String>set) {
        for (String type : set) {
            mNeedCheckMode.put(type, true);
        }
        //20s
        final Timer timer = new Timer();
        // One-shot task; cancelling in finally ends the timer's thread even if checkTimeout
        // throws.
        timer.schedule(new TimerTask() {
            public void run() {
                try {
                    checkTimeout();
                } finally {
                    timer.cancel();
                }
            }
        }, checktimeLong);
    }

    private void checkTimeout() {
        PushLog.inst().log("TokenRegisterState.checkTimeout mRegisterTokenMap.size = " + mRegisterTokenMap.size() +
                ", mNeedCheckMode.size = " + mNeedCheckMode.size());
        for (Map.Entry entry: mNeedCheckMode.entrySet()) {
            if (!mRegisterTokenMap.containsKey(entry.getKey())) {
                //时间超时
                //判断网络状态，区分问题，a.网络 b.第三方运行状态
                if (NetUtil.isNetworkAvailable(PushMgr.getInstace().mContext)) {
                    // With the network up the failure has a null message; otherwise the message is
                    // built from a second availability check.
                    PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(), typeDic.get(entry.getKey()), "0", null, PushMgr.getInstace().getYYTokenFromDbInMainProc());
                } else {
                    PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(), typeDic.get(entry.getKey()), "0", "network is " +NetUtil.isNetworkAvailable(PushMgr.getInstace().mContext), PushMgr.getInstace().getYYTokenFromDbInMainProc());
                }
                // A timeout code never equals a request code, so it lowers the vendor's pending
                // counter in PushReporter.
                PushReporter.getInstance().reportReturnCodeToMetrics(typeMetricsUriDic.get(entry.getKey()), timeoutTypeDic.get(entry.getKey()));

                // A request code is counted before the retry so the retried registration's result
                // pairs with it. Example: a counter at 1 drops to 0 on timeout code 820, and this
                // call raises it back to 1 for the retry.
                if (((String)entry.getKey()).equals("OPPO")) {
                    PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
                    //当获取OPPOtoken超时时，重试一次
                    PushManager.getInstance().getRegister();
                }
            }
        }
    }
}
