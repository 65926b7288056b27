package com.duowan.biz.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that BitmapCache marks while its memory cache holds it; once the cache lets
 * go of it and no view shows it (no drawable callback), its bitmap is recycled.
 */
public class RecycleBitmapDrawable extends BitmapDrawable {
    private boolean mIsCached;

    public RecycleBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public synchronized void setIsCached(boolean isCached) {
        boolean wasCached = mIsCached;
        mIsCached = isCached;
        Bitmap bitmap = getBitmap();
        if (wasCached && !isCached && getCallback() == null && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
