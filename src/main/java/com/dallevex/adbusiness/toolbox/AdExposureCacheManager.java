/*
 * Keeps two bounded, insertion-ordered lists of ad uuids, one for exposures and one for clicks, so
 * that repeats can be spotted. cacheUUID records only gdt, toutiao or InMobi ads, and isUUIDExist
 * checks whichever list is asked for. Both inner methods are static synchronized, so access
 * through them is serialized on the class monitor.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdLogUtil;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public class AdExposureCacheManager {
    public final static LinkedList<String> uuidList = new LinkedList<>();
    public final static LinkedList<String> clickedUuidList = new LinkedList<>();
    public static final String TAG = "AdExposureCacheManager";
    public static final int CACHE_LIMIT = 100;

    /**
     * Linear search over at most CACHE_LIMIT entries.
     */
    public static synchronized boolean isUUIDExistInner(LinkedList<String> list, String uuid) {
        return list.contains(uuid);
    }

    public static synchronized void cacheUUIDInner(LinkedList<String> list, String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            AdLogUtil.logInfo(TAG, "uuid is empty");
            return;
        }
        // Eviction runs before the duplicate check. Re-caching a uuid that is already in a full
        // list still drops the oldest entry.
        if (list.size() >= CACHE_LIMIT) { //保持缓存数量100，防止溢出
            list.removeFirst();
        }
        if (!list.contains(uuid)) {
            list.add(uuid);
        }
    }

    public static boolean isUUIDExist(String uuid) {
        return isUUIDExist(uuid, false);
    }

    public static boolean needCacheUUID(@NotNull AdConfig config) {
        return config.isGdtType()
            || config.isToutiaoType()
            || config.isInMobiType();
    }

    public static boolean isUUIDExist(String uuid, boolean isClicked) {
        // isClicked picks the list: true checks clicked uuids, false checks exposed uuids.
        LinkedList<String> list = isClicked ? clickedUuidList : uuidList;
        return isUUIDExistInner(list, uuid);
    }

    public static void cacheUUID(@NotNull AdConfig config) {
        cacheUUID(config, false);
    }

    public static void cacheUUID(@NotNull AdConfig config, boolean isClicked) {
        if(!needCacheUUID(config)){
            return;
        }

        if (isClicked) {
            cacheUUIDInner(clickedUuidList, config.getUuid());
        } else {
            cacheUUIDInner(uuidList, config.getUuid());
        }
    }
}
