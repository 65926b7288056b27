/*
 * Keeps decoded bitmaps in an LRU memory cache sized in kilobytes and recycles evicted bitmaps as
 * decode targets. getInstance lazily builds one shared cache from sCacheParams, defaulting to 35%
 * of the heap. addBitmapToCache stores drawables, and when the LRU drops a plain BitmapDrawable
 * its bitmap goes into a soft-referenced reusable set. The decode methods read image bounds first,
 * then pick a fitting mutable bitmap from that set as inBitmap so the real decode writes into
 * existing memory. sCanReuse, set when the cache size is computed, turns off both caching and
 * reuse for small heaps.
 */
package com.duowan.biz.util.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.StatFs;
import android.util.LruCache;

import androidx.annotation.IdRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.raldavex.collections.SetEx;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Bitmap 内存缓存
 */
public class BitmapCache {

    public static final String TAG = "BitmapCache";

    /**
     * 65536 KB, that is 64 MB; it is also the threshold at or below which setMemCacheSizePercent
     * turns reuse off.
     */
    public static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 64; // 单位为 KB
    public static final boolean DEFAULT_MEM_CACHE_ENABLED = true;

    /**
     * Parameters read by getInstance; they are replaced by initParams and by every BitmapCache
     * constructor.
     */
    public static volatile ImageCacheParams sCacheParams;
    // 能否复用 Bitmap，内存缓存过小时关闭
    public static volatile boolean sCanReuse = true;

    /**
     * Bitmap在内存缓存的参数配置.
     */
    public static class ImageCacheParams {
        public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;
        public boolean memCacheEnabled = DEFAULT_MEM_CACHE_ENABLED;

        /**
         * 按最大可用内存的比例设置内存缓存大小.
         */
        public void setMemCacheSizePercent(float percent) {
            // Accepts 0.01 to 0.8 inclusive; anything else throws before any field changes.
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                        + "between 0.01 and 0.8 (inclusive)");
            }
            // maxMemory is in bytes, so the result is in KB. A 256 MB heap gives 262144 KB, and
            // 0.35 of that is 91750 KB, which is above 65536, so reuse stays on. A 128 MB heap
            // gives 45875 KB and turns reuse off.
            this.memCacheSize = Math.round(percent * (Runtime.getRuntime().maxMemory() / 1024L));
            if (memCacheSize <= DEFAULT_MEM_CACHE_SIZE) {
                // sCanReuse is static, so this affects every BitmapCache, not only the one built
                // from these params.
                sCanReuse = false;
            } else {
                sCanReuse = true;
            }
            KLog.info(TAG, "ImageCacheParams memCacheSize:%s canReUse:%s", memCacheSize, sCanReuse);
        }
    }

    /**
     * Single shared cache; it is volatile so that the unlocked null check in getInstance sees a
     * fully published instance.
     */
    public static volatile BitmapCache mInstance;
    public LruCache<String, BitmapDrawable> mMemoryCache;
    // 可复用 Bitmap 的 SoftReference
    public Set<SoftReference<Bitmap>> mReusableBitmaps;

    public static BitmapCache getInstance() {
        // Double-checked creation. Default params are made inside the lock only when initParams
        // has supplied none, so initParams takes effect only if it is called before the first
        // getInstance.
        if (mInstance == null) {
            synchronized (BitmapCache.class) {
                if (sCacheParams == null) {
                    sCacheParams = new ImageCacheParams();
                    sCacheParams.setMemCacheSizePercent(0.35f);
                }
                if (mInstance == null) {
                    mInstance = new BitmapCache(sCacheParams);
                }
            }
        }
        return mInstance;
    }

    public static void initParams(ImageCacheParams cacheParams) {
        sCacheParams = cacheParams;
    }

    public BitmapCache(ImageCacheParams cacheParams) {
        init(cacheParams);
    }

    private void init(ImageCacheParams cacheParams) {
        // Overwrites the static params, so constructing another BitmapCache changes what later
        // code reads from sCacheParams.
        sCacheParams = cacheParams;
        // With caching disabled, mMemoryCache and mReusableBitmaps stay null and every cache get
        // or add does nothing.
        if (sCacheParams.memCacheEnabled) {
            KLog.debug(TAG, "Memory cache created (size = " + sCacheParams.memCacheSize + ")");
            // The reusable set exists only on API 11 and above; below that it stays null and
            // evicted bitmaps are not kept.
            if (AppUtils.isSdkAtLeast11()) {
                mReusableBitmaps = Collections
                        .synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }
            mMemoryCache = new LruCache<String, BitmapDrawable>(sCacheParams.memCacheSize) {
                @Override
                public int sizeOf(String key, BitmapDrawable value) {
                    // Entry weight is in KB to match memCacheSize; anything under 1 KB counts as 1
                    // so that tiny bitmaps still use capacity.
                    int size = getBitmapSize(value) / 1024;
                    return size == 0 ? 1 : size;
                }

                @Override
                public void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue,
                                            BitmapDrawable newValue) {
                    // LruCache calls this on eviction, on replacement by put with the same key,
                    // and on evictAll. A RecycleBitmapDrawable is only marked as no longer cached.
                    // Any other drawable hands its bitmap to the reusable set, held softly so the
                    // system can still reclaim it.
                    if (oldValue instanceof RecycleBitmapDrawable) {
                        ((RecycleBitmapDrawable) oldValue).setIsCached(false);
                    } else {
                        if (AppUtils.isSdkAtLeast11()) {
                            mReusableBitmaps.add
                                    (new SoftReference<Bitmap>(oldValue.getBitmap()));
                        }
                    }
                }
            };
        }
    }

    public void addBitmapToCache(String data, final BitmapDrawable bitmapDrawable) {
        if (data == null || bitmapDrawable == null) {
            return;
        }
        // When reuse is off, nothing is cached at all, not just not reused.
        if (!sCanReuse) {
            return;
        }
        // Add to memory cache
        if (mMemoryCache != null) {
            // Marked as cached before insertion, matching the setIsCached(false) call in
            // entryRemoved when it leaves.
            if (bitmapDrawable instanceof RecycleBitmapDrawable) {
                ((RecycleBitmapDrawable) bitmapDrawable).setIsCached(true);
            }
            mMemoryCache.put(data, bitmapDrawable);
        }
    }

    public BitmapDrawable getBitmapFromMemCache(String data) {
        BitmapDrawable memValue = null;
        if (mMemoryCache != null) {
            // A null key makes LruCache.get throw a NullPointerException.
            memValue = mMemoryCache.get(data);
        }
        if (memValue != null) {
            KLog.debug(TAG, "Memory cache hit");
        }
        return memValue;
    }


    @TargetApi(19)
    public static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {
        // Before API 19, a reused bitmap must match the decoded size exactly and no subsampling is
        // allowed.
        if (!AppUtils.isSdkAtLeast19()) {
            return candidate.getWidth() == targetOptions.outWidth
                    && candidate.getHeight() == targetOptions.outHeight
                    && targetOptions.inSampleSize == 1; // 小于4.4 reuse有尺寸限制.
        }
        // From API 19, the candidate only needs enough allocated bytes. A 1000x800 source at
        // inSampleSize 2 decodes to 500x400, which with an ARGB_8888 candidate needs 500*400*4 =
        // 800000 bytes; the byte count uses the candidate's own config.
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        int byteCount = width * height * getBytesPerPixel(candidate.getConfig());
        return byteCount <= candidate.getAllocationByteCount();
    }

    private void addInBitmapOptions(BitmapFactory.Options options) {
        // Bitmaps decoded with this option come out mutable, which lets them pass the isMutable
        // check when they later return to the reusable set.
        options.inMutable = true;
        Bitmap inBitmap = getBitmapFromReusableSet(options);
        if (inBitmap != null) {
            options.inBitmap = inBitmap;
        }
    }

    private Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // The emptiness check runs without the lock, but iterating a Collections.synchronizedSet
        // still needs an explicit lock on the set, which the block below takes.
        if (mReusableBitmaps != null && !mReusableBitmaps.isEmpty()) {
            synchronized (mReusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator = SetEx.iterator(mReusableBitmaps);
                Bitmap item;
                while (iterator.hasNext()) {
                    item = iterator.next().get();
                    // Entries whose soft reference was cleared, or whose bitmap is immutable, are
                    // pruned during the search.
                    if (null != item && item.isMutable()) {
                        if (canUseForInBitmap(item, options)) {
                            bitmap = item;
                            // Remove from reusable set so it can't be used again.
                            iterator.remove();
                            break;
                        }
                    } else {
                        // Remove from the set if the reference has been cleared.
                        iterator.remove();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Order matters: evictAll fires entryRemoved, which pushes evicted bitmaps into the reusable
     * set, so the set is cleared afterwards to drop those too. Failures are logged, not thrown.
     */
    public void clearCache() {
        try {
            if (mMemoryCache != null) {
                mMemoryCache.evictAll();
                KLog.debug(TAG, "Memory cache cleared");
            }
            if (mReusableBitmaps != null) {
                SetEx.clear(mReusableBitmaps);
            }
        } catch (Exception e) {
            KLog.error(TAG, "clearCache fail:%s", e.getMessage());
        }
    }

    @TargetApi(19)
    private int getBitmapSize(BitmapDrawable bitmapDrawable) {
        final Bitmap bitmap = bitmapDrawable.getBitmap();
        // Size in bytes: the full allocation on API 19 and above, the pixel byte count on API 12
        // and above, and row bytes times height below that.
        if (AppUtils.isSdkAtLeast19()) {
            return bitmap.getAllocationByteCount();
        } else if (AppUtils.isSdkAtLeast12()) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Bytes per pixel used by canUseForInBitmap; any other config, or null, counts as 1.
     */
    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    @TargetApi(9)
    public static long getUsableSpace(File path) {
        if (AppUtils.isSdkAtLeast9()) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    /**
     * Two passes: the bounds-only decode fills outWidth and outHeight, which canUseForInBitmap
     * needs to choose an inBitmap, and then the full decode runs with that bitmap when reuse
     * applies.
     */
    public Bitmap decodeBitmapFromFileDescriptor(FileDescriptor fileDescriptor, Rect outPadding) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, outPadding, options);
        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils.isSdkAtLeast11()) {
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, outPadding, options);
    }

    /**
     * Same two-pass decode over the whole array; a null array throws at data.length.
     */
    public Bitmap decodeBitmapFromByteArray(byte[] data) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils.isSdkAtLeast11()) {
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Same two-pass decode, reading the file by path both times.
     */
    public Bitmap decodeBitmapFromFileName(String fileName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils.isSdkAtLeast11()) {
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Same two-pass decode, from a resource of the application context.
     */
    public Bitmap decodeBitmapFromResId(@IdRes int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeResource(BaseApp.gContext.getResources(), resId, options);
        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils.isSdkAtLeast11()) {
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeResource(BaseApp.gContext.getResources(), resId, options);
    }
}
