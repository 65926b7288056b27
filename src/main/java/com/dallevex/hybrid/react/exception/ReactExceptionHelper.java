/*
 * Tracks which bundle files are in use under each platform key and which files are queued for
 * deletion, and deletes a queued file only once no key still tracks it. CACHE and QUEUE are plain
 * HashMap and HashSet instances shared by every caller, so each synchronous method asserts that it
 * runs on the ThreadCenter post thread. Each Async variant posts the same call to that thread's
 * handler. Deletion happens only in tryClearOnce, which tryClear also runs.
 */
package com.dallevex.hybrid.react.exception;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.FileUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ReactExceptionHelper {

    public static final String TAG = "ReactNativeExceptionHandler";
    public static final Map<String, Set<String>> CACHE = new HashMap<>();
    public static final Set<String> QUEUE = new HashSet<>();

    /**
     * Creates the set for a key on first use; adding the same path twice leaves a single entry.
     */
    public static void addTracker(String platformKey, String bundleFilePath) {
        ThreadCenter.assertOnPostThread();
        Set<String> set = CACHE.get(platformKey);
        if (set != null) {
            set.add(bundleFilePath);
        } else {
            set = new HashSet<>();
            set.add(bundleFilePath);
            CACHE.put(platformKey, set);
        }
    }

    public static void addTrackerAsync(String platformKey, String bundleFilePath) {
        ThreadCenter.postHandler().post(() -> addTracker(platformKey, bundleFilePath));
    }

    /**
     * Scans the sets of every key, so a file that is still tracked under any one key counts as
     * tracked.
     */
    public static boolean hasTracker(String bundleFilePath) {
        ThreadCenter.assertOnPostThread();
        if (CACHE.isEmpty()) {
            return false;
        } else {
            Collection<Set<String>> collection = CACHE.values();
            if (collection != null) {
                for (Set<String> set : collection) {
                    if (set != null && set.contains(bundleFilePath)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static void offerQueue(String fileName) {
        ThreadCenter.assertOnPostThread();
        QUEUE.add(fileName);
    }

    public static void offerQueueAsync(String fileName) {
        ThreadCenter.postHandler().post(() -> offerQueue(fileName));
    }

    /**
     * An unknown key or path is ignored, and the key stays in CACHE even when its set becomes
     * empty.
     */
    public static void removeTracker(String busiKey, String filePath) {
        ThreadCenter.assertOnPostThread();
        if (CACHE.containsKey(busiKey)) {
            Set<String> set = CACHE.get(busiKey);
            if (set != null) {
                set.remove(filePath);
            }
        }
    }

    public static void removeTrackerAsync(String busiKey, String filePath) {
        ThreadCenter.postHandler().post(() -> removeTracker(busiKey, filePath));
    }

    /**
     * Dropping the whole key releases all of its files at once; the sweep that follows deletes any
     * queued file that no other key still tracks.
     */
    public static void tryClear(String busiKey) {
        ThreadCenter.assertOnPostThread();
        CACHE.remove(busiKey);
        ReactLog.info(TAG, "[tryClear]CACHE=%s", CACHE);

        // 尝试清理
        tryClearOnce();
    }

    public static void tryClearAsync(String busiKey) {
        ThreadCenter.postHandler().post(() -> tryClear(busiKey));
    }

    public static void tryClearOnce() {
        ThreadCenter.assertOnPostThread();

        if (QUEUE.isEmpty()) {
            // 缓存无需清理的文件
            return;
        }

        ReactLog.info(TAG, "[tryClearOnce]CACHE=%s", CACHE);

        // Uses the iterator's remove so entries can be dropped during the loop without a
        // ConcurrentModificationException; files that are still tracked stay queued for a later
        // sweep.
        Iterator<String> fileIterator = QUEUE.iterator();
        while (fileIterator.hasNext()) {
            String filePath = fileIterator.next();
            if (filePath == null) {
                continue;
            }

            boolean tracked = hasTracker(filePath);
            if (!tracked) {
                ReactLog.info(TAG, "tryClean %s", filePath);
                fileIterator.remove();
                FileUtils.removeFile(filePath);
            }
        }
    }

    public static void tryClearOnceAsync() {
        ThreadCenter.postHandler().post(ReactExceptionHelper::tryClearOnce);
    }
}
