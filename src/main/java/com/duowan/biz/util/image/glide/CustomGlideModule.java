/*
 * Configures Glide for the whole app. Glide calls applyOptions, then registerComponents, while it
 * initializes. applyOptions sizes the memory cache and bitmap pool, sets a disk cache in internal
 * storage and makes RGB_565 the default decode format. registerComponents routes GlideUrl loads
 * through an OkHttp client whose calls run on the app's network-fetcher thread pool.
 */
package com.duowan.biz.util.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class CustomGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        KLog.debug("CustomGlideModule", "applyOptions");
        // Sizes are counted in screens of ARGB_8888 pixels. A 1080x1920 screen is 8,294,400 bytes,
        // so the memory cache gets about 1.66 MB and the pool about 1.24 MB. Their total is capped
        // at 0.65 of the app's memory class, or 0.25 on low-memory devices.
        MemorySizeCalculator calculator  = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(0.20F)
                .setBitmapPoolScreens(0.15F)
                .setMaxSizeMultiplier(0.65F)
                .setLowMemoryMaxSizeMultiplier(0.25F)
                .build();
        builder.setMemorySizeCalculator(calculator);
        // The size is in bytes: 30 * 1024 * 1024 = 31,457,280.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 30L * 1024 * 1024));

        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha; it is a preference, so
        // Glide may still decode images with transparency as ARGB_8888.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        KLog.debug("CustomGlideModule", "registerComponents");
        // Connection setup gets 5 seconds; each read or write gets 10.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(KHandlerThread.getNetworkFetcherThreadPool()))
                .connectTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
        // replace removes the existing GlideUrl-to-InputStream loaders, so URL loads use only this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
