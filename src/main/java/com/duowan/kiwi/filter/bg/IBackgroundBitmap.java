/*
 * Declares the callback through which bitmap loaders report a decoded bitmap or an error message.
 */
package com.duowan.kiwi.filter.bg;

import android.graphics.Bitmap;

public interface IBackgroundBitmap<T> {

    public interface OnBitmapListener {
        void onBitmapLoaded(Bitmap bitmap);

        void onError(String error);
    }

}
