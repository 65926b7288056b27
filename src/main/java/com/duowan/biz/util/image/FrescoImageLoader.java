/*
 * Loads images through the Fresco pipeline, and through Glide for bitmap-returning calls while
 * useGlideSyncLoad is set. init must run before any other method, because it initializes Fresco
 * and sets the request monitor, the callback executor and that flag. displayImage runs
 * applyDisplayConfig, createControllerListener, createRequestBuilder and buildRequest, then
 * applyController on the main thread. The loaderImage and loadImageLocalSync calls go through
 * loadImageInternal, or through fetchBitmapFromGlideCache, loadBitmapSync and fetchBitmap. Caller
 * listeners are parked with ImageLoaderListenerHelper and fetched back inside callbacks, and the
 * Fresco paths share memoryCache; under figCloudGame in debuggable builds, size overlays are drawn
 * next to displayed views.
 */
package com.duowan.biz.util.image;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.RequestMonitor;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.ICallBack;
import com.duowan.biz.util.image.glide.BitmapPostprocessorTransform;
import com.duowan.biz.util.image.glide.BitmapTransformationTransform;
import com.duowan.biz.util.image.glide.GlideWrapper;
import com.duowan.biz.util.image.listener.ImageLoaderListenerHelper;
import com.duowan.biz.util.image.listener.ListenerInfo;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.zero.util.R;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.components.DraweeEventTracker;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.SetEx;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * One instance carries the state that init sets: the Fresco pipeline configuration,
 * requestMonitor, executor and useGlideSyncLoad. Most methods call Fresco.getImagePipeline() or
 * Glide directly, so they depend on init having run first.
 */
public class FrescoImageLoader implements IImageLoaderStrategy {
    /**
     * Each entry is a brand and a model joined by one space, compared exactly by
     * isCustomMaxBitmapSizeSupported. A device that matches keeps the Fresco maximum bitmap size
     * at 2048 whatever coefficient init receives.
     */
    public static final String[] unsupportedBitmapSizeModels = {"Xiaomi MI 4LTE"};

    public final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(5 * 1024 * 1024) {
        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // Only replacements of an existing key reach the log. Plain evictions and removals
            // pass a null newValue and return here.
            if (oldValue == null || newValue == null) {
                return;
            }
            KLog.debug("FrescoImageLoader", "entryRemoved new=height[%d],width[%d],old=height[%d],width[%d]", newValue.getHeight(), newValue.getWidth(), oldValue.getHeight(), oldValue.getWidth());
        }

        @Override
        public int sizeOf(String key, Bitmap bitmap) {
            // Returning 0 for a null bitmap keeps LruCache's running size correct.
            if (bitmap == null) {
                return 0;
            }
            // This gives the bitmap's pixel memory. For example, a 100x100 ARGB_8888 bitmap has
            // 400 row bytes, so 400 * 100 = 40000 bytes. The same bitmap in RGB_565 has 200 row
            // bytes, so it counts 20000 bytes.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    };

    /**
     * Created in init on the looper of a new handler thread. loadImageInternal and
     * loaderCheckImage pass it to DataSource.subscribe, so their Fresco result callbacks run
     * through it rather than on the caller's thread. It is null until init has run.
     */
    public PostThreadImmediateExecutorService executor;
    /**
     * Chooses the Glide branch in loadImageInternal, loadImageLocalSync,
     * loadImageForMemoryCacheFetchFromNetInBGThread, fetchBitmap and loadBitmapSync. It defaults
     * to true and is replaced from ImageLoaderParam at the end of init.
     */
    public boolean useGlideSyncLoad = true;
    /**
     * Built in init from the monitor callback and registered as Fresco's only global
     * RequestListener. debugLog toggles its debug output, and only after init has created it.
     */
    public RequestMonitor requestMonitor;

    @Override
    public void init(Context applicationContext, ICallBack.ImgMonitorCallBack imgMonitorCallBack, ImageLoaderParam param) {

        // A null param is logged and replaced by a default-built ImageLoaderParam, so the getters
        // used below never see null.
        if (param == null) {
            KLog.error("FrescoImageLoader", "init param is null !");
            param = new ImageLoaderParam.Builder().build();
        }
        KLog.info("FrescoImageLoader", "init param is " + param);

        // Fresco's internal logging goes to FrescoLogDelegate, filtered to ERROR and above, which
        // keeps verbose pipeline logs out of the app log.
        FLog.setLoggingDelegate(new FrescoLogDelegate());
        FLog.setMinimumLoggingLevel(FLog.ERROR);
        // This set holds only requestMonitor, so the monitor sees every request that passes
        // through the pipeline. Per-request listeners are attached separately in buildRequest.
        Set<RequestListener> requestListeners = new HashSet<>();
        requestMonitor = new RequestMonitor(imgMonitorCallBack);
        SetEx.add(requestListeners, requestMonitor);

        KLog.info("FrescoImageLoader", "init useOkHttp=%s", param.getUseOkHttp());
        // The cap scales 2048 by the configured coefficient. A coefficient of 1.5 gives (int)
        // 3072.0 = 3072, and 0.5 gives 1024. A negative result, or a device listed in
        // unsupportedBitmapSizeModels, falls back to 2048.
        int maxSize = (int) (param.getMaxBitmapSizeCoefficient() * 2048.0f);
        if (maxSize < 0 || !isCustomMaxBitmapSizeSupported()) {
            maxSize = 2048;

        }
        // Both branches build the same pipeline: RGB_565 bitmaps, downsampling, network resize and
        // rotate, custom executors, memory-cache params, byte pools and the two disk caches. They
        // differ only in the network layer. The first uses an OkHttp client whose dispatcher runs
        // on KHandlerThread's network pool, with a 5 s connect timeout and 10 s read and write
        // timeouts; the second uses CustomHttpUrlConnectionNetworkFetcher.
        Fresco.initialize(applicationContext, param.getUseOkHttp()
                ? OkHttpImagePipelineConfigFactory.newBuilder(applicationContext,
                new OkHttpClient.Builder()
                        .dispatcher(new Dispatcher(KHandlerThread.getNetworkFetcherThreadPool()))
                        .connectTimeout(5000, TimeUnit.MILLISECONDS)
                        .writeTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .build())
                .setProgressiveJpegConfig(new CustomProgressiveJpegConfig())
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(applicationContext))
                .setMainDiskCacheConfig(createMainDiskCacheConfig(applicationContext))
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setExecutorSupplier(new CustomExecutor())
                .setBitmapMemoryCacheParamsSupplier(new CustomBitmapMemoryCacheParamsSupplier(
                        (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
                ))
                .setPoolFactory(createPoolFactory())
                .setRequestListeners(requestListeners)
                .experiment()
                .setMaxBitmapSize(maxSize)
                .build()

                : ImagePipelineConfig.newBuilder(applicationContext)
                .setProgressiveJpegConfig(new CustomProgressiveJpegConfig())
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(applicationContext))
                .setMainDiskCacheConfig(createMainDiskCacheConfig(applicationContext))
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setExecutorSupplier(new CustomExecutor())
                .setNetworkFetcher(new CustomHttpUrlConnectionNetworkFetcher())
                .setBitmapMemoryCacheParamsSupplier(new CustomBitmapMemoryCacheParamsSupplier(
                        (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
                ))
                .setPoolFactory(createPoolFactory())
                .setRequestListeners(requestListeners)
                .experiment()
                .setMaxBitmapSize(maxSize)
                .build());
        // Turns off Fresco's per-drawee event history for every view that is created later.
        DraweeEventTracker.disable();
        // Each call to init starts a new named handler thread, and its looper drives executor.
        executor = new PostThreadImmediateExecutorService(KHandlerThread.newStartHandlerThread("FrescoImageLoader").getLooper());
        // The Glide flag is read last, so any load started before init finishes sees the default
        // of true.
        useGlideSyncLoad = param.getUseGlideSyncLoad();
        KLog.info("FrescoImageLoader", "useGlideSyncLoad " + useGlideSyncLoad);
    }

    @NonNull
    public final PoolFactory createPoolFactory() {
        // A single bucket of 16 KiB buffers, with one buffer per network thread, so each fetcher
        // thread can hold one small read buffer.
        SparseIntArray bucketSizes = new SparseIntArray();
        bucketSizes.put(16 * 1024, CustomHttpUrlConnectionNetworkFetcher.NETWORK_THREAD_COUNT);
        // The soft cap is 16 KiB times NETWORK_THREAD_COUNT, and the hard cap is 2 MiB. For a
        // count of 4, that is a 65536-byte soft cap alongside the 2097152-byte hard cap.
        PoolParams poolParams = new PoolParams(16 * 1024 * CustomHttpUrlConnectionNetworkFetcher.NETWORK_THREAD_COUNT, 2 * 1024 * 1024, bucketSizes);
        PoolConfig poolConfig = PoolConfig.newBuilder().setSmallByteArrayPoolParams(poolParams).build();
        PoolFactory poolFactory = new PoolFactory(poolConfig);
        return poolFactory;
    }

    /**
     * Backs Fresco's small-image disk cache. It is stored under the app's files directory, so the
     * system does not clear it when it reclaims cache space.
     */
    public final DiskCacheConfig createSmallDiskCacheConfig(Context context) {
        final long MB = 1024 * 1024;
        final long LOW_DISK_CACHE_SIZE = 20 * MB;
        final long DEFAULT_DISK_CACHE_SIZE = 40 * MB;
        final long MAX_DISK_CACHE_SIZE = 60 * MB;
        // The limits go into createDiskCacheConfig in its parameter order: 60 MiB normally, 40 MiB
        // on low disk space and 20 MiB on very low disk space. 60 * 1024 * 1024 = 62914560 fits in
        // an int, so the casts lose nothing.
        DiskCacheConfig diskCacheConfig = createDiskCacheConfig(context, (int) MAX_DISK_CACHE_SIZE, (int) DEFAULT_DISK_CACHE_SIZE, (int) LOW_DISK_CACHE_SIZE, "KiwiCacheSmall", context.getApplicationContext().getFilesDir());
        return diskCacheConfig;
    }

    /**
     * Backs Fresco's main disk cache, stored under the app's cache directory, with the same
     * 60/40/20 MiB limits as the small cache.
     */
    public final DiskCacheConfig createMainDiskCacheConfig(Context context) {
        final long MB = 1024 * 1024;
        final long LOW_DISK_CACHE_SIZE = 20 * MB;
        final long DEFAULT_DISK_CACHE_SIZE = 40 * MB;
        final long MAX_DISK_CACHE_SIZE = 60 * MB;
        DiskCacheConfig diskCacheConfig = createDiskCacheConfig(context, (int) MAX_DISK_CACHE_SIZE, (int) DEFAULT_DISK_CACHE_SIZE, (int) LOW_DISK_CACHE_SIZE, "KiwiCacheDefault", context.getApplicationContext().getCacheDir());
        return diskCacheConfig;
    }

    /**
     * Wraps DiskCacheConfig.Builder so both caches share one construction path. The anonymous
     * Supplier always returns the dir captured at creation, so the base directory is fixed at init
     * time.
     */
    public final DiskCacheConfig createDiskCacheConfig(
            final Context context,
            final int maxCacheSize,
            final int maxCacheSizeOnLowDiskSpace,
            final int maxCacheSizeOnVeryLowDiskSpace,
            final String diskCacheSubdirectory,
            final File dir) {
        return DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(maxCacheSize)
                .setMaxCacheSizeOnLowDiskSpace(maxCacheSizeOnLowDiskSpace)
                .setMaxCacheSizeOnVeryLowDiskSpace(maxCacheSizeOnVeryLowDiskSpace)
                .setBaseDirectoryName(diskCacheSubdirectory)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return dir;
                    }
                })
                .build();
    }

    /**
     * Draws a debug overlay showing the on-disk size of an image once it exceeds 1 MiB. It runs
     * from applyController, and from buildRequest's success callback on the main thread. The
     * overlay is a sibling of the image view, tagged "fig_image_info" plus the view's hashCode, so
     * showScreenInfo and hideInfo can find the same overlay.
     */
    public final void showSizeInfo(WeakReference<View> viewReference, final ImageRequest request) {
        // The overlay appears only when figCloudGame() is true and the build is debuggable.
        // Otherwise the method does nothing.
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            if (ArkValue.debuggable()) {
                final View view = viewReference.get();
                // Builds the encoded cache key for the request and looks in the main file cache
                // first, then in the small-image cache. The key is computed again for the second
                // lookup. A request that has not been written to either cache yields null and no
                // overlay.
                BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(request, new Object()));
                if (resource == null) {
                    resource = Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(request, new Object()));
                }
                if (view != null && resource != null) {
                    // The byte count is turned into MiB. For example, 1572864 bytes gives 1.5,
                    // which passes the check, while anything up to 1048576 bytes returns without
                    // drawing.
                    float mb = resource.size() * 1.0f / (1024f * 1024f);
                    if (mb <= 1) {
                        return;
                    }
                    ViewParent parent = view.getParent();
                    // The overlay is added to the image view's direct parent, so it needs that
                    // parent to be a ViewGroup. Any other parent type skips drawing.
                    if (parent instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) parent;
                        View res = null;
                        // Scans every sibling rather than stopping at the first match, so if
                        // several siblings carry the tag, the last one is used.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            View child = group.getChildAt(i);
                            if (("fig_image_info" + view.hashCode()).equals(child.getTag())) {
                                res = child;
                            }
                        }

                        // On first use, the overlay is inflated without attaching, tagged for
                        // later lookups and made partly transparent before it is added to the
                        // group.
                        if (res == null) {
                            res = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.fig_simple_img_info, group, false);
                            res.setTag("fig_image_info" + view.hashCode());
                            res.setAlpha(0.72f);
                            final View info = res;
                            // A one-shot layout listener: on the next layout pass it removes
                            // itself, moves the overlay onto the view's position and gives it the
                            // view's size. Both text views get a pixel text size of min(width / 8,
                            // height / 8). For example, a 240x160 view gets min(30, 20) = 20 px.
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    View view = viewReference.get();
                                    if (view != null) {
                                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        float vx = view.getX();
                                        float vy = view.getY();
                                        info.setX(vx);
                                        info.setY(vy);
                                        ViewGroup.LayoutParams params = info.getLayoutParams();
                                        // The overlay only has layout params after group.addView
                                        // below has run, so the resize happens on a layout pass
                                        // that follows that call.
                                        if (params != null) {
                                            params.width = view.getWidth();
                                            params.height = view.getHeight();
                                            info.setLayoutParams(params);
                                            ((TextView) info.findViewById(R.id.fig_img_size_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                            ((TextView) info.findViewById(R.id.fig_img_screen_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                        }
                                    }
                                }
                            });

                            // Reads the thread name of the view root by reflection, only to
                            // include it in the debug log. Any failure is printed and leaves the
                            // name empty.
                            String threadName = "";
                            try {
                                Class<?> ViewRootImpl = view.getRootView().getParent().getClass(); ///android.view.ViewRootImpl
                                Field field = ViewRootImpl.getDeclaredField("mThread");
                                field.setAccessible(true);
                                threadName = ((Thread) field.get(view.getRootView().getParent())).getName();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            KLog.debug("FrescoImageLoader", "thread info:%s,%s,name:%s,view root:%s,viewRootImpl:%s", Thread.currentThread(), threadName, Thread.currentThread().getName(), view.getRootView(), view.getRootView().getParent());
                            // The overlay is positioned right after being added, using the view's
                            // current coordinates. The layout listener then corrects the position
                            // and size once layout has run.
                            group.addView(res);
                            float vx = view.getX();
                            float vy = view.getY();
                            res.setX(vx);
                            res.setY(vy);
                        }
                        // Each call makes the overlay and its size line visible again, since
                        // hideInfo may have hidden them before this request.
                        res.setVisibility(View.VISIBLE);
                        res.findViewById(R.id.fig_img_size_info).setVisibility(View.VISIBLE);

                        // Tapping the overlay puts the request's source URI on the clipboard as
                        // plain text and shows a short toast.
                        res.findViewById(R.id.fig_img_info_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager systemService = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData url = ClipData.newPlainText("url", request.getSourceUri().toString());
                                SystemInfoUtils.setPrimaryClip(systemService, url);
                                ToastUtil.showShortToast("url已拷贝");
                            }
                        });

                        ((TextView) res.findViewById(R.id.fig_img_size_info)).setText(new DecimalFormat("0.00").format(resource.size() * 1.0f / (1024f * 1024f)) + "MB");

                    }
                }
            }
        }
    }

    /**
     * Marks a decoded bitmap that is much larger or much smaller than its view, reusing the
     * overlay described in showSizeInfo. It is called on the main thread from the debug
     * postprocessor that buildRequest installs, and the overlay's selected state tells the two
     * cases apart.
     */
    public final void showScreenInfo(WeakReference<View> viewReference, WeakReference<Bitmap> bitmapReference) {
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            if (ArkValue.debuggable()) {
                final View view = viewReference.get();
                Bitmap bitmap = bitmapReference.get();
                if (view != null && bitmap != null) {
                    // Checks for an oversized image by comparing bitmap pixels with 3.6 times the
                    // view size divided by screen density. With density 3 and a 300 px wide view,
                    // the limit is 300 * 1.2 * 3 / 3 = 360, so a bitmap wider than 360 px triggers
                    // it; exceeding the limit in either dimension is enough.
                    if (bitmap.getWidth() > view.getWidth() * 1.2f * 3 / BaseApp.gContext.getResources().getDisplayMetrics().density || bitmap.getHeight() > view.getHeight() * 1.2 * 3 / BaseApp.gContext.getResources().getDisplayMetrics().density) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) parent;
                            View res = null;
                            for (int i = 0; i < group.getChildCount(); i++) {
                                View child = group.getChildAt(i);
                                if (("fig_image_info" + view.hashCode()).equals(child.getTag())) {
                                    res = child;
                                }
                            }

                            if (res == null) {
                                res = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.fig_simple_img_info, group, false);
                                res.setTag("fig_image_info" + view.hashCode());
                                res.setAlpha(0.72f);
                                final View info = res;
                                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        View view = viewReference.get();
                                        if (view != null) {
                                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            float vx = view.getX();
                                            float vy = view.getY();
                                            info.setX(vx);
                                            info.setY(vy);
                                            ViewGroup.LayoutParams params = info.getLayoutParams();
                                            if (params != null) {
                                                params.width = view.getWidth();
                                                params.height = view.getHeight();
                                                info.setLayoutParams(params);
                                                ((TextView) info.findViewById(R.id.fig_img_size_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                                ((TextView) info.findViewById(R.id.fig_img_screen_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                            }
                                        }
                                    }
                                });

                                String threadName = "";
                                try {
                                    Class<?> ViewRootImpl = view.getRootView().getParent().getClass(); ///android.view.ViewRootImpl
                                    Field field = ViewRootImpl.getDeclaredField("mThread");
                                    field.setAccessible(true);
                                    threadName = ((Thread) field.get(view.getRootView().getParent())).getName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                KLog.debug("FrescoImageLoader", "thread info:%s,%s,name:%s,view root:%s,viewRootImpl:%s", Thread.currentThread(), threadName, Thread.currentThread().getName(), view.getRootView(), view.getRootView().getParent());
                                group.addView(res);
                                float vx = view.getX();
                                float vy = view.getY();
                                res.setX(vx);
                                res.setY(vy);
                            }
                            res.setVisibility(View.VISIBLE);
                            res.findViewById(R.id.fig_img_screen_info).setVisibility(View.VISIBLE);
                            // Unselected marks the oversized case. The undersized branch below
                            // sets selected to true.
                            res.setSelected(false);
                            if (bitmap != null) {
                                ((TextView) res.findViewById(R.id.fig_img_screen_info)).setText("View:" + view.getWidth() + "x" + view.getHeight() + "\n" + "Image:" + bitmap.getWidth() + "x" + bitmap.getHeight());
                            }
                        }
                    }

                    // Checks for an undersized image, which requires both dimensions below 1.6
                    // times the view size divided by density. With density 3 and a 300x300 px
                    // view, the limit is 160, so a 150x100 bitmap triggers it. For a view of
                    // non-negative size, the oversized and undersized tests cannot both hold.
                    if (bitmap.getWidth() < view.getWidth() * 0.8f * 2 / BaseApp.gContext.getResources().getDisplayMetrics().density && bitmap.getHeight() < view.getHeight() * 0.8f * 2 / BaseApp.gContext.getResources().getDisplayMetrics().density) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) parent;
                            View res = null;
                            for (int i = 0; i < group.getChildCount(); i++) {
                                View child = group.getChildAt(i);
                                if (("fig_image_info" + view.hashCode()).equals(child.getTag())) {
                                    res = child;
                                }
                            }

                            if (res == null) {
                                res = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.fig_simple_img_info, group, false);
                                res.setTag("fig_image_info" + view.hashCode());
                                res.setAlpha(0.72f);
                                final View info = res;
                                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        View view = viewReference.get();
                                        if (view != null) {
                                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            float vx = view.getX();
                                            float vy = view.getY();
                                            info.setX(vx);
                                            info.setY(vy);
                                            ViewGroup.LayoutParams params = info.getLayoutParams();
                                            if (params != null) {
                                                params.width = view.getWidth();
                                                params.height = view.getHeight();
                                                info.setLayoutParams(params);
                                                ((TextView) info.findViewById(R.id.fig_img_size_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                                ((TextView) info.findViewById(R.id.fig_img_screen_info)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(view.getWidth() / 8, view.getHeight() / 8));
                                            }
                                        }
                                    }
                                });

                                String threadName = "";
                                try {
                                    Class<?> ViewRootImpl = view.getRootView().getParent().getClass(); ///android.view.ViewRootImpl
                                    Field field = ViewRootImpl.getDeclaredField("mThread");
                                    field.setAccessible(true);
                                    threadName = ((Thread) field.get(view.getRootView().getParent())).getName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                KLog.debug("FrescoImageLoader", "thread info:%s,%s,name:%s,view root:%s,viewRootImpl:%s", Thread.currentThread(), threadName, Thread.currentThread().getName(), view.getRootView(), view.getRootView().getParent());
                                group.addView(res);
                                float vx = view.getX();
                                float vy = view.getY();
                                res.setX(vx);
                                res.setY(vy);
                            }
                            res.setVisibility(View.VISIBLE);
                            res.findViewById(R.id.fig_img_screen_info).setVisibility(View.VISIBLE);
                            res.setSelected(true);
                            if (bitmap != null) {
                                ((TextView) res.findViewById(R.id.fig_img_screen_info)).setText("View:" + view.getWidth() + "x" + view.getHeight() + "\n" + "Image:" + bitmap.getWidth() + "x" + bitmap.getHeight());
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Finds the tagged overlay next to the view and hides it, clearing both text lines, so a
     * reused view does not show stale information from an earlier image. If no overlay exists it
     * does nothing, and like the show methods it only acts under figCloudGame in debuggable
     * builds.
     */
    public final void hideInfo(WeakReference<View> viewReference) {
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            if (ArkValue.debuggable()) {
                View view = viewReference.get();
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) parent;
                        View res = null;
                        for (int i = 0; i < group.getChildCount(); i++) {
                            View child = group.getChildAt(i);
                            if (("fig_image_info" + view.hashCode()).equals(child.getTag())) {
                                res = child;
                            }
                        }

                        if (res != null) {
                            // INVISIBLE keeps the overlay in the parent so later show calls find
                            // it by tag. The inner text views are set to GONE so that each show
                            // call re-enables only the line it fills.
                            res.setVisibility(View.INVISIBLE);
                            ((TextView) res.findViewById(R.id.fig_img_size_info)).setText("");
                            res.findViewById(R.id.fig_img_size_info).setVisibility(View.GONE);
                            ((TextView) res.findViewById(R.id.fig_img_screen_info)).setText("");
                            res.findViewById(R.id.fig_img_screen_info).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void pause() {
        // State is checked before toggling, so repeated pause or resume calls are no-ops. Both
        // depend on init having created the pipeline.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (!imagePipeline.isPaused()) {
            imagePipeline.pause();
        }
    }

    @Override
    public void resume() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline.isPaused()) {
            imagePipeline.resume();
        }
    }

    /**
     * 清除内存缓存
     */
    @Override
    public void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * 清除内存缓存与本地缓存
     */
    @Override
    public void clearAllCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
        Fresco.getImagePipeline().clearDiskCaches();
    }


    /**
     * Attaches the requests to the drawee view and must run on the main thread; displayImage posts
     * it there when needed. Under figCloudGame, any previous overlay is cleared first, and then
     * the size overlay is drawn at once if the image is already in the disk cache.
     */
    public final void applyController(@NonNull SimpleDraweeView mViewImg, ImageRequest request, ImageRequest lowResImageRequest, ControllerListener controllerListener) {
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            hideInfo(new WeakReference<View>(mViewImg));
            showSizeInfo(new WeakReference<View>(mViewImg), request);
        }

        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one. The low-resolution request, which may be null, is shown until the main request's
        // final image arrives. Animated images start playing on their own.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(mViewImg.getController())
                .setImageRequest(request)
                .setLowResImageRequest(lowResImageRequest)
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true);
        mViewImg.setController(controllerBuilder.build());
    }

    /**
     * Turns a URL and optional config into a Fresco request builder, copying only the options the
     * config actually sets. displayImage, loadImageInternal, loaderCheckImage, fetchBitmap,
     * isInCache and prefetchBitmap all build their requests here, so option handling stays the
     * same across those paths.
     */
    @NonNull
    public final ImageRequestBuilder createRequestBuilder(String strUrl, ImageDisplayConfig config) {
        // An empty or null URL becomes Uri.EMPTY, so the builder always receives a non-null
        // source.
        Uri uri = !FP.empty(strUrl) ? Uri.parse(strUrl) : Uri.EMPTY;
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (config != null) {
            if (config.getCacheChoice() != null) {
                requestBuilder.setCacheChoice(config.getCacheChoice());
            }
            if (config.getDecodeOptions() != null) {
                requestBuilder.setImageDecodeOptions(config.getDecodeOptions());
            }
            if (config.getResizeOptions() != null) {
                // Resize is applied only when both sides are positive. For example, a 0x200
                // ResizeOptions is ignored and the image decodes at full size.
                if (config.getResizeOptions().width > 0 && config.getResizeOptions().height > 0) {
                    requestBuilder.setResizeOptions(config.getResizeOptions());
                }
            }
            if (config.rotationOptions != null) {
                requestBuilder.setRotationOptions(config.rotationOptions);
            }
            if (config.getPriority() != null) {
                requestBuilder.setRequestPriority(config.getPriority());
            }
            if (config.getRequestLevel() != null) {
                requestBuilder.setLowestPermittedRequestLevel(config.getRequestLevel());
            }
            // Disk caching stays on unless the config turns it off.
            if (!config.isDiskCacheEnabled()) {
                requestBuilder.disableDiskCache();
            }
            if (config.getPostprocessor() != null) {
                requestBuilder.setPostprocessor(config.getPostprocessor());
            }
            // Progressive rendering follows isMemoryCacheEnabled, except for URLs containing
            // "webp". For example, ".../a.jpg" with the memory cache on gets progressive rendering
            // and local thumbnail previews, while ".../a.webp" does not. buildRequest's failure
            // retry depends on this link: it turns the memory-cache flag off to get a request that
            // is not progressive.
            boolean progressiveRenderingEnabled = config.isMemoryCacheEnabled();
            if (progressiveRenderingEnabled && strUrl.contains("webp")) {
                progressiveRenderingEnabled = false;
            }
            if (progressiveRenderingEnabled) {
                requestBuilder.setLocalThumbnailPreviewsEnabled(true);
            }
            // Without a config, progressive rendering is left at the builder's default.
            requestBuilder.setProgressiveRenderingEnabled(progressiveRenderingEnabled);
        }
        return requestBuilder;
    }

    /**
     * Creates the drawee-level listener for one displayImage call. It holds the view only weakly,
     * so a pending load does not keep a detached view alive. It records the loaded URL in the
     * view's fresco_img_tag, which isSameImageTag later compares, and it reports the final image
     * to the caller's listener.
     */
    public final ControllerListener createControllerListener(@NonNull SimpleDraweeView mViewImg, final ImageDisplayConfig config, final String strUrl, final ImageLoadListener listener) {
        final WeakReference<View> viewReference = new WeakReference<View>(mViewImg);

        // The caller's listener is registered with ImageLoaderListenerHelper against the URL and
        // view, and the callbacks below fetch it back through listenerInfo instead of holding it
        // directly.
        final ListenerInfo listenerInfo = ImageLoaderListenerHelper.bindListener(strUrl, mViewImg, null, null, listener);
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                KLog.error("FrescoImageLoader", "onFailure error[%s]", throwable.toString());
                View expectedView = viewReference.get();
                if (expectedView != null) {
                    // The URL tag is written on failure as well as on success, so a later
                    // displayImage with skipIfSameUrl and the same URL returns early in both
                    // cases.
                    expectedView.setTag(R.id.fresco_img_tag, strUrl);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
                KLog.error("FrescoImageLoader", "onIntermediateImageFailed error[%s]", throwable.toString());
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                final View expectedView = viewReference.get();
                // The listener bound above may come back null, and completion is then not
                // reported. Here isPrefetch is always false.
                ImageLoadListener imageLoadListener = (ImageLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                if (imageLoadListener != null) {
                    imageLoadListener.onLoadingComplete(strUrl, viewReference, false);
                }
                if (expectedView instanceof DraweeView) {
                    expectedView.setTag(R.id.fresco_img_tag, strUrl);
                    if (config != null && config.isAdjustAspectRatio()) {
                        if (imageInfo == null) {
                            return;
                        }
                        // The local names are crossed, so the ratio works out to image width over
                        // image height. For example, a 400x200 image gives 400 / 200 = 2.0. A zero
                        // height leaves the ratio unchanged. Aspect-ratio adjustment needs both a
                        // config that asks for it and non-null image info.
                        int width = imageInfo.getHeight();
                        int height = imageInfo.getWidth();
                        if (width != 0) {
                            ((DraweeView) expectedView).setAspectRatio((float) height / (float) width);
                        }
                    }
                }
            }

        };
    }

    /**
     * Finishes a Fresco request by attaching a per-request listener that forwards start, success,
     * failure and cancellation to the caller's listener. When postToMain is true and the callback
     * arrives off the main thread, delivery is posted to the main thread. displayImage calls this
     * for both the main and the low-resolution request.
     */
    public final ImageRequest buildRequest(final ImageRequestBuilder builder, @NonNull SimpleDraweeView mViewImg, final ImageLoadListener listener, final ImageDisplayConfig config, final String strUrl, final boolean postToMain) {
        final WeakReference<View> viewReference = new WeakReference<>(mViewImg);

        final ListenerInfo listenerInfo = ImageLoaderListenerHelper.bindListener(strUrl, mViewImg, null, null, listener);
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            // In debuggable figCloudGame builds, a request that has no postprocessor gets one that
            // does not change the bitmap. It only hands the decoded bitmap, through a weak
            // reference, to showScreenInfo on the main thread. A caller-supplied postprocessor is
            // left in place, and screen info is then not shown.
            if (ArkValue.debuggable() && builder.getPostprocessor() == null) {
                builder.setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(final Bitmap bitmap) {
                        super.process(bitmap);
                        BaseApp.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showScreenInfo(viewReference, new WeakReference<Bitmap>(bitmap));
                            }
                        });

                    }
                });
            }
        }
        ImageRequest request = builder.setRequestListener(new RequestListener() {
            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                final View expectedView = viewReference.get();
                final ImageLoadListener imageLoadListener = (ImageLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                if (imageLoadListener != null) {
                    // This thread switch appears in every forwarding callback. The early return
                    // stops the listener from being called a second time on the pipeline thread.
                    if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                imageLoadListener.onLoadingStarted(strUrl, viewReference, isPrefetch);
                            }
                        });
                        return;
                    }
                    imageLoadListener.onLoadingStarted(strUrl, viewReference, isPrefetch);
                }
            }

            @Override
            public void onRequestSuccess(final ImageRequest request, String requestId, boolean isPrefetch) {
                // On success the size overlay is refreshed on the main thread, because the encoded
                // image is now likely to be in a disk cache that showSizeInfo can read.
                if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                    if (ArkValue.debuggable()) {
                        BaseApp.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showSizeInfo(viewReference, request);
                            }
                        });
                    }
                }

                final ImageLoadListener imageLoadListener = (ImageLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                if (imageLoadListener != null) {
                    if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                imageLoadListener.onLoadingComplete(strUrl, viewReference, isPrefetch);
                            }
                        });
                        return;
                    }
                    imageLoadListener.onLoadingComplete(strUrl, viewReference, isPrefetch);
                }
            }

            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                KLog.error("FrescoImageLoader", "onLoadingFailed url[%s],urlType[%s],error[%s]", request.getSourceUri(), request.getSourceUriType(), throwable.toString());
                final ImageLoadListener imageLoadListener = (ImageLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                // config cannot be null here: progressive rendering is enabled only by
                // createRequestBuilder, and only when it received a config.
                if (request.getProgressiveRenderingEnabled() && NetworkUtils.isNetworkAvailable()) {
                    // Retry the display without progressive rendering while the network is available
                    final ImageDisplayConfig configNew = (ImageDisplayConfig) config.clone();
                    // Turning the memory-cache flag off makes createRequestBuilder turn
                    // progressive rendering off, so the retried request cannot enter this branch
                    // again and at most one retry happens per failure. On the retry path, the
                    // caller's listener is not told about the first failure; it is handed to the
                    // new displayImage call.
                    configNew.setMemoryCacheEnabled(false);
                    KHandlerThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            View originalView = viewReference.get();
                            if (originalView instanceof SimpleDraweeView) {
                                displayImage(strUrl, (SimpleDraweeView) originalView, configNew, imageLoadListener);
                            }
                        }
                    });
                    // Returning here skips the onLoadingFailed delivery below.
                    return;
                }
                if (imageLoadListener != null) {
                    if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                imageLoadListener.onLoadingFailed(strUrl, viewReference, throwable, isPrefetch);
                            }
                        });
                        return;
                    }
                    imageLoadListener.onLoadingFailed(strUrl, viewReference, throwable, isPrefetch);
                }
            }

            @Override
            public void onRequestCancellation(String requestId) {
                // Cancellation is logged at debug level only, because it is a normal outcome when
                // a view is recycled or its controller replaced.
                KLog.debug("FrescoImageLoader", "onLoadingCancelled requestId[%s]", requestId);
                final ImageLoadListener imageLoadListener = (ImageLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                if (imageLoadListener != null) {
                    if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                imageLoadListener.onLoadingCancelled(strUrl, viewReference);
                            }
                        });
                        return;
                    }
                    imageLoadListener.onLoadingCancelled(strUrl, viewReference);
                }
            }

            // The producer-level hooks are empty, and requiresExtraMap returns false so the
            // pipeline does not build extra maps for this listener.
            @Override
            public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

            }

            @Override
            public boolean requiresExtraMap(String requestId) {
                return false;
            }

            @Override
            public void onProducerStart(String requestId, String producerName) {

            }

            @Override
            public void onProducerEvent(String requestId, String producerName, String eventName) {

            }

            @Override
            public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

            }

            @Override
            public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {

            }

            @Override
            public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

            }
        }).build();
        return request;
    }

    /**
     * Devices listed in {@link #unsupportedBitmapSizeModels} keep the default max bitmap size.
     */
    public final boolean isCustomMaxBitmapSizeSupported() {
        // Joins brand and model with one space, in the same format as the entries of
        // unsupportedBitmapSizeModels, and compares exactly with TextUtils.equals.
        String deviceId = SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel();
        for (String os : unsupportedBitmapSizeModels) {
            if (TextUtils.equals(deviceId, os)) {
                KLog.info("FrescoImageLoader", "id : %s is not support CustomMaxBitmapSize", deviceId);
                return false;
            }
        }
        return true;
    }

    @Override
    public void debugLog(boolean enable) {
        // Before init, requestMonitor is null and the call is ignored.
        if (requestMonitor != null) {
            requestMonitor.setDebugEnabled(enable);
        }
    }

    /**
     * Null and NONE both mean the config leaves the scale type unset, so callers keep the
     * hierarchy's default.
     */
    public static boolean isNoneScaleType(ScaleType scaleType) {
        return scaleType == null || scaleType == ScaleType.NONE;
    }

    /**
     * Maps this module's ScaleType onto Fresco's. Null, and any value without a case below,
     * including NONE, map to CENTER_CROP, so the method never returns null.
     */
    public static ScalingUtils.ScaleType toScalingUtilsScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        }

        switch (scaleType) {
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FOCUS_CROP:
                return ScalingUtils.ScaleType.FOCUS_CROP;
        }
        return ScalingUtils.ScaleType.CENTER_CROP;
    }

    /**
     * Copies the visual settings of an ImageDisplayConfig onto the drawee hierarchy before a load.
     * A value of -1 marks an unset field, and unset fields leave the hierarchy as it is. A null
     * config changes nothing. displayImage calls this on whatever thread it was called from,
     * before any controller is attached.
     */
    public static void applyDisplayConfig(@NonNull SimpleDraweeView mViewImg, ImageDisplayConfig config) {
        if (config != null) {
            GenericDraweeHierarchy hierarchy = mViewImg.getHierarchy();
            // An explicit duration wins. Otherwise the stored "key_enable_fade_animation" setting,
            // true by default, chooses a 300 ms fade or none at all.
            if (config.getFadeDuration() != -1) {
                hierarchy.setFadeDuration(config.getFadeDuration());
            } else if (Config.getInstance(BaseApp.gContext).getBoolean("key_enable_fade_animation", true)) {
                hierarchy.setFadeDuration(300);
            } else {
                hierarchy.setFadeDuration(0);
            }

            // Starts from the hierarchy's current rounding params when there are any, so earlier
            // settings on a reused view carry over.
            RoundingParams roundingParams = mViewImg.getHierarchy().getRoundingParams();
            if (roundingParams == null) {
                roundingParams = new RoundingParams();
            }
            // Border and overlay color only reach the view through the setRoundingParams call
            // below, and that call happens only when a corner radius or circle rounding sets this
            // flag.
            boolean dirty = false;
            if (config.getBorderColor() != -1) {
                roundingParams.setBorderColor(config.getBorderColor());
            }
            if (config.getBorderWidth() != -1) {
                roundingParams.setBorderWidth(config.getBorderWidth());
            }
            if (config.getOverlayColor() != -1) {
                roundingParams.setOverlayColor(config.getOverlayColor());
            }
            // Only the first four slots are used, in top-left, top-right, bottom-right,
            // bottom-left order. Unset corners read back as 0. For example, setting only a
            // top-left radius of 10 gives radii (10, 0, 0, 0).
            float[] corners = new float[8];
            if (config.getTopLeftCornerRadius() != -1) {
                dirty = true;
                ArrayEx.setFloat(corners, 0, config.getTopLeftCornerRadius());
            }
            if (config.getTopRightCornerRadius() != -1) {
                dirty = true;
                ArrayEx.setFloat(corners, 1, config.getTopRightCornerRadius());
            }
            if (config.getBottomRightCornerRadius() != -1) {
                dirty = true;
                ArrayEx.setFloat(corners, 2, config.getBottomRightCornerRadius());
            }
            if (config.getBottomLeftCornerRadius() != -1) {
                dirty = true;
                ArrayEx.setFloat(corners, 3, config.getBottomLeftCornerRadius());
            }
            if (dirty) {
                roundingParams.setCornersRadii(ArrayEx.getFloat(corners, 0, 0), ArrayEx.getFloat(corners, 1, 0), ArrayEx.getFloat(corners, 2, 0), ArrayEx.getFloat(corners, 3, 0));
            }

            if (config.isRoundAsCircle()) {
                dirty = true;
                roundingParams.setRoundAsCircle(true);
            }

            if (dirty) {
                hierarchy.setRoundingParams(roundingParams);
            }

            if (config.getMaxHeight() != -1) {
                hierarchy.setBackgroundImage(BaseApp.gContext.getResources().getDrawable(config.getMaxHeight()));
            }

            // The scale type for the actual image is changed only when the config names one other
            // than NONE.
            if (!isNoneScaleType(config.getActualImageScaleType())) {
                hierarchy.setActualImageScaleType(toScalingUtilsScaleType(config.getActualImageScaleType()));
            }

            if (config.getMaxWidth() != -1) {
                if (isNoneScaleType(config.getFailureImageScaleType())) {
                    hierarchy.setFailureImage(config.getMaxWidth());
                } else {
                    hierarchy.setFailureImage(config.getMaxWidth(), toScalingUtilsScaleType(config.getFailureImageScaleType()));
                }
            }

            // For the placeholder, progress bar and retry drawables, a NONE or null scale type
            // uses Fresco's one-argument setter, which keeps the hierarchy's default scaling for
            // that layer.
            if (config.getPlaceholderImage() != -1) {
                if (isNoneScaleType(config.getPlaceholderImageScaleType())) {
                    hierarchy.setPlaceholderImage(config.getPlaceholderImage());
                } else {
                    hierarchy.setPlaceholderImage(config.getPlaceholderImage(), toScalingUtilsScaleType(config.getPlaceholderImageScaleType()));
                }
            }

            if (config.getProgressBarImage() != -1) {
                if (isNoneScaleType(config.getProgressBarImageScaleType())) {
                    hierarchy.setProgressBarImage(config.getProgressBarImage());
                } else {
                    hierarchy.setProgressBarImage(config.getProgressBarImage(), toScalingUtilsScaleType(config.getProgressBarImageScaleType()));
                }
            }

            if (config.getOverlayImage() != -1) {
                hierarchy.setOverlayImage(BaseApp.gContext.getResources().getDrawable(config.getOverlayImage()));
            }

            if (config.getRetryImage() != -1) {
                if (isNoneScaleType(config.getRetryImageScaleType())) {
                    hierarchy.setRetryImage(config.getRetryImage());
                } else {
                    hierarchy.setRetryImage(config.getRetryImage(), toScalingUtilsScaleType(config.getRetryImageScaleType()));
                }
            }
        }
    }

    @Override
    public void loaderImage(final String strUrl, final ImageDisplayConfig config, final BitmapLoadListener listener) {
        // Loads a bitmap with no lifecycle owner. The listener is bound only to the URL, and the
        // load uses the application context.
        loadImageInternal(null, null, null, strUrl, config, listener);
    }


    @Override
    public void loaderImage(BaseActivity activity, String strUrl, ImageDisplayConfig config, final BitmapLoadListener listener) {
        // A null owner is only logged, with the caller's location in debuggable builds, and the
        // load still goes ahead with no owner.
        if (activity == null) {
            if (ArkValue.debuggable()) {
                KLog.error("FrescoImageLoader", "bind listener with null activity ! call from %s",getCallerLocation());
            } else {
                KLog.error("FrescoImageLoader", "bind listener with null activity !");
            }
        }
        loadImageInternal(null, activity, null, strUrl, config, listener);
    }

    @Override
    public void loaderImage(View view, String strUrl, ImageDisplayConfig config, final BitmapLoadListener listener) {
        if (view == null) {
            if (ArkValue.debuggable()) {
                KLog.error("FrescoImageLoader", "bind listener with null view ! call from %s", getCallerLocation());
            } else {
                KLog.error("FrescoImageLoader", "bind listener with null view !");
            }
        }
        loadImageInternal(view, null, null, strUrl, config, listener);
    }

    @Override
    public void loaderImage(Fragment fragment, String strUrl, ImageDisplayConfig config, final BitmapLoadListener listener) {
        if (fragment == null) {
            if (ArkValue.debuggable()) {
                KLog.error("FrescoImageLoader", "bind listener with null fragment ! call from %s", getCallerLocation());
            } else {
                KLog.error("FrescoImageLoader", "bind listener with null fragment !");
            }
        }
        loadImageInternal(null, null, fragment, strUrl, config, listener);
    }

    /**
     * Returns the frame that called the public loaderImage overload. Index 0 is getStackTrace, 1
     * is this method, 2 is loaderImage and 3 is its caller. With 4 frames or fewer the result
     * stays "unknow". A null element at index 3 gives an empty string.
     */
    public final String getCallerLocation() {
        String location = "unknow";
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements.length > 4) {

            StackTraceElement caller = ArrayEx.getObject(stackTraceElements, 3, null);
            location = caller != null ? caller.toString() : "";
        }
        return location;
    }

    /**
     * Loads a bitmap asynchronously and delivers it to a BitmapLoadListener bound to the given
     * owner. In Glide mode Glide does the work and its own caches apply. Otherwise memoryCache is
     * consulted, then Fresco decodes, the bitmap is copied and cached, and the listener is called
     * on the main thread.
     */
    public final void loadImageInternal(View view, BaseActivity activity, Fragment fragment, final String strUrl, final ImageDisplayConfig config, final BitmapLoadListener listener) {
        final long t = System.currentTimeMillis();
        KLog.debug("FrescoImageLoader", "lockObj loadImageLocalSync begin lockObj isMain [%s],[%b]", strUrl, Looper.getMainLooper() == Looper.myLooper());
        // The listener is handed to ImageLoaderListenerHelper together with whichever owner is
        // non-null, and every result path below fetches it back through listenerInfo. A null
        // result skips delivery.
        final ListenerInfo listenerInfo = ImageLoaderListenerHelper.bindListener(strUrl, view, activity, fragment, listener);
        // Glide is tied to the activity when one is given, otherwise to the application context.
        // The Fresco fetch uses the same value as its caller context.
        Context context = activity == null ? BaseApp.gContext : activity;
        if (useGlideSyncLoad) {
            GlideWrapper glideRequest = buildGlideRequest(context, strUrl, config);
            // The CustomTarget receives the bitmap at the size buildGlideRequest chose. Its
            // callbacks call the listener on whatever thread Glide uses for delivery, with no
            // extra posting. onLoadCleared does nothing, so nothing here releases the bitmap when
            // Glide clears the target.
            glideRequest.requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapLoadListener bitmapLoadListener = (BitmapLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                    KLog.debug("FrescoImageLoader", "lockObj loadImageLocalSync onResourceReady, bitmapLoadListener!=null->[%b], [%d] ,[%s]", bitmapLoadListener != null, System.currentTimeMillis() - t, strUrl);
                    if (bitmapLoadListener != null) {
                        bitmapLoadListener.onLoadingComplete(resource);
                    } else {
                        KLog.warn("FrescoImageLoader", "bitmapLoadListener is null");
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    KLog.error("doLoaderImage with glide onLoadFailed");
                    BitmapLoadListener bitmapLoadListener = (BitmapLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                    if (bitmapLoadListener != null) {
                        bitmapLoadListener.onLoadingFail("glide load bitmap fail");
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            return;
        }

        // A hit in memoryCache that has not been recycled is returned synchronously on the calling
        // thread. It bypasses ImageLoaderListenerHelper and returns without calling the listener
        // when none was given.
        if (strUrl != null && memoryCache.get(strUrl) != null && !memoryCache.get(strUrl).isRecycled()) {
            if (listener != null) {
                listener.onLoadingComplete(memoryCache.get(strUrl));
            }
            return;
        }

        ImageRequest request = createRequestBuilder(strUrl, config).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // Result callbacks run through executor, so the copy and the circle crop below stay off
        // the main thread. Only the listener call is posted back.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate progressive results are skipped. Only the final result is copied
                // and delivered.
                if (!dataSource.isFinished()) {
                    return;
                }

                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                Bitmap bitmap = null;
                if (imageReference != null && imageReference.get() instanceof CloseableBitmap) {
                    bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                }
                final BitmapLoadListener bitmapLoadListener = (BitmapLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                KLog.debug("FrescoImageLoader", "lockObj loadImageLocalSync onNewResultImpl, bitmapLoadListener!=null->[%b], [%d] ,[%s]", bitmapLoadListener != null, System.currentTimeMillis() - t, strUrl);
                if (bitmapLoadListener != null) {
                    if (bitmap != null) {
                        // The underlying bitmap belongs to the CloseableReference, which is closed
                        // below, so the cache and the listener get a copy instead.
                        Bitmap finalBitmap = BitmapUtil.copyBitmap(bitmap);
                        if (config != null && config.isRoundAsCircle()) {
                            finalBitmap = BitmapUtils.getCircle(finalBitmap);
                        }

                        // The copy, after the optional circle crop, is what gets cached, so later
                        // cache hits for this URL come back already rounded.
                        memoryCache.put(strUrl, finalBitmap);
                        final Bitmap realBitmap = finalBitmap;
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmapLoadListener.onLoadingComplete(realBitmap);
                            }
                        });
                    } else {
                        KLog.error("FrescoImageLoader", "loaderImage onNewResultImpl bitmap is null [%s]", strUrl);
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmapLoadListener.onLoadingFail("bitmap is null");
                            }
                        });
                    }
                } else {
                    KLog.warn("FrescoImageLoader", "bitmapLoadListener is null");
                }
                // The reference is released after the copy, including when no listener was found
                // or the image is not a bitmap.
                CloseableReference.closeSafely(imageReference);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure the listener is fetched on the main thread and receives the cause's
                // message, or an empty string when there is no cause. memoryCache is not touched.
                KLog.error("FrescoImageLoader", "lockObj loadImageLocalSync onFailureImpl [%s],[%s]", strUrl, dataSource.getFailureCause());
                KHandlerThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        final BitmapLoadListener bitmapLoadListener = (BitmapLoadListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                        if (bitmapLoadListener != null) {
                            bitmapLoadListener.onLoadingFail(dataSource.getFailureCause() == null ? "" : dataSource.getFailureCause().getMessage());
                        }
                    }
                });
            }
        }, executor);
    }

    @Override
    public void loaderImageToLocalCache(final String strUrl, ImageDisplayConfig config) {
        // Warms the cache through loaderImage with a listener that ignores failures. In Fresco
        // mode the bitmap is also put into memoryCache here. In Glide mode only Glide's own caches
        // hold it.
        loaderImage(strUrl, config, new BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (!useGlideSyncLoad) {
                    memoryCache.put(strUrl, bitmap);
                }
            }

            @Override
            public void onLoadingFail(String message) {
            }
        });
    }

    /**
     * Works like the Fresco branch of loadImageInternal but ignores useGlideSyncLoad, and it
     * passes the URL back with every result so the caller can match replies to requests. It always
     * goes through memoryCache and Fresco.
     */
    @Override
    public void loaderCheckImage(Context context, final String strUrl, final ImageDisplayConfig config, final BitmapLoadCheckUrlListener listener) {
        // The cache check comes before the listener is bound, so a cache hit calls the listener
        // synchronously and registers nothing.
        if (strUrl != null && memoryCache.get(strUrl) != null && !memoryCache.get(strUrl).isRecycled()) {
            if (listener != null) {
                listener.onLoadSuccess(memoryCache.get(strUrl), strUrl);
            }
            return;
        }

        final ListenerInfo listenerInfo = ImageLoaderListenerHelper.bindListener(strUrl, null, null, null, listener);
        ImageRequest request = createRequestBuilder(strUrl, config).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);

        final long t = System.currentTimeMillis();
        KLog.debug("FrescoImageLoader", "lockObj loadImageLocalSync begin lockObj isMain [%s],[%b]", strUrl, Looper.getMainLooper() == Looper.myLooper());

        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }

                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                Bitmap bitmap = null;
                if (imageReference != null && imageReference.get() instanceof CloseableBitmap) {
                    bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                }
                final BitmapLoadCheckUrlListener bitmapLoadListener = (BitmapLoadCheckUrlListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                KLog.debug("FrescoImageLoader", "lockObj loadImageLocalSync onNewResultImpl, bitmapLoadListener!=null->[%b], [%d] ,[%s]", bitmapLoadListener != null, System.currentTimeMillis() - t, strUrl);
                if (bitmapLoadListener != null) {
                    if (bitmap != null) {
                        Bitmap finalBitmap = BitmapUtil.copyBitmap(bitmap);
                        if (config != null && config.isRoundAsCircle()) {
                            finalBitmap = BitmapUtils.getCircle(finalBitmap);
                        }

                        memoryCache.put(strUrl, finalBitmap);
                        final Bitmap realBitmap = finalBitmap;
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmapLoadListener.onLoadSuccess(realBitmap, strUrl);
                            }
                        });
                    } else {
                        KLog.error("FrescoImageLoader", "loaderImage onNewResultImpl bitmap is null [%s]", strUrl);
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmapLoadListener.onLoadFail("bitmap is null", strUrl);
                            }
                        });
                    }
                } else {
                    KLog.warn("FrescoImageLoader", "bitmapLoadListener is null");
                }
                // As in loadImageInternal, the reference is released once the copy has been made
                // or the result discarded.
                CloseableReference.closeSafely(imageReference);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                KLog.error("FrescoImageLoader", "lockObj loadImageLocalSync onFailureImpl [%s],[%s]", strUrl, dataSource.getFailureCause());
                KHandlerThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        final BitmapLoadCheckUrlListener bitmapLoadListener = (BitmapLoadCheckUrlListener) ImageLoaderListenerHelper.takeListenerObject(listenerInfo);
                        if (bitmapLoadListener != null) {
                            bitmapLoadListener.onLoadFail(dataSource.getFailureCause() == null ? "" : dataSource.getFailureCause().getMessage(), strUrl);
                        }
                    }
                });
            }
        }, executor);
    }

    @Override
    public void displayImage(String strUrl, SimpleDraweeView mViewImg) {
        // The shorter overloads all forward here with an empty low-resolution URL, a default
        // config when none is given, no listener when none is given, and skipIfSameUrl false, so
        // they always reload.
        displayImage(strUrl, "", mViewImg, new ImageDisplayConfigBuilder().build(), null, false);
    }

    @Override
    public void displayImage(String strUrl, SimpleDraweeView mViewImg, ImageDisplayConfig config) {
        displayImage(strUrl, "", mViewImg, config, null, false);
    }

    @Override
    public void displayImage(String strUrl, SimpleDraweeView mViewImg, ImageDisplayConfig config, ImageLoadListener listener) {
        displayImage(strUrl, "", mViewImg, config, listener, false);
    }

    @Override
    public void displayImage(String strUrl, SimpleDraweeView mViewImg, ImageLoadListener listener) {
        displayImage(strUrl, "", mViewImg, new ImageDisplayConfigBuilder().build(), listener, false);
    }

    @Override
    public void displayImage(String strUrl, String lowResUrl, SimpleDraweeView mViewImg, ImageDisplayConfig config) {
        displayImage(strUrl, lowResUrl, mViewImg, config, null, false);
    }

    /**
     * Main display entry point: applies the config to the view, builds the controller listener and
     * requests, then attaches them on the main thread. It may be called from any thread, but the
     * config is applied on the calling thread before the controller is posted.
     */
    @Override
    public void displayImage(String strUrl, String lowResUrl, @Nullable SimpleDraweeView mViewImg, ImageDisplayConfig config, final ImageLoadListener listener, boolean skipIfSameUrl) {
        if (mViewImg == null) {
            return;
        }
        // With skipIfSameUrl, a view whose fresco_img_tag already equals the URL is left
        // untouched. The tag is set by the controller listener after success or failure, and
        // clearImageTag empties it.
        if (skipIfSameUrl && isSameImageTag(strUrl, mViewImg)) {
            KLog.debug("FrescoImageLoader", "displayImage isSameEqualsUriPath [%s]", strUrl);
            return;
        }

        applyDisplayConfig(mViewImg, config);

        ControllerListener controllerListener = createControllerListener(mViewImg, config, strUrl, listener);
        final SimpleDraweeView view = mViewImg;
        final ControllerListener cl = controllerListener;
        ImageRequestBuilder reqBuilder = createRequestBuilder(strUrl, config);
        final ImageRequest originalRequest = buildRequest(reqBuilder, mViewImg, listener, config, strUrl, true);
        ImageRequest lowResRequest = null;
        // The low-resolution request is built only for a non-empty URL. It reuses the same config
        // and listener, so the caller's listener is registered again under the low-resolution URL.
        if (!FP.empty(lowResUrl)) {
            reqBuilder = createRequestBuilder(lowResUrl, config);
            lowResRequest = buildRequest(reqBuilder, mViewImg, listener, config, lowResUrl, true);
        }
        // Off the main thread, applyController is posted to the main handler. The requests are
        // built beforehand and captured as finals, so the posted task does no extra work.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final ImageRequest lowResFinal = lowResRequest;
            BaseApp.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyController(view, originalRequest, lowResFinal, cl);
                }
            });
        } else {
            applyController(view, originalRequest, lowResRequest, cl);
        }
    }

    /**
     * 同步加载Bitmap，并存入内存，会阻塞线程，不要在主线程使用
     */
    @Override
    public Bitmap loadImageLocalSync(Context context, String strUrl, ImageDisplayConfig config) {
        return loadImageLocalSync(context, strUrl, "file://", config);
    }

    @Override
    public Bitmap loadImageLocalSync(final Context context, String strUrl) {
        return loadImageLocalSync(context, strUrl, "file://", null);
    }

    /**
     * 同步加载Bitmap，并存入内存，会阻塞线程，不要在主线程使用
     */
    @Override
    public Bitmap loadImageLocalSync(Context context, String strUrl, String prefix) {
        return loadImageLocalSync(context, strUrl, prefix, null);
    }

    /**
     * 同步加载Bitmap，并存入内存，会阻塞线程，不要在主线程使用
     */
    @Override
    public Bitmap loadImageLocalSync(final Context context, final String url, String prefix, final ImageDisplayConfig config) {
        final String strUrl = String.format("%s%s", prefix, url);
        Bitmap bitmap = null;
        try {
            // Glide mode asks Glide's memory cache only, through fetchBitmapFromGlideCache. Fresco
            // mode asks memoryCache. Any exception, including an interrupt during the Glide wait,
            // is logged, and the method falls through to a real load.
            if (useGlideSyncLoad) {
                bitmap = fetchBitmapFromGlideCache(context, strUrl, config);
            } else {
                bitmap = memoryCache.get(strUrl);
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        } catch (Exception e) {
            KLog.error("FrescoImageLoader", "loadImageLocalSync check memory fail ", e);
        }

        // A cache miss on the main thread is not loaded. crashIfDebug reports the misuse, and the
        // method returns null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ArkUtils.crashIfDebug("FrescoImageLoader", "loadImageLocalSync not allow in main thread");
            return null;
        }

        // Off the main thread the calling thread blocks until the bitmap is decoded. In Fresco
        // mode the result is also stored in memoryCache.
        return loadBitmapSync(context, config, strUrl);
    }

    /**
     * Returns the cached bitmap; on the main thread a cache miss starts a background load and returns null.
     */
    @Override
    public Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(final Context context, final String url, String prefix, final ImageDisplayConfig config) {
        // Same cache lookup and key format as loadImageLocalSync, but a main-thread miss does not
        // block.
        final String strUrl = String.format("%s%s", prefix, url);
        Bitmap bitmap = null;
        try {
            if (useGlideSyncLoad) {
                bitmap = fetchBitmapFromGlideCache(context, strUrl, config);
            } else {
                bitmap = memoryCache.get(strUrl);
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        } catch (Exception e) {
            KLog.error("FrescoImageLoader", "loadImageLocalSync check memory fail ", e);
        }

        // On the main thread a miss starts loadBitmapSync on a background thread and returns null.
        // That result is not returned to anyone, but in Fresco mode it lands in memoryCache, so a
        // later call for the same URL can hit.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    loadBitmapSync(context, config, strUrl);
                }
            });
            return null;
        }

        // Off the main thread this loads synchronously, as loadImageLocalSync does, and returns
        // whatever loadBitmapSync produced, which may be null.
        bitmap = loadBitmapSync(context, config, strUrl);
        if (bitmap != null) {
            return bitmap;
        }

        return null;
    }

    @Override
    public List<Bitmap> loadImageLocalSync(final Context context, List<String> urls, final ImageDisplayConfig config) {
        // Unlike the single-URL version, this only reports main-thread use and carries on. Each
        // element then goes through the single-URL overload, whose own main-thread check turns
        // cache misses into null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ArkUtils.crashIfDebug("FrescoImageLoader", "loadImageLocalSync not allow in main thread");
        }

        List<Bitmap> bitmaps = new ArrayList<>();
        for (String url : urls) {
            ListEx.add(bitmaps, loadImageLocalSync(context, url, config));
        }
        return bitmaps;
    }

    @Override
    public boolean isInCache(String strUrl, ImageDisplayConfig config) {
        // Checks only Fresco's disk caches, synchronously, for the request that
        // createRequestBuilder builds from this URL and config. It does not consult Glide even in
        // Glide mode.
        ImageRequest request = createRequestBuilder(strUrl, config).build();
        return Fresco.getImagePipeline().isInDiskCacheSync(request);
    }

    @Override
    public void clearImageTag(SimpleDraweeView mViewImg) {
        if (mViewImg == null) {
            return;
        }
        // An empty tag makes isSameImageTag return false, so the next displayImage with
        // skipIfSameUrl reloads.
        mViewImg.setTag(R.id.fresco_img_tag, "");
    }

    public boolean isSameImageTag(final String expectedUri, SimpleDraweeView mViewImg) {
        // An empty URL, a null view or an empty tag never counts as a match. The tag is compared
        // as a string.
        if (FP.empty(expectedUri)||mViewImg==null||FP.empty(""+mViewImg.getTag(R.id.fresco_img_tag))){
            return false;
        }
        return (""+mViewImg.getTag(R.id.fresco_img_tag)).equals(expectedUri);
    }

    @Override
    public void prefetchBitmap(String strUrl, ImageDisplayConfig config) {
        // Warms Fresco's decoded bitmap cache only. The debug log prints the bitmap cache key that
        // will be filled.
        ImageRequest request = createRequestBuilder(strUrl, config).build();
        KLog.debug("FrescoImageLoader", "prefetchBitmap[%s]", Fresco.getImagePipeline().getCacheKeyFactory().getBitmapCacheKey(request, BaseApp.gContext));
        Fresco.getImagePipeline().prefetchToBitmapCache(request, BaseApp.gContext);
    }

    /**
     * Queries Glide's memory cache only and never starts a network or disk load. The config is
     * cloned, so the caller's object is not changed. A cache miss, a timeout or a recycled bitmap
     * gives null.
     */
    public final Bitmap fetchBitmapFromGlideCache(Context context, String strUrl, ImageDisplayConfig config) throws InterruptedException {
        ImageDisplayConfig configX = null;
        if (config != null) {
            Object cloneObj = config.clone();
            if (cloneObj instanceof ImageDisplayConfig) {
                configX = (ImageDisplayConfig) cloneObj;
            }
        }
        if (configX == null) {
            configX = new ImageDisplayConfigBuilder().build();
        }
        // With BITMAP_MEMORY_CACHE and HIGH, buildGlideRequest sets onlyRetrieveFromCache, a NONE
        // disk cache strategy and Glide's IMMEDIATE priority.
        configX.setRequestLevel(ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE);
        configX.setPriority(com.facebook.imagepipeline.common.Priority.HIGH);
        GlideWrapper glideWrapper = buildGlideRequest(context, strUrl, configX);
        // Without resize options, width and height are Integer.MIN_VALUE, which equals Glide's
        // Target.SIZE_ORIGINAL, so the cached bitmap is looked up at original size.
        Future<Bitmap> futureTarget = glideWrapper.requestBuilder.submit(glideWrapper.width, glideWrapper.height);

        long start = System.currentTimeMillis();
        boolean findFromFresco = false;
        Bitmap bitmap = null;
        try {
            // On the main thread the wait is capped at 16 ms, about one frame at 60 fps. Other
            // threads wait until Glide finishes. An interrupt is not caught here and goes to the
            // caller.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                bitmap = futureTarget.get(16L, TimeUnit.MILLISECONDS);
                findFromFresco = bitmap != null;
            } else {
                bitmap = futureTarget.get();
                findFromFresco = bitmap != null;
            }
        } catch (ExecutionException e) {
            // the bitmap is not in the memory cache
        } catch (TimeoutException e) {
            // A timeout is logged and treated as a miss. An ExecutionException means Glide found
            // nothing in memory.
            KLog.error("FrescoImageLoader", e);
        } finally {
            KLog.debug("FrescoImageLoader", "getBitmapOnlyFromCache - get cost time ms : %s bitmap find ? %s from main thread ? %s", String.valueOf((System.currentTimeMillis() - start)), String.valueOf(findFromFresco), String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
        }

        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap;
    }

    /**
     * Null counts as destroyed. An Activity reports its own state, and any other Context is
     * treated as alive.
     */
    public final boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * Builds a Glide bitmap request that mirrors the Fresco options in the config, and returns it
     * with the target size to pass to submit. Used by loadImageInternal, fetchBitmapFromGlideCache
     * and fetchBitmap.
     */
    public final GlideWrapper buildGlideRequest(Context context, String strUrl, @Nullable ImageDisplayConfig config) {
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        // Glide.with rejects a destroyed activity, so a destroyed or null context is replaced by
        // the application context.
        if (isContextDestroyed(context)) {
            context = BaseApp.gContext;
        }

        List transformations = new ArrayList<>();
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // Every request starts with DiskCacheStrategy.ALL in the options that are applied last.
        // Without a config, the request is a plain original-size load with no transformations.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (config != null) {
            KLog.debug("FrescoImageLoader", "glide option begin url " + strUrl);
            ResizeOptions resizeOptions = config.getResizeOptions();
            // Only a resize with both sides positive changes the target size. Otherwise both stay
            // at Integer.MIN_VALUE, meaning original size.
            if (resizeOptions != null && resizeOptions.width > 0 && resizeOptions.height > 0) {
                KLog.debug("FrescoImageLoader", "glide option with ResizeOptions width " + resizeOptions.width + " height " + resizeOptions.height);
                width = resizeOptions.width;
                height = resizeOptions.height;
            }

            ImageDecodeOptions decodeOptions = config.getDecodeOptions();
            if (decodeOptions != null) {
                Bitmap.Config bitmapConfig = decodeOptions.bitmapConfig;
                // Only RGB_565 and ARGB_8888 map to Glide decode formats. Any other bitmap config
                // leaves Glide's default.
                if (bitmapConfig == Bitmap.Config.RGB_565) {
                    options = options.format(DecodeFormat.PREFER_RGB_565);
                    KLog.debug("FrescoImageLoader", "glide option with bitmapConfig rgb 565");
                } else if (bitmapConfig == Bitmap.Config.ARGB_8888) {
                    options = options.format(DecodeFormat.PREFER_ARGB_8888);
                    KLog.debug("FrescoImageLoader", "glide option with bitmapConfig argb 8888");
                }

                // The decode options' transformation is wrapped first, so it runs before the
                // scale, circle and postprocessor transformations added later.
                if (decodeOptions.bitmapTransformation != null) {
                    ListEx.add(transformations, new BitmapTransformationTransform(decodeOptions.bitmapTransformation));
                    KLog.debug("FrescoImageLoader", "glide option with bitmapTransformation " + decodeOptions.bitmapTransformation.toString());
                }
            }

            Priority p;
            // Fresco priorities map one step up: LOW to LOW, MEDIUM to NORMAL, HIGH to IMMEDIATE.
            // Any other value falls back to Glide's HIGH.
            switch (config.getPriority()) {
                case LOW:
                    p = Priority.LOW;
                    break;
                case MEDIUM:
                    p = Priority.NORMAL;
                    break;
                case HIGH:
                    p = Priority.IMMEDIATE;
                    break;
                default:
                    p = Priority.HIGH;
                    break;
            }
            builder = builder.priority(p);
            KLog.debug("FrescoImageLoader", "glide option with priority " + p.name());

            String diskCacheStrategy = "normal";
            // FULL_FETCH leaves the request free to hit the network. DISK_CACHE and
            // ENCODED_MEMORY_CACHE limit it to Glide's caches. BITMAP_MEMORY_CACHE also sets a
            // NONE disk strategy on the builder, which fetchBitmapFromGlideCache relies on for its
            // memory-only lookup.
            switch (config.getRequestLevel()) {
                case FULL_FETCH:
                    break;
                case DISK_CACHE:
                    builder = builder.onlyRetrieveFromCache(true);
                    break;
                case ENCODED_MEMORY_CACHE:
                    builder = builder.onlyRetrieveFromCache(true);
                    break;
                case BITMAP_MEMORY_CACHE:
                    builder = builder.onlyRetrieveFromCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    diskCacheStrategy = "none";
                    break;
                default:
                    break;
            }
            KLog.debug("FrescoImageLoader", "glide option with onlyRetrieveFromCache " + builder.getOnlyRetrieveFromCache() + " DiskCacheStrategy " + diskCacheStrategy);

            // Only FIT_CENTER, CENTER_INSIDE and CENTER_CROP have Glide equivalents here. Other
            // scale types are logged and produce no transformation.
            if (!isNoneScaleType(config.getActualImageScaleType())) {
                switch (config.getActualImageScaleType()) {
                    case FIT_CENTER:
                        ListEx.add(transformations, new FitCenter());
                        KLog.debug("FrescoImageLoader", "glide option with fitCenter");
                        break;
                    case CENTER_INSIDE:
                        ListEx.add(transformations, new CenterInside());
                        KLog.debug("FrescoImageLoader", "glide option with centerInside");
                        break;
                    case CENTER_CROP:
                        ListEx.add(transformations, new CenterCrop());
                        KLog.debug("FrescoImageLoader", "glide option with centerCrop");
                        break;
                    default:
                        KLog.debug("FrescoImageLoader", "glide option with not handle scaleType " + config.getActualImageScaleType().name());
                        break;
                }
            }

            // Circle cropping comes after scaling, so the circle is cut from the already scaled
            // bitmap.
            if (config.isRoundAsCircle()) {
                ListEx.add(transformations, new CircleCrop());
            }

            if (config.isDiskCacheEnabled()) {
                builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                KLog.debug("FrescoImageLoader", "glide option with DiskCacheStrategy.NONE");
            }

            // A Fresco postprocessor is adapted into a Glide transformation and runs last.
            if (config.getPostprocessor() != null) {
                ListEx.add(transformations, new BitmapPostprocessorTransform(config.getPostprocessor()));
                KLog.debug("FrescoImageLoader", "glide option with Postprocessor " + config.getPostprocessor().getName());
            }

            KLog.debug("FrescoImageLoader", "glide option end url " + strUrl);
        }

        // The transformations are combined into one MultiTransformation that applies them in list
        // order. An empty list adds none.
        if (!transformations.isEmpty()) {
            builder = builder.transform(new MultiTransformation(transformations));
        }

        // The options object, carrying the disk strategy and decode format, is merged in after the
        // builder calls above.
        builder = builder.apply(options);
        builder.load(strUrl);
        // The same builder, now loaded with the URL, goes back with the width and height chosen
        // above.
        return new GlideWrapper(builder, width, height);
    }

    /**
     * Loads a bitmap on the calling thread and blocks until it is ready, returning null on
     * failure. Only loadBitmapSync calls it, and that happens off the main thread.
     */
    public final Bitmap fetchBitmap(Context context, String strUrl, ImageDisplayConfig config) {
        // A URL counts as a local file when it starts with "file". This only affects the timing
        // logs.
        boolean isLocalFile = !FP.empty(strUrl) && strUrl.startsWith("file");
        Bitmap bitmap = null;
        long start = System.currentTimeMillis();
        if (useGlideSyncLoad) {
            GlideWrapper glideWrapper = buildGlideRequest(context, strUrl, config);
            Future<Bitmap> future = glideWrapper.requestBuilder.submit(glideWrapper.width, glideWrapper.height);
            try {
                // Blocks until Glide finishes. Execution errors and interrupts are logged and give
                // null.
                bitmap = future.get();
            } catch (ExecutionException | InterruptedException e) {
                KLog.error("FrescoImageLoader", e);
            }
            KLog.debug("FrescoImageLoader", "costs : %s, url : %s, isLocalFile : %s", (System.currentTimeMillis() - start), strUrl, String.valueOf(isLocalFile));
            return bitmap;
        }

        final ImageRequest request = createRequestBuilder(strUrl, config).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);
        try {
            // DataSourcesWrapper.awaitFinalResult blocks the caller until the data source
            // completes. Any throwable along the way is printed and leaves the bitmap null.
            CloseableReference<CloseableImage> ref = DataSourcesWrapper.awaitFinalResult(dataSource);
            if (ref != null) {
                Bitmap src = ref.get() instanceof CloseableBitmap ? ((CloseableBitmap) ref.get()).getUnderlyingBitmap() : null;
                // The bitmap is copied before the data source is closed, because closing releases
                // the pipeline's own bitmap.
                bitmap = BitmapUtil.copyBitmap(src);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing in finally releases the data source whether or not decoding succeeded.
            dataSource.close();
        }

        if (isLocalFile) {
            KLog.debug("loaderImageSynInner", "costs=%s,url=%s", System.currentTimeMillis() - start, strUrl);
        }
        return bitmap;
    }

    @Nullable
    public final Bitmap loadBitmapSync(Context context, ImageDisplayConfig config, String strUrl) {
        // In Glide mode the bitmap is returned without touching memoryCache, because caching is
        // left to Glide.
        if (useGlideSyncLoad) {
            return fetchBitmap(context, strUrl, config);
        }

        // In Fresco mode a successful load is stored in memoryCache under the full prefixed URL,
        // which the cache lookups in loadImageLocalSync and
        // loadImageForMemoryCacheFetchFromNetInBGThread read first.
        final Bitmap delegate = fetchBitmap(context, strUrl, config);
        if (delegate != null) {
            memoryCache.put(strUrl, delegate);
            return delegate;
        }
        return null;
    }
}
