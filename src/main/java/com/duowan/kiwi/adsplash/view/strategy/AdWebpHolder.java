/*
 * Plays a splash ad as an animated WebP. tryAddViewToContainer adds a full-size AdSplashWebpView,
 * sets its scale type and attaches an AdWebpAnimListener. startLoadAd then starts the view with
 * the cached image file, or dismisses the splash when there is none. The listener sends
 * onLoadFinish(2) at load start and dismissWhenError on animation failure, and only logs the other
 * events. The lifecycle hooks here do nothing.
 */
package com.duowan.kiwi.adsplash.view.strategy;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.adsplash.controller.SplashResourceHelper;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.adsplash.view.ISplashView;
import com.duowan.kiwi.adsplash.view.SplashScaleTypeParser;
import com.duowan.kiwi.adsplash.view.widget.AdSplashWebpView;
import com.duowan.kiwi.ui.widget.webp.IWebpView;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdWebpHolder implements IAdHolder {

    private static final String TAG = "AdWebpHolder";

    @NonNull
    public Activity activity;
    @NonNull
    public ISplashView splashView;

    /**
     * Null until tryAddViewToContainer runs. startLoadAd calls start on it without a check, so the
     * add step must come first.
     */
    public AdSplashWebpView webpView;

    public AdWebpHolder(@NonNull Activity activity, @NonNull ISplashView splashView) {
        this.activity = activity;
        this.splashView = splashView;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInvisibleToUser() {

    }

    @Override
    public void onPreFinish() {

    }

    @Override
    public void destroyHolder() {

    }

    @Override
    public void startLoadAd(@NonNull SplashConfig config, @Nullable AdDisplayConfig displayConfig) {
        // Uses the same image resource lookup as the still-image holder, but passes the view a
        // File instead of a URI.
        File imageFile = SplashResourceHelper.INSTANCE.getImageResourceFile(config);
        if (imageFile != null) {
            webpView.start(imageFile);
        } else {
            KLog.error(TAG, "startLoadAd,image uri is empty");
            // A missing file closes the splash immediately.
            splashView.dismissWhenError();
        }
    }

    @Override
    public boolean tryAddViewToContainer(@NonNull FrameLayout container, @Nullable AdDisplayConfig displayConfig) {
        webpView = new AdSplashWebpView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(webpView, layoutParams);
        ImageView.ScaleType scaleType = SplashScaleTypeParser.getScaleType(activity, displayConfig);
        // The scale type is set through setDraweeScaleType instead of an ImageView setter.
        webpView.setDraweeScaleType(scaleType);
        // Attached here, before startLoadAd runs, so callbacks triggered by start reach the
        // listener.
        webpView.setWebpAnimListener(new AdWebpAnimListener(splashView));
        return true;
    }

    @NonNull
    @Override
    public String getDescription() {
        return "AdWebpHolder";
    }

    /**
     * Holds the splash view weakly. Only onLoadStart and onAnimFailed ever call it.
     */
    public static class AdWebpAnimListener implements IWebpView.WebpAnimListener<File> {

        public WeakReference<ISplashView> viewRef;

        public AdWebpAnimListener(ISplashView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadStart(File element) {
            KLog.debug(TAG, "onAnimationReady");
            ISplashView splashView = viewRef.get();
            // The load is signalled as finished with 2 once the view has the file to play, not when
            // the animation starts or ends.
            if (splashView != null) splashView.onLoadFinish(2);
        }

        @Override
        public void onAnimStart(File element) {
            KLog.debug(TAG, "onAnimationStart");
        }

        @Override
        public void onAnimEnd(File element) {
            KLog.debug(TAG, "onAnimationEnd");
        }

        @Override
        public void onAnimCancel(File element) {
            KLog.debug(TAG, "onAnimationCancel");
        }

        @Override
        public void onAnimFailed(File element, String cause) {
            // The log calls element.getAbsolutePath(), so this expects a non-null file.
            KLog.debug(TAG, "onAnimationError,element:%s,reason:%s", element.getAbsolutePath(), cause);
            ISplashView splashView = viewRef.get();
            if (splashView != null) splashView.dismissWhenError();
        }

        @Override
        public void onAnimFrame(int frameNumber, int frameCount) {

        }
    }
}
