/*
 * Keeps per-ad video progress state in one static LinkedHashMap that all callers share.
 * updateConversion does all its work under a lock on that map. It caps the map at 20 entries,
 * treats progress below 25 as a restart, rejects backward progress, and otherwise returns what
 * updateProgress yields.
 */
package com.dallevex.adbusiness.toolbox.video;

import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  描述：广告视频转化进度的缓存管理类
 */
public class AdConversionCacheManager {
    /**
     * Keyed by ad id. The default LinkedHashMap keeps insertion order, and re-putting an existing
     * key does not move it, so the first entry is the one added earliest.
     */
    public static final LinkedHashMap<String, AdAnchorConversionState> cache = new LinkedHashMap<>();

    /**
     * Removes only the first element the iterator yields; on the next pass the flag makes the loop
     * return. A null or empty iterator removes nothing.
     */
    public static void evictOneEntry(Iterator<Map.Entry<String, AdAnchorConversionState>> iterator) {
        if (iterator == null) {
            return;
        }
        boolean hasFindOldest = false;
        while (iterator.hasNext()) {
            if (hasFindOldest) {
                return;
            }
            iterator.next();
            iterator.remove();
            // only remove the oldest entry
            hasFindOldest = true;
        }
    }

    public static void removeEntry(String key) {
        cache.remove(key);
    }

    /**
     * 更新广告的视频播放进度：
     * <ul>
     * <li>progress小于25时，视为重新播放，新建缓存或将已有状态清零，返回-1</li>
     * <li>progress不可以倒退，否则返回-1</li>
     * </ul>
     *
     * @param adId       广告id
     * @param progress   当前视频的播放百分比
     * @param curTime    当前视频的时间 单位ms
     * @return 需要上报的视频进度值，不需要上报则返回-1
     */
    public static int updateConversion(String adId, int progress, long curTime) {
        synchronized (cache) {
            //最多缓存20条，达到20条时先删除最早的一条
            if (cache.size() >= 20) {
                // The size check runs before the id is looked up, so with 20 entries even a call
                // for an id already cached first drops the oldest entry, which may be that same
                // id.
                evictOneEntry(cache.entrySet().iterator());
            }
            if (progress < 25) {
                //视频第一次播放，或回退进度条，都算视频重新播放
                AdAnchorConversionState info = cache.get(adId);
                if (info == null) {
                    cache.put(adId, new AdAnchorConversionState());
                } else {
                    info.setProgress(0);
                    info.setTimestamp(curTime);
                }
                return -1;
            }
            AdAnchorConversionState state = cache.get(adId);
            if (state == null) {
                state = new AdAnchorConversionState();
                cache.put(adId, state);
            }
            //进度条不可以倒退，否则不会上报任何数据
            if (state.getProgress() > progress) {
                // With 50 stored, an incoming 30 returns -1 and leaves the state unchanged.
                return -1;
            }

            // The returned value, not progress, is what the caller reports, and only this value
            // decides whether the entry is removed.
            int oldProgress = state.updateProgress(progress, curTime);
            state.setTimestamp(curTime);
            //播放已完成，移除缓存
            if (AdAnchorConversionState.isFinished(oldProgress)) {
                removeEntry(adId);
            }
            return oldProgress;
        }
    }
}
