/*
 * Measures how long each RecyclerView view holder takes to create and to bind, per view type, and
 * logs the result. Each entry callback stores the current time under its view type, and the
 * matching exit callback reads it back, computes the elapsed milliseconds and logs them, using the
 * error level when the cost passes a threshold. Create and bind share one map, so a bind entry
 * overwrites a pending create start for the same view type.
 */
package com.duowan.kiwi.listframe.component.watcher;

import android.util.SparseLongArray;

import com.duowan.ark.util.KLog;

/**
 * Use for DEBUG mode
 */
public class ListLineWatcher implements IListWatcher {
    /**
     * Holds one start time per view type, so interleaved calls for the same type overwrite each
     * other's start.
     */
    public SparseLongArray viewTypeStartTimes = new SparseLongArray();

    @Override
    public void onCreateViewHolderEntry(int viewType) {
        viewTypeStartTimes.put(viewType, System.currentTimeMillis());
        KLog.debug("ListLineWatcher", "⇢ onCreateViewHolderEntry,view type:%s", viewType);
    }

    @Override
    public void onBindViewHolderEntry(int viewType) {
        viewTypeStartTimes.put(viewType, System.currentTimeMillis());
        KLog.debug("ListLineWatcher", "⇢ onBindViewHolderEntry,view type:%s", viewType);
    }

    @Override
    public void onBindViewHolderExit(int viewType, String viewHolderName) {
        long startTime = viewTypeStartTimes.get(viewType);
        long costTime = System.currentTimeMillis() - startTime;
        // SparseLongArray.get returns 0 for an unknown key, so an exit with no matching entry logs
        // nothing, and a negative cost from a clock change is also skipped.
        if (startTime > 0 && costTime >= 0) {
            // Bind is allowed 4 ms: a 5 ms bind is logged as an error, a 4 ms bind as debug.
            if (costTime > 4) {
                KLog.error("ListLineWatcher", "⇠ onBindViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderName);
            } else {
                KLog.debug("ListLineWatcher", "⇠ onBindViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderName);
            }
        }
    }

    @Override
    public void onCreateViewHolderExit(int viewType, String viewHolderName) {
        long startTime = viewTypeStartTimes.get(viewType);
        long costTime = System.currentTimeMillis() - startTime;
        if (startTime > 0 && costTime >= 0) {
            // Create is allowed 16 ms before it is logged as an error.
            if (costTime > 16) {
                KLog.error("ListLineWatcher", "⇠ onCreateViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderName);
            } else {
                KLog.debug("ListLineWatcher", "⇠ onCreateViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderName);
            }
        }
    }
}
