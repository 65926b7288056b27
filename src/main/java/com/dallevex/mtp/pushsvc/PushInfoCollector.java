/*
 * A lazily created singleton whose only behavior is to log an entry line through PushLog when
 * onDbError is called.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.TreeMap;

public class PushInfoCollector {

    public static PushInfoCollector instance;

    public PushInfoCollector() {
        // The map is created but not kept.
        new TreeMap<>();
    }

    public static PushInfoCollector getInstance() {
        if(instance == null) {
            instance = new PushInfoCollector();
        }
        return instance;
    }

    /**
     * Only logs; no other action is taken on a database error.
     */
    public void onDbError() {
        PushLog.getInstance().logError("PushInfoCollector.dbErrorHappened enter");
    }

    public static class PushInfoOnceOnly {
    }
}
