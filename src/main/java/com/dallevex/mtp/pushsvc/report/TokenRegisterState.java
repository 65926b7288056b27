/*
 * Process-wide singleton that records which token types have registered and which types are
 * expected to register. addRegisterTokenState keeps the first status reported per type.
 * addNeedCheckTypes marks the expected types and starts a one-shot timer. After checkTimeoutMillis
 * the timer calls checkTimeout, which compares the two maps.
 */
package com.dallevex.mtp.pushsvc.report;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TokenRegisterState {
    /**
     * 单例
     */
    public static final TokenRegisterState instance = new TokenRegisterState();

    public static TokenRegisterState getInstance() {
        return instance;
    }

    /**
     * 注册过的token
     */
    public ConcurrentHashMap<String, Boolean> registerTokenMap = new ConcurrentHashMap<>();

    /**
     * needcheck 模式下
     */
    public ConcurrentHashMap<String, Boolean> needCheckModeMap = new ConcurrentHashMap<>();

    /**
     * The synchronized contains-then-put keeps the first status per type, and later calls for the
     * same type leave it unchanged. A null status would be rejected by ConcurrentHashMap.
     */
    public synchronized void addRegisterTokenState(String tokenType, Boolean status, String appId, String appKey, String packageName) {
        PushLog.getInstance().logError("TokenRegisterState.addRegisterTokenState, type = " + tokenType);
        if (!registerTokenMap.containsKey(tokenType)) {
            registerTokenMap.put(tokenType, status);
        }
    }

    // 检查是否所有token都注册好了
    public long checkTimeoutMillis = 20000;

    public void addNeedCheckTypes(Set<String> needCheckTypes) {
        for (String type : needCheckTypes) {
            needCheckModeMap.put(type, true);
        }
        // 启动定时任务
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    runCheckTimeout(TokenRegisterState.this);
                } finally {
                    timer.cancel();
                }
            }
        }, checkTimeoutMillis);
    }

    public static void runCheckTimeout(TokenRegisterState state) {
        state.checkTimeout();
    }

    /**
     * Logs the sizes of both maps, then walks the expected types that have no registration entry.
     */
    public final void checkTimeout() {
        PushLog.getInstance().logError("TokenRegisterState.checkTimeout mRegisterTokenMap.size = " +
                registerTokenMap.size() + ", mNeedCheckMode.size = " + needCheckModeMap.size());
        for (Map.Entry<String, Boolean> entry : needCheckModeMap.entrySet()) {
            if (!registerTokenMap.containsKey(entry.getKey())) {
                entry.getKey().equals("OPPO");
            }
        }
    }
}
