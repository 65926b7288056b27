/*
 * Produces the filter background bitmap from an Integer resource id or a String file name, handing
 * the decoding to a ResBackgroundBitmap or a FileNameBackgroundBitmap. The synchronous path
 * decodes, keeps the bitmap in mBitmap, and also caches it wrapped in a drawable under a loader
 * prefix plus the param. The async path only starts a load and passes the result to the caller's
 * listener. Both paths share mLastParam to skip repeated requests, and resetStatus clears it so
 * the next call works again.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;

import androidx.annotation.Keep;

import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.biz.util.image.RecycleBitmapDrawable;

/**
 * filter业务画面处理
 */
@Keep
public class LiveBackgroundHelper {
    public ResBackgroundBitmap mResBackgroundBitmap;
    public FileNameBackgroundBitmap mFileNameBackgroundBitmap;
    /**
     * Last param accepted by either produce method, compared with equals, so Integer 5 and String
     * "5" count as different params.
     */
    public Object mLastParam;
    public Bitmap mBitmap;

    public LiveBackgroundHelper() {
        mResBackgroundBitmap = new ResBackgroundBitmap();
        mFileNameBackgroundBitmap = new FileNameBackgroundBitmap();
    }

    public boolean bitmapIsRecycle() {
        return mBitmap == null || mBitmap.isRecycled();
    }

    /**
     * 生成Bitmap封装在Drawable中方便缓存
     *
     * @param param   Integer resId 或者 String fileName
     */
    public Pair<Boolean, Bitmap> produceBitmap(Context context, Object param) {
        if (param == null) {
            throw new RuntimeException("param can not be null!");
        }

        // only decodes again when the param changed or the current bitmap is gone
        if (param.equals(mLastParam) && !bitmapIsRecycle()) {
            // The Boolean half is true on both returns of this method, whether the bitmap is
            // reused or freshly decoded.
            return Pair.create(true, mBitmap);
        }

        // Set before the type check, so a param of an unsupported type is still recorded before
        // the exception below is thrown.
        mLastParam = param;
        Class<?> clazz = param.getClass();
        // An Integer param is treated as a resource id and a String as a file name; any other
        // class reaches the exception at the end.
        if ((clazz.isPrimitive() && clazz == int.class) || clazz.isAssignableFrom(Integer.class)) {
            int resId = (int) param;
            mBitmap = mResBackgroundBitmap.decodeBitmap(resId);
            BitmapDrawable drawable;
            // The drawable is built only to be stored in the cache; the method itself returns the
            // raw bitmap.
            if (AppUtils.isSdkAtLeast11()) {
                drawable = new BitmapDrawable(context.getResources(), mBitmap);
            } else {
                drawable = new RecycleBitmapDrawable(context.getResources(), mBitmap);
            }
            // The cache key is the loader prefix joined with the id, so resource 7 gives
            // "ResBackgroundBitmap7".
            BitmapUtil.addBitmapToCache2(mResBackgroundBitmap.getCacheKeyPrefix() + resId, drawable);
        } else if (clazz.isAssignableFrom(String.class)) {
            String fileName = (String) param;
            mBitmap = mFileNameBackgroundBitmap.decodeBitmap(fileName);
            BitmapDrawable drawable;
            if (AppUtils.isSdkAtLeast11()) {
                drawable = new BitmapDrawable(context.getResources(), mBitmap);
            } else {
                drawable = new RecycleBitmapDrawable(context.getResources(), mBitmap);
            }
            // Same key scheme for files: a file name "a.png" gives
            // "FileNameBackgroundBitmapa.png".
            BitmapUtil.addBitmapToCache2(mFileNameBackgroundBitmap.getCacheKeyPrefix() + param, drawable);
        } else {
            throw new RuntimeException("param must be resId or fileName");
        }
        return Pair.create(true, mBitmap);
    }

    public void produceBitmapAsync(Context context, Object param, IBackgroundBitmap.OnBitmapListener listener) {
        if (param == null) {
            throw new RuntimeException("param can not be null!");
        }
        // Unlike produceBitmap, this does not check whether mBitmap was recycled, and a repeated
        // param returns without calling the listener at all.
        if (param.equals(mLastParam)) {
            return;
        }
        mLastParam = param;
        Class<?> clazz = param.getClass();
        if ((clazz.isPrimitive() && clazz == int.class) || clazz.isAssignableFrom(Integer.class)) {
            // The listener is set before the load starts so the result can reach it; the other
            // loader keeps whatever listener it had.
            mResBackgroundBitmap.setListener(listener);
            mResBackgroundBitmap.loadAsync(context, (int) param);
        } else if (clazz.isAssignableFrom(String.class)) {
            mFileNameBackgroundBitmap.setListener(listener);
            mFileNameBackgroundBitmap.loadImage(context, (String) param);
        } else {
            throw new RuntimeException("param must be resId or fileName");
        }
    }

    /**
     * Clearing mLastParam makes the next produce call decode or load again even for the same
     * param; mBitmap itself is kept.
     */
    public void resetStatus() {
        mLastParam = null;
    }

}
