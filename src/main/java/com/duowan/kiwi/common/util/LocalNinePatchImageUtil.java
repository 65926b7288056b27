/*
 * Loads a nine-patch PNG from a local file path into a NinePatchDrawable and delivers it, or null
 * on failure, to a DrawableLoadListener on the main thread. A single lazily created instance holds
 * an LruCache of weak drawable references keyed by path, and a SparseIntArray that records each
 * entry's byte size under the path's hashCode. A request checks the cache first, then whether the
 * file exists, then decodes with the file's density scaled to the screen density. When called from
 * the main thread, decoding runs on a background thread.
 */
package com.duowan.kiwi.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.util.LruCache;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.image.IImageLoaderStrategy;

import java.io.File;
import java.lang.ref.WeakReference;

public class LocalNinePatchImageUtil {
    private static final String TAG = LocalNinePatchImageUtil.class.getSimpleName();
    /**
     * Budget in bytes (3 MiB), compared against the per-entry sizes that sizeOf reads from mArray.
     */
    private static final int MAX_LRU_MEMORY_SIZE = 3 * 1024 * 1024;//3M 最大内存


    private static LocalNinePatchImageUtil getInstance() {
        return InnerHolder.instance;
    }

    /**
     * Maps nineImagePath.hashCode() to rowBytes * height of the decoded bitmap. sizeOf depends on
     * it, so an entry must exist before its key is put into the cache.
     */
    private SparseIntArray mArray = new SparseIntArray(7);
    /**
     * Values are weak references, so a cached drawable can be collected while its entry still
     * counts toward the budget. Lookups must therefore check get() for null as well as the
     * reference.
     */
    private final LruCache<String, WeakReference<Drawable>> mSycLoadBitmapCache = new LruCache<String, WeakReference<Drawable>>(
            MAX_LRU_MEMORY_SIZE) {
        @Override
        protected void entryRemoved(boolean evicted, String key,
                                    WeakReference<Drawable> oldValue, WeakReference<Drawable> newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            KLog.info(TAG, "=======entryRemoved=======>"
                    + key);
        }

        @Override
        protected int sizeOf(String key, WeakReference<Drawable> value) {
            // Returns 0 for a key whose size was never recorded, since SparseIntArray.get defaults
            // to 0.
            return getBitmapSize(key, value);
        }

        @Override
        public void trimToSize(int maxSize) {
            // LruCache throws IllegalStateException when sizeOf reports inconsistent totals, which
            // can happen if mArray's value for a key changes while that key is cached. The
            // exception is logged and passed to crashIfDebug instead of propagating.
            try {
                super.trimToSize(maxSize);
            } catch (Exception e){
                KLog.info(TAG,"====trimToSize====>%s",e.getMessage());
                ArkUtils.crashIfDebug("====trimToSize====>%s",e.getMessage());
            }
        }

        // size recorded in mArray when the bitmap was loaded
        protected int getBitmapSize(String key, WeakReference<Drawable> value) {
            return mArray.get(key.hashCode());
        }
    };

    private LocalNinePatchImageUtil() {

    }

    /**
     * 加载指定的本地的nine patch的图片，如果能加载的话，
     * 返回的图片也会自动通过NinePatch来设置
     *
     * @param nineImagePath nine patch的图片的路径
     */
    public static void loadLocalNinePatchImageSync(@NonNull final String nineImagePath, final int dpi, @NonNull final IImageLoaderStrategy.DrawableLoadListener listener) {
        // The caller gives a density multiplier, so 3 becomes 480 and 2 becomes 320. That value is
        // used as the file's source density when decoding.
        loadLocalNinePatchImageSyncAction(nineImagePath, dpi * 160, listener);
    }

    /**
     * 同步加载图片
     */
    public static void loadLocalNinePatchImageSync(@NonNull final String nineImagePath, @NonNull final IImageLoaderStrategy.DrawableLoadListener drawableLoadListener) {
        // Uses 480, the same as passing a multiplier of 3 to the other overload.
        loadLocalNinePatchImageSyncAction(nineImagePath, 480, drawableLoadListener);
    }

    private static void loadLocalNinePatchImageSyncAction(@NonNull final String nineImagePath, final int dpi, @NonNull final IImageLoaderStrategy.DrawableLoadListener drawableLoadListener) {
        // A hit requires the weak reference to still hold a drawable. A cleared reference falls
        // through to a reload, and the later put replaces the entry.
        WeakReference<Drawable> bitmapWeakReference = getInstance().mSycLoadBitmapCache.get(nineImagePath);
        if (bitmapWeakReference != null && bitmapWeakReference.get() != null) {
            callback(bitmapWeakReference.get(), drawableLoadListener);
            return;
        }
        File resource = new File(nineImagePath);
        // The existence check runs on the calling thread, so a missing file is reported without
        // any background work.
        if (!resource.exists()) {
            callback(null, drawableLoadListener);
            KLog.info(TAG, "=======loadLocalNinePatchImageSync=======>file not exit" + nineImagePath);
            return;
        }

        // Decoding is moved off the main thread only when called from it. Any other thread decodes
        // inline and relies on callback to post the result.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    load(nineImagePath, dpi, drawableLoadListener);
                }
            });
        } else {
            load(nineImagePath, dpi, drawableLoadListener);
        }
    }

    private static void load(final String nineImagePath, int doi, final @NonNull IImageLoaderStrategy.DrawableLoadListener drawableLoadListener) {
        Bitmap bitmap = loadAction(nineImagePath, doi);
        // Rejects files that decode without a valid nine-patch chunk, such as plain PNGs, by
        // reporting null.
        if (bitmap == null || !NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
            callback(null, drawableLoadListener);
            return;
        }

        // An empty Rect is passed as the padding and no source name is given.
        NinePatchDrawable drawable = new NinePatchDrawable(BaseApp.gContext.getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
        // The size must be recorded before the put on the next line, because put calls sizeOf. For
        // example, a bitmap with rowBytes 200 and height 100 is counted as 20000 bytes.
        synchronized (getInstance().mSycLoadBitmapCache) {
            getInstance().mArray.put(nineImagePath.hashCode(), bitmap.getRowBytes() * bitmap.getHeight());
            getInstance().mSycLoadBitmapCache.put(nineImagePath, new WeakReference<>((Drawable) drawable));
        }

        callback(drawable, drawableLoadListener);
    }

    private static Bitmap loadAction(String nineImagePath, int doi) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel and has no alpha, which halves memory compared with
            // ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            
            opts.inDensity = doi;
            // BitmapFactory scales by inTargetDensity / inDensity. A file declared at 480 and
            // shown on a 320 dpi screen is decoded at two thirds of its size.
            opts.inTargetDensity = BaseApp.gContext.getResources().getDisplayMetrics().densityDpi;
            return BitmapFactory.decodeFile(nineImagePath, opts);
        } catch (Exception | OutOfMemoryError e) {
            KLog.error(TAG, "image maybe too large");
            return null;
        }
    }

    /**
     * Always invokes the listener on the main thread, either directly or by posting through
     * KHandlerThread.runOnMainThread.
     */
    private static void callback(final Drawable drawable, final @NonNull IImageLoaderStrategy.DrawableLoadListener drawableLoadListener) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            drawableLoadListener.a(drawable);
        } else {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    drawableLoadListener.a(drawable);
                }
            });
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches InnerHolder.
     */
    static class InnerHolder {
        public static LocalNinePatchImageUtil instance = new LocalNinePatchImageUtil();
    }
}
