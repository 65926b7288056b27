/*
 * Loads a background bitmap named by a file name, either at once through the bitmap cache or
 * asynchronously through the image loader. The asynchronous result goes to a single listener. The
 * name from the latest loadImage call is kept so that a callback for an older request is dropped.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.biz.util.image.BitmapCache;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageConfigOptions;
import com.duowan.biz.util.image.ImageLoader;

public class FileNameBackgroundBitmap implements IBackgroundBitmap<String>, IImageLoaderStrategy.BitmapLoadCheckUrlListener {

    public String fileName;
    public OnBitmapListener listener;

    @Override
    public void onLoadFail(String errorMsg, String url) {
        // Comparing with the stored fileName drops a failure from an earlier request that finished
        // after a newer loadImage call.
        if (listener != null && url.equals(fileName)) {
            listener.onError(errorMsg);
        }
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap, String url) {
        if (listener != null && url.equals(fileName)) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    public Bitmap decodeBitmap(String fileName) {
        return BitmapCache.getInstance().decodeBitmapFromFileName(fileName);
    }

    public void loadImage(Context context, String fileName) {
        // Stored before the load starts, so both callbacks can tell whether they belong to this
        // latest request.
        this.fileName = fileName;
        ImageLoader.getInstance().loaderCheckImage(context, fileName, ImageConfigOptions.defaultConfig, this);
    }

    public void setListener(OnBitmapListener listener) {
        this.listener = listener;
    }

    public String getCacheKeyPrefix() {
        return "FileNameBackgroundBitmap";
    }
}
