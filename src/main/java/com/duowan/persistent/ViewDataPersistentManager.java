/*
 * Stores keyed KBundle view data in a two-level disk LRU cache and restores it asynchronously.
 * Saves and restores run on one worker handler thread. A save stamps the bundle with key, time and
 * validity metadata, hashes the key with MD5 and writes the bundle under that hash. A restore
 * reads by the same hash and, on a miss or failure, falls back to a metadata-only bundle taken
 * from a weak-reference map. That map hands out one shared bundle per key for as long as it stays
 * reachable. The disk cache opens lazily, and the initialized flag must be true for saves and
 * restores to proceed normally.
 */
package com.duowan.persistent;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.lrucache.TwoLevelLruCache;
import com.raldavex.collections.MapEx;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存视图数据的工具类
 */

public class ViewDataPersistentManager {

    /** 内部工作的worker线程 */
    static public KHandlerThread workerThread = new KHandlerThread("ViewDataPersistentManager");

    /** 默认10分钟 */
    static public final long defaultValidateDuration = TimeUnit.MINUTES.toMillis(10);

    /**
     * Shared by all users of the manager. It is null until openDiskCache succeeds, and each save
     * or restore tries to open it again while it is still null.
     */
    static public TwoLevelLruCache lruCache;

    public Context context;
    /**
     * Keyed by the raw key, not the MD5 hash. A key's entry is removed after saveData writes that
     * key to disk.
     */
    public HashMap<String, WeakReference<KBundle>> weakBundleCache = new HashMap<>();

    //内部使用的单例模式
    public static class ViewDataPersistentHolder {
        public static final ViewDataPersistentManager instance = new ViewDataPersistentManager();
    }

    public static ViewDataPersistentManager getInstance() {
        return ViewDataPersistentHolder.instance;
    }

    private ViewDataPersistentManager() {
    }

    /**
     * Must be true before saving or restoring. Otherwise crashIfDebug is called, and restores
     * return an empty bundle.
     */
    public static boolean initialized = false;

    /**
     * 为数据加上key字段,修改时间和有效时长
     *
     * @param bundle           需要存储的数据
     * @param key              键值
     * @param now              修改时间
     * @param validateDuration 有效时间
     */
    public final void putMetadata(@NotNull KBundle bundle, String key, long now, long validateDuration) {
        // These three fixed keys go into the payload itself, so every stored bundle carries its
        // own key, modify time and validity.
        bundle.putString("kpersistent_inner_key", key);
        bundle.putLong("kpersistent_lastmodify_time_key", now);
        bundle.putLong("kpersistent_validate_duration_key", validateDuration);
    }

    public final void openDiskCache() {

        // Returns at once after a successful open, so repeated calls from saves, restores and
        // OpenDiskCacheTask do no extra work.
        if (null != lruCache) {
            return;
        }

        try {
            File directory = getCacheFile(context, "k_cache");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // 初始化缓存工具，第二个参数为版本号
            lruCache = TwoLevelLruCache.open(directory, ArkValue.versionCode(), 83886080L, 41943040L);
            KLog.info(TAG, "getLruEntries %d,%d", lruCache.getLruEntries().size(), ArkValue.versionCode());
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "openDiskCache ", e);
        } catch (NoClassDefFoundError e) {
            KLog.error(TAG, "openDiskCache ", e);
        }
    }

    /**
     * 返回文件的位置
     */
    public final File getCacheFile(Context context, String uniqueName) {
        final String cachePath;
        // The external cache is used when storage is mounted or not removable; otherwise the
        // internal cache is used. The directory is not created here; openDiskCache calls mkdirs.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File handle = new File(cachePath + File.separator + uniqueName);
        return handle;
    }


    /**
     * 保存数据
     *
     * @param kBundle 待保存的Bundle数据
     * @param key     键值
     */
    public void saveData(@NotNull final KBundle kBundle, final String key, final long now, final long validateDuration) {

        // The check only reports the problem; the save is still queued.
        if (!initialized) {
            ArkUtils.crashIfDebug("ViewDataPersistentManager", "not initial");
        }
        workerThread.post(new Runnable() {
            @Override
            public void run() {
                KLog.debug(TAG, "TestSaveData versionCode: %s", key);
                // The metadata is stamped on the worker thread, so the caller's bundle is changed
                // after saveData has returned.
                putMetadata(kBundle, key, now, validateDuration);
                String md5Key = md5Key(key);

                // If reopening fails, lruCache stays null and put throws a NullPointerException,
                // which the catch below logs.
                if (null == lruCache) {
                    // 缓存未打开时重试打开
                    openDiskCache();
                }

                try {
                    lruCache.put(md5Key, now, validateDuration, kBundle);
                    // Dropping the weak entry after a successful write means a later fallback for
                    // this key builds a new bundle instead of reusing the old one.
                    MapEx.remove(weakBundleCache, key);
                } catch (NoClassDefFoundError | Exception e) {
                    KLog.error(TAG, "saveData ", e);

                }
            }
        });

    }

    public final String bytesToHex(byte[] in) {

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < in.length; ++i) {
            // Masking with 0xFF turns a negative byte into the range 0..255. A single hex digit
            // gets a leading zero, so 0x0A becomes "0a" and each byte always gives two characters.
            final String temp = Integer.toHexString(0xFF & in[i]);
            if (temp.length() == 1) {
                sb.append('0');
            }
            sb.append(temp);
        }
        return sb.toString();
    }

    public final String md5Key(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // getBytes encodes the key with the platform default charset.
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the decimal hashCode is used instead, so different keys can share a
            // cache entry.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    @NonNull
    public final KBundle createBundle(String key) {
        KBundle kBundle = new KBundle();
        // A modify time of 0 marks a bundle that was never saved. The validity defaults to 10
        // minutes.
        putMetadata(kBundle, key, 0, defaultValidateDuration);
        return kBundle;
    }

    /**
     * 通过弱引用缓存Bundle,避免生成多个KBundle
     */
    public final KBundle getBundle(String key) {
        KBundle rt;
        // A new bundle is built when the key has no entry or its referent has been collected, and
        // a fresh weak reference is stored. While some caller keeps the bundle reachable, every
        // lookup for the key returns that same object.
        WeakReference<KBundle> weakBundle = MapEx.getOrDefault(weakBundleCache, key, null);
        if (null == weakBundle) {
            rt = createBundle(key);
            weakBundle = new WeakReference<>(rt);
            MapEx.put(weakBundleCache, key, weakBundle);
        } else {
            rt = weakBundle.get();
            if (null == rt) {
                rt = createBundle(key);
                weakBundle = new WeakReference<>(rt);
                MapEx.put(weakBundleCache, key, weakBundle);
            }
        }
        return rt;
    }

    /**
     * 恢复数据
     *
     * @param key      唯一键值
     * @param callBack 回调
     */
    public void restoreDataAsync(final String key, boolean isUrgent, final GetKBundleCallBack callBack) {

        // Timings are collected only in debuggable builds. Otherwise null is passed along and
        // every timing step is skipped.
        final HashMap<String, Long> localTimings = ArkValue.debuggable() ? new HashMap<String, Long>() : null;
        if (null != localTimings) {
            MapEx.put(localTimings, "Begin", System.currentTimeMillis());
        }

        KLog.debug(TestSaveData, "restoreDataAsync urgent %s,%s,%s", isUrgent, key, callBack);
        if (isUrgent) {
            // 紧急请求插队到队头
            workerThread.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    restoreAndNotify(localTimings, callBack, key);
                }
            });
        } else {
            workerThread.post(new Runnable() {
                @Override
                public void run() {
                    restoreAndNotify(localTimings, callBack, key);
                }
            });
        }

    }

    public final void restoreAndNotify(final HashMap<String, Long> localTimings, GetKBundleCallBack callBack, String key) {

        if (null != localTimings && ArkValue.debuggable()) {
            // Each timing is the milliseconds since Begin: Begin at 1000 and a run at 1040 stores
            // 40.
            MapEx.put(localTimings, "PostRestoreThreadConsume", System.currentTimeMillis() - MapEx.getOrDefault(localTimings, "Begin", 0L));
        }

        // The callback is still notified, with a new bundle that has no metadata.
        if (!initialized) {
            ArkUtils.crashIfDebug("ViewDataPersistentManager", "not initial");
            KBundle kBundle = new KBundle();
            notifyCallbacks(callBack, localTimings, kBundle);
            return;
        }

        if (null != localTimings && ArkValue.debuggable()) {
            MapEx.put(localTimings, "BeforeGetDataConsume", System.currentTimeMillis() - MapEx.getOrDefault(localTimings, "Begin", 0L));
        }

        // Passing true makes a still-closed cache go through the read attempt. That attempt
        // throws, is caught, and falls back to getBundle.
        final KBundle kBundle = restoreFromCache(key, true, localTimings);

        if (null != localTimings && ArkValue.debuggable()) {
            MapEx.put(localTimings, "AfterGetDataConsume", System.currentTimeMillis() - MapEx.getOrDefault(localTimings, "Begin", 0L));
        }
        KLog.debug(TAG, "TestSaveData", "doCallBacks :%s,%s", key, callBack);
        notifyCallbacks(callBack, localTimings, kBundle);
    }

    /**
     * Synchronized on the manager, so deliveries from different threads do not overlap. The bundle
     * is always delivered before the timings.
     */
    public final synchronized void notifyCallbacks(final GetKBundleCallBack callBack, HashMap<String, Long> timings, KBundle kBundle) {
        if (null != callBack) {
            callBack.onBundleRestored(kBundle);
            callBack.onTimingsReady(timings);
        }
    }

    /**
     * Both methods run on the worker thread. The timings map is null in non-debuggable builds.
     */
    public interface GetKBundleCallBack {
        void onBundleRestored(KBundle bundle);

        void onTimingsReady(HashMap<String, Long> timings);
    }

    /**
     * 从LRU缓存读取数据,未命中时返回默认Bundle
     */
    public final @Nullable KBundle restoreFromCache(String key, boolean updateTimings, HashMap<String, Long> timings) {

        KBundle rt = null;

        // LRU缓存尚未打开
        if (null == lruCache) {
            openDiskCache();
            // With updateTimings false, a cache that was closed on entry returns the fallback
            // bundle even if openDiskCache has just succeeded.
            if (!updateTimings) {
                KBundle kBundle = getBundle(key);
                return kBundle;
            }
        }

        try {
            String md5Key = md5Key(key);
            rt = lruCache.get2(md5Key, key, timings);
            if (null != timings && ArkValue.debuggable()) {
                MapEx.put(timings, "AfterLoaderDataFromLruCacheConsume", System.currentTimeMillis() - MapEx.getOrDefault(timings, "Begin", 0L));
            }

            if (null != rt) {
                KLog.debug(TAG, "restoreDataAsync bingo %s", rt.get("kpersistent_inner_key"));
            } else {
                // Both misses and read exceptions return getBundle's bundle, so callers on these
                // paths always get a non-null bundle.
                rt = getBundle(key);
            }
        } catch (Exception e) {
            KLog.error(TAG, "restoreDataAsync", e);
            rt = getBundle(key);
        }

        return rt;
    }

    private static final String TAG = "ViewDataPersistentManager";
    private static final String TestSaveData = "TestSaveData";

    /**
     * Wraps cache opening as a Runnable so it can be posted. The manager field must be set before
     * run, or run throws a NullPointerException.
     */
    public static class OpenDiskCacheTask implements Runnable
    {
        public ViewDataPersistentManager manager;

        @Override
        public void run() {
            manager.openDiskCache();
        }
    }
}
