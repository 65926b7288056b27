/*
 * Process-wide singleton that keeps push-channel tokens. It holds the current token per token
 * type, the tokens confirmed by a report, and a flag for whether a report has returned.
 * addThirdpartToken maps a vendor name to its token type and stores the token. scheduleReportToken
 * starts a single timer whose task reschedules itself every 15 s until a retry limit is reached.
 * onReportFinished records the result.
 */
package com.dallevex.mtp.pushsvc.report;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PushTokenState {
    /**
     * 单例
     */
    public static final PushTokenState instance = new PushTokenState();

    public static PushTokenState getInstance() {
        return instance;
    }

    /**
     * app里注册的通道 本地生成的token
     */
    public ConcurrentHashMap<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * 已上报过的token
     */
    public ConcurrentHashMap<String, String> reportedTokens = new ConcurrentHashMap<>();

    /**
     * 标志上报有没有返回
     */
    public static volatile boolean reportTokenTimeoutFlag = true;

    /**
     * The flag starts true, and only onReportFinished sets it to false. Nothing in this class sets
     * it back to true.
     */
    public static boolean isReportTokenTimeout() {
        return reportTokenTimeoutFlag;
    }

    /**
     * 第三方推送 SDK 类型映射
     */
    public ConcurrentHashMap<String, String> vendorTokenTypes = new ConcurrentHashMap<>();

    public PushTokenState() {
        vendorTokenTypes.put("Xiaomi", "TokenXiaomi");
        vendorTokenTypes.put("HUAWEI", "TokenHuawei");
        vendorTokenTypes.put("Umeng", "TokenYoumeng");
        vendorTokenTypes.put("OPPO", "TokenOppo");
        vendorTokenTypes.put("Meizu", "TokenMeizu");
        vendorTokenTypes.put("Vivo", "TokenVivo");
    }

    /**
     * 根据厂商添加对应的token
     */
    public void addThirdpartToken(String vendorType, String token) {
        // vendorType must be one of the six keys filled in by the constructor. Otherwise tokenType
        // is null, and ConcurrentHashMap rejects a null key with a NullPointerException.
        String tokenType = vendorTokenTypes.get(vendorType);
        String currentToken = tokens.get(tokenType);
        // token变更
        if (currentToken != null && !token.equals(currentToken)) {
            tokens.remove(tokenType);
        }
        tokens.put(tokenType, token);
        PushLog.getInstance().logError("PushTokenState.addThirdpartToken, tokentype = " + tokenType + ", token = " + token);
    }

    public volatile boolean reportScheduled = false;
    public volatile int retryCount = 0;
    private Timer reportTimer;
    /**
     * Only the first call creates the timer. reportScheduled is set to true here and is never
     * cleared in this class, so later calls do nothing.
     */
    public synchronized void scheduleReportToken() {
        if (!reportScheduled) {
            // 启动定时任务 设定时间15s
            Timer timer = new Timer();
            reportTimer = timer;
            timer.schedule(new ReportTokenTask(), 15000);
            reportScheduled = !reportScheduled;
        }
    }

    public class ReportTokenTask extends TimerTask {
        private ReportTokenTask() {}

        @Override
        public void run() {
            // 最多重新安排三次
            if (getAndIncrementRetryCount(PushTokenState.this) < 3) {
                reportTimer.schedule(new ReportTokenTask(), 15000);
            } else {
                reportTimer.cancel();
            }
        }
    };

    /**
     * Post-increment returns the value held before one is added.
     */
    public static int getAndIncrementRetryCount(PushTokenState state) { return state.retryCount++; }

    public class ReportTokenTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Only logs the current timeout flag.
            PushLog.getInstance().logError("PushTokenState.ReportTokenTimeoutTask, isReportTokenTimeout = " +
                    isReportTokenTimeout());
        }
     }


    /**
     * The timeout flag is cleared for any response code. Only a 200 response copies entries into
     * reportedTokens, replacing values under existing keys.
     */
    public void onReportFinished(Map<String, String> reportTokens, int rspCode) {
        reportTokenTimeoutFlag = false;
        if (rspCode == 200) {
            for (Map.Entry<String, String> entry : reportTokens.entrySet()) {
                PushLog.getInstance().logError("PushTokenState.finishedReport, key = " + entry.getKey());
                reportedTokens.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
