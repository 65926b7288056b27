/*
 * Keeps a per-uuid cache of click ids and each click's progress state, and uses it to decide which
 * download lifecycle reports to send. recordClick seeds a click at state 0. startDownLoad,
 * completeDownLoad and completeInstallApk report stage 1, 2 and 3. Each parses the ad JSON, hands
 * presenter ads to AdAnchorOrderManager and ignores ads that fail isSecondMediaType. For the gdt
 * type a stage is reported only when hasPendingClick can move one of the uuid's clicks up from the
 * previous stage, so each click must see the calls in order. Every read and write of the cache
 * locks downloadCache, and finishInstall drops a click once its install is reported.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdDownLoadManager {

    /**
     * Keyed by ad uuid, with insertion order kept, so the first entry is always the oldest uuid.
     * That is the one removeFirstCacheEntry evicts once 100 uuids are held. The field is public
     * and mutable, so outside code should lock on it the way every method here does.
     */
    public static final LinkedHashMap<String, AdDownLoadCacheBean> downloadCache = new LinkedHashMap<>();

    public static void recordClick(String uuid, String clickId) {
        // A click id already listed under this uuid makes this return false without a change,
        // because a stored state 0 cannot move to 0 again.
        recordClickState(uuid, 0, clickId);
    }

    public static void completeDownLoad(String adConfig, int contentId, Map<String, String> params) {
        AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            return;
        }

        if (config.isPresenterAdType()) {
            AdAnchorOrderManager.reportEventParams(2, adConfig);
            return;
        }
        if (!config.isSecondMediaType()) {
            return;
        }

        AdStatsUtil.sendEvent(3007);

        AdLogUtil.logInfo("AdDownLoadManager", "completeDownLoad config id " + config.getAdId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewId());

        // Looked up before hasPendingClick moves a click from 1 to 2. Swapping the two calls would
        // make this miss the click, because it would already be at 2.
        String lastClickId = findPendingClickId(config.getUuid(), 2);

        // Only gdt is gated on a cached click. Toutiao and rtb always report, passing a null click
        // id when no click at state 1 was found.
        if (config.isGdtType()) {
            if (hasPendingClick(config, 2)) {
                DownloadHttpManager.reportDownloadState(config, 2, contentId, lastClickId, params);
            }
        } else if (config.isToutiaoType()) {
            DownloadHttpManager.reportDownloadState(config, 2, contentId, lastClickId, params);
        } else if (config.isRtbType()) {
            DownloadHttpManager.reportDownloadState(config, 2, contentId, lastClickId, params);
        }

    }

    public static void completeInstallApk(String adConfig, int contentId, Map<String, String> params) {
        AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            return;
        }

        if (config.isPresenterAdType()) {
            AdAnchorOrderManager.reportEventParams(3, adConfig);
            return;
        }
        if (!config.isSecondMediaType()) {
            return;
        }

        AdLogUtil.logInfo("AdDownLoadManager", "completeInstallApk config id " + config.getAdId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewId());

        String uuid = config.getUuid();
        // Unlike the other two stages, an empty uuid stops here before the 3008 stat event is
        // sent.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        AdStatsUtil.sendEvent(3008);

        // Finds the click still at state 2, before hasPendingClick moves it to 3.
        String lastClickId = findPendingClickId(config.getUuid(), 3);

        if (config.isGdtType()) {
            if (hasPendingClick(config, 3)) {
                DownloadHttpManager.reportDownloadState(config, 3, contentId, lastClickId, params);
            }
            // Runs for gdt whether or not a report was sent. A null lastClickId makes
            // finishInstall drop the whole uuid entry rather than one click.
            finishInstall(uuid, lastClickId);
        } else if (config.isToutiaoType()) {
            DownloadHttpManager.reportDownloadState(config, 3, contentId, lastClickId, params);
        } else if (config.isRtbType()) {
            DownloadHttpManager.reportDownloadState(config, 3, contentId, lastClickId, params);
        }

    }

    /**
     * Removes at most one entry, the first the iterator yields. On the second pass hasGot ends the
     * loop, and an empty iterator does nothing. When the iterator comes from downloadCache, the
     * caller must hold its lock.
     */
    public static void removeFirstCacheEntry(Iterator<Map.Entry<String, AdDownLoadCacheBean>> iterator) {
        if (iterator == null) {
            return;
        }
        boolean hasGot = false;
        while (iterator.hasNext()) {
            if (hasGot) {
                break;
            }
            iterator.next();
            iterator.remove();
            hasGot = true;
        }
    }

    /**
     * Finds the uuid entry by a linear scan. An empty clickId, a null bean or a bean with empty
     * lists removes the whole uuid entry. Otherwise only the matching click id is taken out of
     * both the list and the state map, and the uuid entry stays even if it is left empty.
     */
    public static void finishInstall(String uuid, String clickId) {
        if (TextUtils.isEmpty(uuid)) {
            AdLogUtil.logInfo("AdDownLoadManager", "finishInstall uuid = " + uuid);
            return;
        }
        synchronized (downloadCache) {
            Set<Map.Entry<String, AdDownLoadCacheBean>> entrySet = downloadCache.entrySet();
            for (Iterator<Map.Entry<String, AdDownLoadCacheBean>> it = entrySet.iterator(); it.hasNext(); ) {
                Map.Entry<String, AdDownLoadCacheBean> entry = it.next();
                if (uuid.equals(entry.getKey())) {
                    if (TextUtils.isEmpty(clickId)) {
                        it.remove();
                        break;
                    }
                    AdDownLoadCacheBean value = entry.getValue();
                    if (value == null) {
                        it.remove();
                        break;
                    }
                    List<String> urls = value.getUrls();
                    Map<String, Integer> clickStateMap = value.getRetryCounts();
                    if (urls == null || urls.size() == 0 || clickStateMap == null || clickStateMap.size() == 0) {
                        it.remove();
                    } else {
                        for (Iterator<String> iterator = urls.iterator(); iterator.hasNext(); ) {
                            String s = iterator.next();
                            if (clickId.equals(s)) {
                                iterator.remove();
                                break;
                            }
                        }

                        for (Iterator<Map.Entry<String, Integer>> iterator = clickStateMap.entrySet().iterator(); iterator.hasNext(); ) {
                            Map.Entry<String, Integer> next = iterator.next();
                            String clickIdToState = next.getKey();
                            if (clickId.equals(clickIdToState)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the first click, in the state map's iteration order, whose state is exactly curState
     * - 1. For example, curState 2 matches a click stored at 1. It returns null for an empty or
     * unknown uuid, a missing map or no match.
     */
    public static String findPendingClickId(String uuid, int curState) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        synchronized (downloadCache) {
            AdDownLoadCacheBean cacheBean = downloadCache.get(uuid);
            if (cacheBean == null) {
                return null;
            }
            Map<String, Integer> clickStateMap = cacheBean.getRetryCounts();
            if (clickStateMap == null) {
                return null;
            }
            Set<Map.Entry<String, Integer>> entries = clickStateMap.entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                if (entry == null) {
                    continue;
                }
                int clickState = entry.getValue();
                if (curState - clickState == 1) {
                    return entry.getKey();
                }
            }

        }
        return null;
    }

    /**
     * Stage 1. Toutiao and rtb use the simple report, which takes no click id, so no lookup is
     * done for them.
     */
    public static void startDownLoad(String adConfig, int contentId, Map<String, String> params) {
        AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            AdLogUtil.logInfo("AdDownLoadManager", "config == null");
            return;
        }
        if (config.isPresenterAdType()) {
            AdAnchorOrderManager.reportEventParams(1, adConfig);
            return;
        }
        if (!config.isSecondMediaType()) {
            return;
        }
        AdStatsUtil.sendEvent(3000);

        AdLogUtil.logInfo("AdDownLoadManager", "startDownLoad config id " + config.getAdId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewId());
        if (config.isToutiaoType()) {
            DownloadHttpManager.reportDownloadStateSimple(config, 1, contentId, params);
        } else if (config.isGdtType()) {
            // Done before hasPendingClick so that the click is still found at state 0.
            String lastClickId = findPendingClickId(config.getUuid(), 1);
            if (hasPendingClick(config, 1)) {
                DownloadHttpManager.reportDownloadState(config, 1, contentId, lastClickId, params);
            }
        } else if (config.isRtbType()) {
            DownloadHttpManager.reportDownloadStateSimple(config, 1, contentId, params);
        }
    }

    /**
     * Changes the cache as well as testing it. It calls recordClickState on each click id in list
     * order and stops at the first one that moves to state, so at most one click advances per
     * call. The nested lock on downloadCache is re-entrant, so the calls inside do not block.
     */
    public static boolean hasPendingClick(AdConfig config, int state) {
        String uuid = config.getUuid();
        if (uuid == null) {
            return false;
        }
        synchronized (downloadCache) {
            AdDownLoadCacheBean cache = downloadCache.get(uuid);
            if (cache == null) {
                return false;
            }
            List<String> urls = cache.getUrls();
            if (urls == null || urls.size() == 0) {
                return false;
            }
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                if (recordClickState(uuid, state, urls.get(i))) {
                    return true;
                }
            }

        }
        return false;
    }

    //新点击只接受状态 0，已记录的点击只能推进到比上次恰好大 1 的状态
    public static boolean recordClickState(String uuid, int curState, String clickId) {

        // Bad input is logged and rejected before the cache is touched.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(clickId) || curState < 0) {
            AdLogUtil.logInfo("AdDownLoadManager", "uuid = " + uuid + "-- curState " + curState + " -- clickId = " + clickId);
            return false;
        }

        synchronized (downloadCache) {
            // Runs before the lookup and on every call once 100 uuids are held, even when the call
            // only updates an existing click. This keeps the map at no more than 100 uuids after a
            // put.
            if (downloadCache.size() >= 100) {
                removeFirstCacheEntry(downloadCache.entrySet().iterator());
            }
            AdDownLoadCacheBean oldCache = downloadCache.get(uuid);
            // For a uuid not yet cached, the click is stored with whatever curState was passed,
            // not only 0.
            if (oldCache == null) {
                AdDownLoadCacheBean newCache = new AdDownLoadCacheBean();
                newCache.getUrls().add(clickId);
                newCache.getRetryCounts().put(clickId, curState);
                downloadCache.put(uuid, newCache);
                return true;
            } else {
                if (oldCache.getRetryCounts() == null || oldCache.getUrls() == null) {
                    AdLogUtil.logInfo("AdDownLoadManager", "cache.getClickStateMap()  cache.getClickIds() ");
                    return false;
                }
                boolean isContainsClickId = oldCache.getUrls().contains(clickId);
                Integer clickState = oldCache.getRetryCounts().get(clickId);
                if (isContainsClickId) {
                    // For example, stored 1 and curState 2 updates the state and returns true.
                    // curState 1 or 3 leaves the state unchanged and falls through to false.
                    if (clickState != null && curState - clickState == 1) {
                        oldCache.getRetryCounts().put(clickId, curState);
                        return true;
                    }
                } else {
                    if (curState == 0) {
                        oldCache.getUrls().add(clickId);
                        oldCache.getRetryCounts().put(clickId, curState);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
