package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Timings opened and closed by key, in any order and from any thread; the report lists them in
 * the order they were closed, e.g. "\n  load: 12ms".
 */
class DurationListRecorder {
    private final Map<String, Long> mStarts = new HashMap<>();
    private final List<String> mDone = new ArrayList<>();

    synchronized void enter(String key) {
        mStarts.put(key, System.currentTimeMillis());
    }

    /**
     * A key that was never entered is ignored.
     */
    synchronized void leave(String key) {
        Long start = mStarts.remove(key);
        if (start != null) {
            mDone.add(key + ": " + (System.currentTimeMillis() - start) + "ms");
        }
    }

    synchronized void clear() {
        mStarts.clear();
        mDone.clear();
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        for (String line : mDone) {
            sb.append("\n  ").append(line);
        }
        return sb.toString();
    }
}
