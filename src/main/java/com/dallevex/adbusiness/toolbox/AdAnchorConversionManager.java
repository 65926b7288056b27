/*
 * Tracks playback progress per key in a bounded, lock-guarded cache and turns raw percentages into
 * milestone events. updateConversion is the entry point. It resets state below 25 and ignores
 * readings lower than the stored one. Otherwise it delegates to
 * AdAnchorConversionState.updateProgress and drops the entry once a finishing result (100 or -3)
 * comes back.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdAnchorConversionManager {
    /**
     * The cap is checked before each update, so at 20 entries one entry is evicted even when the
     * key is already cached.
     */
    private final static int MAX_PLTH_CACHE = 20;

    /**
     * 转化进度状态的缓存池
     */
    public static final LinkedHashMap<String, AdAnchorConversionState> states = new LinkedHashMap<>();

    /**
     * 在达到状态池的容量最大值时，删除队首最旧的元素
     */
    public static void evictOldest(Iterator<Map.Entry<String, AdAnchorConversionState>> it) {
        if (it == null) {
            return;
        }
        boolean firstRemove = false;
        // The loop removes at most one entry, the first the iterator yields. For states, that is
        // the earliest inserted key, because a default LinkedHashMap iterates in insertion order.
        while (it.hasNext()) {
            if (firstRemove) {
                break;
            }
            it.next();
            it.remove();
            firstRemove = true;
        }
    }

    /**
     * 在进度状态池中移除最后已经完成任务的状态
     */
    public static void removeState(String sv) {
        states.remove(sv);
    }

    /**
     * 监听转化进度变化
     *
     * @param createTime 路演时间，作为唯一标志
     * @param progress   目前直播时长占剧情总时长的百分比数（区间1~100）
     * @return -1：没有满足通知条件的进度状态变化，-2:进度状态数异常，-3：加载进度已超过90%直接航线
     */
    public static int updateConversion(String sv, int progress, long createTime) {
        // Every read and write in this method happens while holding the lock on states.
        synchronized (states) {

            if (states.size() >= MAX_PLTH_CACHE) {
                evictOldest(states.entrySet().iterator());
            }
            AdAnchorConversionState as;

            // 如果加载进度还未达到25，则重置进度状态
            if (progress < 25) {
                as = states.get(sv);
                if (as == null) {
                    // A new entry starts at progress 0 and timestamp 0; a first call below 25 only
                    // creates it and returns -1.
                    states.put(sv, new AdAnchorConversionState());
                } else {
                    as.setProgress(0);
                    as.setTimestamp(createTime);
                }
                return -1;
            }

            as = states.get(sv);
            if (as == null) {
                as = new AdAnchorConversionState();
                states.put(sv, as);
            }
            // 移动端拿到的进度值比当前缓存池中该路演id存储的进度小时，不处理
            if (as.getProgress() > progress) {
                return -1;
            }
            // The timestamp is set after updateProgress, so its same-timestamp check compares
            // against the previous call.
            int state = as.updateProgress(progress, createTime);
            as.setTimestamp(createTime);
            // Finished covers 100 and -3. The key is then dropped, so a later call starts over
            // with a fresh state.
            if (AdAnchorConversionState.isFinished(state)) {
                removeState(sv);
            }
            return state;
        }
    }
}
