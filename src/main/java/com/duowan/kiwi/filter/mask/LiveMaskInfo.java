/*
 * Holds mask entries as a list of string maps and decodes Base64 image data into a Bitmap, caching
 * a drawable wrapper of it under a key built from the index.
 */
package com.duowan.kiwi.filter.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Keep;

import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.biz.util.image.RecycleBitmapDrawable;
import com.dallevex.mtp.utils.Base64;

import java.util.List;
import java.util.Map;

@Keep
public class LiveMaskInfo {
    public List<Map<String, String>> maskInfoMapList;

    /**
     * Decodes base64Data to bytes and then to a Bitmap, and caches only when decoding gives a
     * non-null Bitmap; the key is the index as decimal text, so index 7 is cached under "7".
     */
    public Bitmap base64ToBitmap(Context context, String base64Data, long index) {
        Bitmap mBitmap = null;
        String mImgCacheKey = String.valueOf(index);
        byte[] bytes = Base64.decodeString(base64Data);
        mBitmap = BitmapUtil.decodeBitmapFromBytes(bytes);
        if (mBitmap != null) {
            BitmapDrawable drawable;
            if (AppUtils.isSdkAtLeast11()) {
                drawable = new BitmapDrawable(context.getResources(), mBitmap);
            } else {
                // Used only when the platform reports an SDK level below 11.
                drawable = new RecycleBitmapDrawable(context.getResources(), mBitmap);
            }
            BitmapUtil.addBitmapToCache2(mImgCacheKey, drawable);
        }
        return mBitmap;
    }
}
