/*
 * Offers a simpler entry point that skips a load when the view already carries the requested URL
 * and otherwise hands off to ImageBindUtil.displayImageWithCacheTags, optionally resizing the view
 * first.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.text.TextUtils;
import android.view.View;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.zero.util.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewBindImpl implements  IViewBind {

    public static void displayImage(String imgUrl, final SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder) {
        displayImageWithSize(imgUrl, imageView, displayOptionsBuilder, 0, 0, null);
    }

    /**
     * Uses "" as the key, so no cached URL is found for the request.
     */
    public static void displayImageWithSize(String imgUrl, final SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder, int width, int height, IImageLoaderStrategy.ImageLoadListener l) {
        displayImageWithTag("", imgUrl, imageView, displayOptionsBuilder, width, height, l);
    }

    /**
     * Unlike displayImageIfChanged, this method only reads the view's URL tag and never sets it.
     */
    public static void displayImageWithTag(String key, String imgUrl, final SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder, int width, int height, final IImageLoaderStrategy.ImageLoadListener l) {
        final String url = imgUrl;

        Object currentUrl = imageView.getTag(R.id.url) == null ? "" : imageView.getTag(R.id.url);

        // An empty url never short-circuits, even if the tag is also empty, so it always reaches
        // the loader.
        if (!TextUtils.isEmpty(url) && url.equals(currentUrl)) {
            if (l != null) {
                l.onLoadingComplete(null, null, false);
            }
            return;
        }

        // The resize happens before the load starts, so the image is requested into the new
        // bounds.
        ViewBindImpl.setViewSize(imageView, width, height);
        ImageBindUtil.displayImageWithCacheTags(new String[] { key }, url, imageView, displayOptionsBuilder, l);
    }

    /**
     * Changes the size only when both dimensions are positive: width 120 with height 0 leaves the
     * view untouched. The view must already have layout params, since they are changed in place
     * and then set again so the new size takes effect.
     */
    public static void setViewSize(View imageView, int width, int height) {
        if (height > 0 && width > 0) {
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            imageView.setLayoutParams(imageView.getLayoutParams());
        }
    }
}
