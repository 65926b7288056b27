/*
 * Drops clicks that come sooner than debounceIntervalMs after the last accepted click on the same
 * view id, and passes the rest to onDebounceClick.
 */
package com.duowan.kiwi.listline.params;

import android.util.SparseArray;
import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {

    /**
     * Keyed by view id, so views sharing an id share one entry.
     */
    public SparseArray<Long> lastClickTimes = new SparseArray<>();
    /**
     * Static, so a change applies to every instance.
     */
    public static long debounceIntervalMs = 1000;

    public final long getLastClickTime(int id) {
        Long time = lastClickTimes.get(id);
        if (time == null) {
            return 0;
        }
        return time;
    }

    @Override
    public void onClick(View v) {
        long lastClickTime = getLastClickTime(v.getId());
        long now = System.currentTimeMillis();
        // A first click sees time 0 and passes. For example, with 1000 ms a click at 5000 is
        // accepted, one at 5600 is dropped and one at 6000 is accepted. A dropped click does not
        // move the stored time.
        if (now - lastClickTime >= debounceIntervalMs) {
            lastClickTimes.put(v.getId(), now);
            onDebounceClick(v);
        }
    }

    /**
     * 通过防抖检查后的点击回调
     */
    public abstract void onDebounceClick(View v);
}
