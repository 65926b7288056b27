/*
 * Supplies Fresco's bitmap memory cache limits, with the total budget taken from the device memory
 * class by getMemoryCacheSize and both entry counts fixed at 200.
 */
package com.duowan.biz.util.image;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class CustomBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    public final ActivityManager activityManager;

    public CustomBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // The fifth argument is the largest single entry in bytes. Before Lollipop, the eviction
        // queue and the per-entry size are left unlimited.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new MemoryCacheParams(
                    getMemoryCacheSize(), // 整个内存缓存的最大字节数.
                    200, // 内存缓存中的最大条目数.
                    15 * ByteConstants.MB, // 驱逐队列的最大字节数
                    200, // 驱逐队列的最大条目数
                    3 * ByteConstants.MB);

        } else {
            return new MemoryCacheParams(
                    getMemoryCacheSize(),
                    200,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);

        }

    }

    /**
     * Budget in bytes from the per-app memory class: under 32 MB gives 4 MB, under 64 MB gives 6
     * MB, and anything larger gives a twelfth, so a 192 MB memory class gives 16 MB.
     */
    public final int getMemoryCacheSize() {
        int memoryCacheSize;
        final int maxMemory =
                Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        if (maxMemory < 32 * ByteConstants.MB) {
            memoryCacheSize = 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            memoryCacheSize = 6 * ByteConstants.MB;
        } else {
            memoryCacheSize = maxMemory / 12;
        }
        return memoryCacheSize;
    }
}
