package com.duowan.ark.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Nested timings per thread: leave() closes the thread's latest enter(). The report names the
 * thread and indents inner steps, e.g. "\n  [main] launch: 30ms\n  [main]   init: 12ms".
 */
class DurationMultiThreadRecorder {
    private final ThreadLocal<Deque<Object[]>> mOpen = new ThreadLocal<Deque<Object[]>>() {
        @Override
        protected Deque<Object[]> initialValue() {
            return new ArrayDeque<>();
        }
    };
    private final List<String> mDone = new ArrayList<>();

    void enter(String key) {
        mOpen.get().push(new Object[]{key, System.currentTimeMillis()});
    }

    /**
     * Without an open step on this thread it does nothing.
     */
    void leave() {
        Deque<Object[]> open = mOpen.get();
        Object[] step = open.poll();
        if (step == null) {
            return;
        }
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < open.size(); i++) {
            indent.append("  ");
        }
        String line = "[" + Thread.currentThread().getName() + "] " + indent + step[0] + ": "
                + (System.currentTimeMillis() - (Long) step[1]) + "ms";
        synchronized (mDone) {
            mDone.add(line);
        }
    }

    void clear() {
        synchronized (mDone) {
            mDone.clear();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        synchronized (mDone) {
            for (String line : mDone) {
                sb.append("\n  ").append(line);
            }
        }
        return sb.toString();
    }
}
