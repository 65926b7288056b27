/*
 * Listens for an image load and, when it completes or fails, makes a second
 * ImageBindUtil.displayImageWithFallback call with the tags, url, view, config and listener held
 * in its fields and false as the last flag; cancellation instead clears the view's url tag. The
 * fields must be set before loading starts.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.zero.util.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

final class FallbackLoadListener implements IImageLoaderStrategy.ImageLoadListener {
    String[] tags;
    String url;
    SimpleDraweeView view;
    IImageLoaderStrategy.ImageDisplayConfig config;
    IImageLoaderStrategy.ImageLoadListener listener;

    @Override
    public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean bitmapHasSet) {

    }

    @Override
    public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean bitmapHasSet) {
        // When this listener's onLoadingComplete is called, the stored url is loaded into the stored view.
        ImageBindUtil.displayImageWithFallback(tags, url, this.view, config, listener, false);

    }

    @Override
    public void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable failReason, boolean bitmapHasSet) {
        // Failure takes the same path as completion, then logs the uri and cause.
        ImageBindUtil.displayImageWithFallback(tags, url, this.view, config, listener, false);
        KLog.error("ImageBindUtil", "imageUri %s failReason %s", imageUri, failReason);

    }

    @Override
    public void onLoadingCancelled(String imageUri, WeakReference<View> view) {
        // The view is weakly held and may already be gone, so only a live one has its tag cleared.
        View imageView = view.get();
        if (imageView != null) {
            imageView.setTag(R.id.url, "");
        }
    }
}
