/*
 * Offers the image-loading operations through a process-wide object that holds no loading logic of
 * its own. Every IImageLoaderStrategy method here passes its arguments unchanged to one
 * FrescoImageLoader, kept in a nested holder class, and returns that object's result. Creating an
 * ImageLoader also hands BitmapCache a memory-cache size percentage of 0.35. init then forwards
 * the caller's context, monitor callback and ImageLoaderParam to the Fresco loader.
 */
package com.duowan.biz.util.image;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageLoader implements IImageLoaderStrategy {

    /**
     * Created lazily by getInstance. The field is public and not final, so code elsewhere can read
     * or replace it directly.
     */
    public static ImageLoader sInstance;
    

    /**
     * Synchronized so two threads calling at once cannot both see null and build two loaders,
     * since each one would re-run the BitmapCache setup in the constructor.
     */
    public static synchronized ImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }

    /**
     * Holder idiom: the JVM creates the FrescoImageLoader only when this class is first accessed,
     * for example by the first getImageRequest call, and class initialization runs that creation
     * once.
     */
    public static class FrescoImageLoaderHolder {
        public final static FrescoImageLoader instance = new FrescoImageLoader();
    }


    /**
     * Every delegating method obtains its backend here, so all of them share the one
     * FrescoImageLoader instance.
     */
    private IImageLoaderStrategy getImageRequest() {
        return FrescoImageLoaderHolder.instance;
    }


    /**
     * Sets up BitmapCache before any loading call can run. The constructor is public, so each new
     * ImageLoader, not only the one getInstance makes, calls initParams again with fresh
     * ImageCacheParams.
     */
    public ImageLoader() {
        BitmapCache.ImageCacheParams cacheParams = new BitmapCache.ImageCacheParams();
        cacheParams.setMemCacheSizePercent(0.35f);
        BitmapCache.initParams(cacheParams);
    }

    @Override
    public void init(Context context, ICallBack.ImgMonitorCallBack timeMonitor, ImageLoaderParam param) {
        getImageRequest().init(context, timeMonitor, param);
    }

    @Override
    public void debugLog(boolean isDebug) {
        getImageRequest().debugLog(isDebug);
    }

    @Override
    public List<Bitmap> loadImageLocalSync(Context context, List<String> url, ImageDisplayConfig config) {
        return getImageRequest().loadImageLocalSync(context, url, config);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, final String url, final ImageDisplayConfig displayConfig) {
        return getImageRequest().loadImageLocalSync(context, url, displayConfig);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url) {
        return getImageRequest().loadImageLocalSync(context, url);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String masks) {
        return getImageRequest().loadImageLocalSync(context, url, masks);
    }

    @Override
    public Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, final String url, final String masks, ImageDisplayConfig displayConfig) {
        return getImageRequest().loadImageForMemoryCacheFetchFromNetInBGThread(context, url, masks, displayConfig);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String masks, ImageDisplayConfig displayConfig) {
        return getImageRequest().loadImageLocalSync(context, url, masks, displayConfig);
    }

    @Override
    public void loaderCheckImage(Context activity, String url, ImageDisplayConfig displayConfig, BitmapLoadCheckUrlListener listener) {
        getImageRequest().loaderCheckImage(activity, url, displayConfig, listener);
    }

    @Override
    public void loaderImage(android.app.Fragment fragment, String url, ImageDisplayConfig displayConfig, BitmapLoadListener listener) {
        getImageRequest().loaderImage(fragment, url, displayConfig, listener);
    }

    @Override
    public void loaderImage(View holder, String url, ImageDisplayConfig displayConfig, BitmapLoadListener listener) {
        getImageRequest().loaderImage(holder, url, displayConfig, listener);
    }

    @Override
    public void loaderImage(BaseActivity holder, String url, ImageDisplayConfig displayConfig, BitmapLoadListener listener) {
        getImageRequest().loaderImage(holder, url, displayConfig, listener);
    }

    @Override
    public void loaderImage(String url, ImageDisplayConfig displayConfig, BitmapLoadListener listener) {
        getImageRequest().loaderImage(url, displayConfig, listener);
    }

    @Override
    public void loaderImageToLocalCache(String url, ImageDisplayConfig displayConfig) {
        getImageRequest().loaderImageToLocalCache(url, displayConfig);
    }

    @Override
    public void resume() {
        getImageRequest().resume();
    }

    @Override
    public void pause() {
        getImageRequest().pause();
    }

    @Override
    public void clearMemoryCache() {
        getImageRequest().clearMemoryCache();
    }

    @Override
    public void clearAllCache() {
        getImageRequest().clearAllCache();
    }

    @Override
    public boolean isInCache(String url, ImageDisplayConfig displayConfig) {
        return getImageRequest().isInCache(url, displayConfig);
    }

    @Override
    public void clearImageTag(SimpleDraweeView imageView) {
        getImageRequest().clearImageTag(imageView);
    }

    @Override
    public void prefetchBitmap(String url, ImageDisplayConfig displayConfig) {
        getImageRequest().prefetchBitmap(url, displayConfig);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView imageView, ImageDisplayConfig displayConfig) {
        getImageRequest().displayImage(url, imageView, displayConfig);
    }

    @Override
    public void displayImage(String thumbUrl, String originalUrl, SimpleDraweeView imageView, ImageDisplayConfig displayConfig) {
        getImageRequest().displayImage(thumbUrl, originalUrl, imageView, displayConfig);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView imageView) {
        getImageRequest().displayImage(url, imageView);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView imageView, ImageLoadListener listener) {
        getImageRequest().displayImage(url, imageView, listener);
    }

    @Override
    public void displayImage(String thumbUrl, String originalUrl, SimpleDraweeView imageView, ImageDisplayConfig displayConfig, ImageLoadListener listener, boolean hasLoaded) {
        getImageRequest().displayImage(thumbUrl, originalUrl, imageView, displayConfig, listener, hasLoaded);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView imageView, ImageDisplayConfig displayConfig, ImageLoadListener listener) {
        getImageRequest().displayImage(url, imageView, displayConfig, listener);
    }
}
