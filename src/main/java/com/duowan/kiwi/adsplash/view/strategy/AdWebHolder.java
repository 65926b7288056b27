package com.duowan.kiwi.adsplash.view.strategy;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.adsplash.controller.SplashResourceHelper;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.adsplash.view.ISplashView;
import com.duowan.kiwi.adsplash.view.SplashScaleTypeParser;
import com.duowan.kiwi.adsplash.view.widget.SplashKiwiWeb;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdWebHolder implements IAdHolder {

    private static final String TAG = "AdWebHolder";

    @NonNull
    public Activity activity;
    @NonNull
    public ISplashView splashView;

    /**
     * Added first so that it sits under the web view, whose background is transparent.
     */
    public SimpleDraweeView fakeImageView;

    public AdWebHolder(@NonNull Activity activity, @NonNull ISplashView splashView) {
        this.activity = activity;
        this.splashView = splashView;
    }

    @Override
    public void onPreFinish() {
        // Clearing the listener keeps a late page finish or error from reaching the splash view
        // once it is finishing.
        if (webView != null) {
            webView.setHYLoadListener(null);
        }
    }

    /**
     * Null until tryAddViewToContainer succeeds. onPreFinish and destroyHolder check for null;
     * startLoadAd does not.
     */
    public SplashKiwiWeb webView;

    @Override
    public void startLoadAd(@NonNull SplashConfig config, @Nullable AdDisplayConfig displayConfig) {
        File file = SplashResourceHelper.INSTANCE.getWebResourceFile(config);
        // A missing file yields an empty string, which skips the page load below.
        final String webUrl = file == null ? "" : "file://" + file.getAbsolutePath();
        KLog.info(TAG, "getWebIndexUri success,uri:" + webUrl);
        // In native display mode only the fake image is shown and the web view is never given a
        // URL.
        if (!AdDisplayConfig.isWebViewUseNative(displayConfig) && !FP.empty(webUrl)) {
            webView.loadUrl(webUrl);
            webView.refresh();
        }

        File fakeFile = SplashResourceHelper.INSTANCE.getFakeImage(config);
        // Example: in native mode with no fake image file, nothing in this holder calls
        // onLoadFinish.
        if (fakeFile != null) {
            ImageLoader.getInstance().displayImage(Uri.fromFile(fakeFile).toString(), fakeImageView, null, new PreImageLoadingListener(splashView, displayConfig));
        }
    }

    @Override
    public boolean tryAddViewToContainer(@NonNull FrameLayout container, @Nullable AdDisplayConfig displayConfig) {
        // Any exception while building the views is logged and turned into false. Views already
        // added before the failure stay in the container.
        try {
            fakeImageView = new SimpleDraweeView(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(fakeImageView, layoutParams);

            webView = new SplashKiwiWeb(container.getContext());
            // Transparent so the fake image below shows through until the page draws.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
                @Override
                public void onPageStarted(final String url) {

                }

                @Override
                public void onPageFinished(final String url) {
                    if (splashView == null) return;
                    // 4 is this holder's finish code, the same value the fake image listener sends
                    // in native mode.
                    splashView.onLoadFinish(4);
                }

                @Override
                public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
                    if (splashView == null) return;
                    splashView.dismissWhenError();
                }

                @Override
                public void onProgressChanged(int newProgress) {
                }

                @Override
                public void onDomContentLoaded(String filePath) {
                }
            });
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(webView, layoutParams2);
            // The scale type is applied only to the fake image, not to the web view.
            ImageView.ScaleType scaleType = SplashScaleTypeParser.getScaleType(activity, displayConfig);
            fakeImageView.setScaleType(scaleType);
            KLog.info(TAG, "tryAddViewToContainer,scale type:" + scaleType.name());
            return true;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    @Override
    public void destroyHolder() {
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public String getDescription() {
        return "AdWebHolder";
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInvisibleToUser() {

    }

    /**
     * Listener for the fake image. Cancels and failures are ignored, so the image never dismisses
     * the splash. On success it marks the image-loaded point, signals finish only when native
     * display is set, and reports the load time as the ad_img delay metric.
     */
    public static class PreImageLoadingListener implements IImageLoaderStrategy.ImageLoadListener {

        public WeakReference<ISplashView> viewRef;
        /**
         * Set in onLoadingStarted, and stays 0 if that callback never fires.
         */
        public long startTime;
        @Nullable
        public AdDisplayConfig displayConfig;

        public PreImageLoadingListener(ISplashView view, AdDisplayConfig displayConfig) {
            this.viewRef = new WeakReference<>(view);
            this.displayConfig = displayConfig;
        }

        @Override
        public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean fromCache) {
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onLoadingCancelled(String imageUri, WeakReference<View> view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable cause, boolean fromCache) {
        }

        @Override
        public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean fromCache) {
            long endTime = System.currentTimeMillis();
            KLog.info(TAG, "load image end,take time:" + (endTime - startTime));
            final IReportToolModule reportToolModule = ServiceCenter.getService(IReportToolModule.class);
            reportToolModule.getDisplayTimeHelper().markSplashImageLoaded();
            ISplashView splashView = viewRef.get();
            if (splashView != null && AdDisplayConfig.isWebViewUseNative(displayConfig)) {
                splashView.onLoadFinish(4);
            }
            // The metric is reported whether or not the finish signal was sent above.
            ServiceCenter.getService(IMonitorCenter.class).reportDelayMetric("ad_img", (endTime - startTime), 0, "");
        }
    }
}
