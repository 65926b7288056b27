/*
 * Lets a Fresco Postprocessor run as a Glide bitmap transformation. transform gives Glide's bitmap
 * to the postprocessor along with Fresco's platform bitmap factory, returns what
 * BitmapUtil.copyBitmap makes of the processed bitmap, and then closes the reference the
 * postprocessor returned. updateDiskCacheKey feeds Glide a key taken from the postprocessor, so
 * results of different postprocessors are cached apart.
 */
package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.duowan.biz.util.image.BitmapUtil;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.security.MessageDigest;

public class BitmapPostprocessorTransform extends BitmapTransformation {

    public Postprocessor postprocessor;

    public BitmapPostprocessorTransform(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // With no postprocessor the input bitmap is returned unchanged.
        if (postprocessor == null) {
            return toTransform;
        }

        // ImagePipelineFactory.getInstance() expects Fresco's pipeline to have been initialized
        // before any Glide load reaches this line.
        CloseableReference<Bitmap> closeableReference = postprocessor.process(toTransform, ImagePipelineFactory.getInstance().getPlatformBitmapFactory());

        try {
            // The bitmap is read and copied while the reference is still open; the finally block
            // closes it on both the normal and the exception path.
            return BitmapUtil.copyBitmap(closeableReference.get());
        } finally {
            CloseableReference.closeSafely(closeableReference);
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String key = null;
        // Key precedence is the postprocessor's cache key text, then its name, then the fixed
        // class label when there is no postprocessor or both are null.
        if (postprocessor != null) {
            if (postprocessor.getPostprocessorCacheKey() != null) {
                key = postprocessor.getPostprocessorCacheKey().toString();
            } else {
                key = postprocessor.getName();
            }
        }
        if (key == null) {
            key = "BitmapPostprocessorTransform";
        }
        messageDigest.update(key.getBytes(Key.CHARSET));
    }
}
