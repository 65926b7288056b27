/*
 * Decodes a background bitmap from a resource id, either directly or inside an async task that
 * also caches it as a drawable and notifies the listener. The latest requested id is stored so
 * that only the newest request reports to the listener.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.IdRes;

import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.image.BitmapCache;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.biz.util.image.RecycleBitmapDrawable;

public class ResBackgroundBitmap implements IBackgroundBitmap<Integer> {

    public Integer resId;
    public OnBitmapListener listener;

    public Bitmap decodeBitmap(@IdRes Integer resId) {

        return BitmapCache.getInstance().decodeBitmapFromResId(resId);
    }

    public void loadAsync(Context context, Integer resId) {
        // Set on the caller's thread before the task runs; the task compares the id it captured
        // against this field.
        this.resId = resId;
        KHandlerThread.runAsync(() -> {
            // The listener is called from inside this task, not on the thread that called
            // loadAsync.
            Bitmap bitmap = BitmapCache.getInstance().decodeBitmapFromResId(resId);
            if (bitmap != null) {
                BitmapDrawable drawable = null;
                if (AppUtils.isSdkAtLeast11()) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                } else {
                    drawable = new RecycleBitmapDrawable(context.getResources(), bitmap);
                }
                // The key has the same form produceBitmap uses, so id 7 gives
                // "ResBackgroundBitmap7". The drawable is cached even when a newer request has
                // replaced this one.
                BitmapUtil.addBitmapToCache2(getCacheKeyPrefix() + resId, drawable);
                // equals compares Integer values, so a repeated request for the same id still
                // counts as current.
                if (listener != null && resId.equals(this.resId)) {
                    listener.onBitmapLoaded(bitmap);
                }
            } else {
                if (listener != null && resId.equals(this.resId)) {
                    listener.onError("decode bitmap from ResId fail");
                }
            }
        });
    }

    public void setListener(OnBitmapListener listener) {
        this.listener = listener;
    }

    public String getCacheKeyPrefix() {
        return "ResBackgroundBitmap";
    }
}
