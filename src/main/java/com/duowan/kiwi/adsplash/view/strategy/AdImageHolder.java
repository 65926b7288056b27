/*
 * Shows a splash ad as a still image. tryAddViewToContainer puts a full-size SimpleDraweeView in
 * the container and applies the scale type parsed from the display config. startLoadAd then hands
 * the cached image file's URI to ImageLoader, with an ImageLoadListener as the callback. The
 * listener reports the result to the splash view: onLoadFinish(1) on success, and dismissWhenError
 * on cancel or failure. The view must be added before loading, because startLoadAd passes
 * imageView as the load target.
 */
package com.duowan.kiwi.adsplash.view.strategy;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.adsplash.controller.SplashResourceHelper;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.adsplash.view.ISplashView;
import com.duowan.kiwi.adsplash.view.SplashScaleTypeParser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdImageHolder implements IAdHolder {

    private static final String TAG = "AdImageHolder";

    @NonNull
    public Activity activity;
    @NonNull
    public ISplashView splashView;
    /**
     * Null until tryAddViewToContainer runs, and replaced by a new view on every call to it.
     */
    public SimpleDraweeView imageView;

    public AdImageHolder(@NonNull Activity activity, @NonNull ISplashView splashView) {
        this.activity = activity;
        this.splashView = splashView;
    }

    @Override
    public void onPreFinish() {

    }

    @Override
    public void startLoadAd(@NonNull SplashConfig config, @Nullable AdDisplayConfig displayConfig) {
        File imageFile = SplashResourceHelper.INSTANCE.getImageResourceFile(config);
        String imgUri = imageFile == null ? "" : Uri.fromFile(imageFile).toString();
        // With no file the failure is only logged, and the splash view is not told here.
        if (!FP.empty(imgUri)) {
            ImageLoader.getInstance().displayImage(imgUri, imageView, null, new ImageLoadListener(splashView));
        } else {
            KLog.error(TAG, "startLoadAd,image uri is empty");
        }
    }

    @Override
    public boolean tryAddViewToContainer(@NonNull FrameLayout container, @Nullable AdDisplayConfig displayConfig) {
        imageView = new SimpleDraweeView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(imageView, layoutParams);
        // Computed from the activity and the display config, which may be null.
        ImageView.ScaleType scaleType = SplashScaleTypeParser.getScaleType(activity, displayConfig);
        imageView.setScaleType(scaleType);
        // Always reports success, since no step here returns false.
        return true;
    }

    @Override
    public void destroyHolder() {

    }

    @Override
    public String getDescription() {
        return "AdImageHolder";
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInvisibleToUser() {

    }

    /**
     * Load callbacks for the image. The splash view is held weakly, so each callback does nothing
     * once that view has been collected.
     */
    public static class ImageLoadListener implements IImageLoaderStrategy.ImageLoadListener {

        public WeakReference<ISplashView> viewRef;
        /**
         * Set in onLoadingStarted. If that callback never fires it stays 0, and the logged
         * duration is then the raw current time.
         */
        public long startTime;

        public ImageLoadListener(ISplashView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean fromCache) {
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onLoadingCancelled(String imageUri, WeakReference<View> view) {
            KLog.error(TAG, "load image failed,cause load cancelled");
            ISplashView splashView = viewRef.get();
            if (splashView != null) {
                splashView.dismissWhenError();
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable cause, boolean fromCache) {
            // The message is built from cause.toString(), so this expects the loader to pass a
            // non-null Throwable.
            KLog.error(TAG, "load image failed,cause : " + cause.toString());
            ISplashView splashView = viewRef.get();
            if (splashView != null) {
                splashView.dismissWhenError();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean fromCache) {
            long endTime = System.currentTimeMillis();
            KLog.info(TAG, "load image end,take time:" + (endTime - startTime));
            IReportToolModule reportToolModule = ServiceCenter.getService(IReportToolModule.class);
            // Marks the image-loaded point for display-time reporting before the splash view is
            // notified.
            reportToolModule.getDisplayTimeHelper().markSplashImageLoaded();
            ISplashView splashView = viewRef.get();
            if (splashView != null) {
                // 1 is the finish code this holder passes; the webp, video and web holders pass 2,
                // 3 and 4.
                splashView.onLoadFinish(1);
            }
        }
    }
}
