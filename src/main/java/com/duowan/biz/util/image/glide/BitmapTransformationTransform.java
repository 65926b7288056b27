package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Lets a Fresco BitmapTransformation run inside Glide by changing the bitmap Glide passes in, in
 * place, and returning that same object.
 */
public class BitmapTransformationTransform extends BitmapTransformation {

    public com.facebook.imagepipeline.transformation.BitmapTransformation transformation;

    public BitmapTransformationTransform(com.facebook.imagepipeline.transformation.BitmapTransformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (transformation != null) {
            // The bitmap is marked as possibly transparent before the in-place transform when the
            // transformation reports that it changes transparency.
            if (transformation.modifiesTransparency()) {
                toTransform.setHasAlpha(true);
            }
            transformation.transform(toTransform);
        }

        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String key = null;
        if (transformation != null) {
            // Only the class name enters the key, so two instances of one class share a cache
            // entry whatever state they hold; a null canonical name still yields a non-null string
            // ending in "null".
            key = "BitmapTransformationTransform" + transformation.getClass().getCanonicalName();
        }

        // Only reached when there is no transformation.
        if (key == null) {
            key = "BitmapTransformationTransform";
        }
        messageDigest.update(key.getBytes(Key.CHARSET));
    }
}
