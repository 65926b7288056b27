/*
 * Holds named executors in a map, seeding one default pool at construction, and passes logger
 * installation on to LogUtil.
 */
package com.duowan.ark.thread;

import com.duowan.ark.thread.pool.LogUtil;
import com.duowan.ark.thread.pool.Pools;
import com.duowan.ark.thread.pool.ScheduledExecutor;

import java.util.HashMap;
import java.util.Map;

public class ExecutorCenter {

    private static ExecutorCenter instance;
    private Map<String, ScheduledExecutor> executors = new HashMap<>();

    private ExecutorCenter() {
        // The default pool gets one more core thread than there are processors and is capped only
        // at Integer.MAX_VALUE threads.
        executors.put("ExecutorCenter_Default", Pools.createPool(ParamBuild.processorCount + 1, Integer.MAX_VALUE, "ExecutorCenter_Default"));
    }

    public static void setLogger(LogUtil.Logger logger) {
        LogUtil.setLogger(logger);
    }
}
