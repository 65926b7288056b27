/*
 * Defines the contract for a Fresco-based image loader: setup through init, asynchronous loads
 * that hand a Bitmap to a listener, synchronous local loads that return one, display into a
 * SimpleDraweeView, cache queries and clearing, and pause and resume. Every load takes an
 * ImageDisplayConfig. ImageDisplayConfigBuilder creates it, and its build passes the builder's
 * fields positionally into the config's constructor. The config keeps its raw field names and adds
 * readable getters that return the same fields. The nested listener interfaces carry results back
 * to callers.
 */
package com.duowan.biz.util.image;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

import java.lang.ref.WeakReference;
import java.util.List;

public interface IImageLoaderStrategy {

    void init(Context context, ICallBack.ImgMonitorCallBack imgMonitorCallBack, ImageLoaderParam param);

    void debugLog(final boolean isDebug);

    void prefetchBitmap(String url, ImageDisplayConfig displayConfig);

    /**
     * The loaderImage overloads differ only in the owner passed with the URL: none, a View, a
     * Fragment or a BaseActivity. Each reports through BitmapLoadListener, with the bitmap on
     * success or a message on failure.
     */
    void loaderImage(final String imgUrl, final ImageDisplayConfig displayConfig, final BitmapLoadListener bitmapLoadListener);

    void loaderImage(final View view, final String imgUrl, final ImageDisplayConfig displayConfig, final BitmapLoadListener bitmapLoadListener);

    void loaderImage(final Fragment fragment, final String imgUrl, final ImageDisplayConfig displayConfig, final BitmapLoadListener bitmapLoadListener);

    void loaderImage(final BaseActivity activity, final String imgUrl, final ImageDisplayConfig displayConfig, final BitmapLoadListener bitmapLoadListener);

    void loaderImageToLocalCache(String imageUrl, ImageDisplayConfig imageDisplayConfig);

    /**
     * Reports through BitmapLoadCheckUrlListener, whose callbacks also carry the image URL, so one
     * listener can tell several requests apart.
     */
    void loaderCheckImage(final Context context, final String imgUrl, final ImageDisplayConfig displayConfig, final BitmapLoadCheckUrlListener bitmapLoadCheckUrlListener);

    /**
     * The sync variants return the Bitmap directly instead of using a listener. The overloads add
     * an ImageDisplayConfig, a cacheMemoryKey or both, and the List form takes several URIs and
     * returns a List of Bitmaps.
     */
    Bitmap loadImageLocalSync(Context context, String imageUri);

    Bitmap loadImageLocalSync(Context context, String imageUri, ImageDisplayConfig imageDisplayConfig);

    Bitmap loadImageLocalSync(Context context, String imageUri, String cacheMemoryKey);

    Bitmap loadImageLocalSync(Context context, String imageUri, String cacheMemoryKey, ImageDisplayConfig imageDisplayConfig);

    List<Bitmap> loadImageLocalSync(Context context, List<String> imageUris, ImageDisplayConfig imageDisplayConfig);

    Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, String imageUri, String cacheMemoryKey, ImageDisplayConfig imageDisplayConfig);

    /**
     * The displayImage overloads add, step by step, an ImageDisplayConfig, an ImageLoadListener
     * and a separate cache key; only the six-argument form marks the view as nullable and takes a
     * fromCache flag.
     */
    void displayImage(String uri, SimpleDraweeView imageView);

    void displayImage(String uri, SimpleDraweeView imageView, ImageDisplayConfig options);

    void displayImage(String uri, SimpleDraweeView imageView, ImageLoadListener listener);

    void displayImage(String uri, SimpleDraweeView imageView, ImageDisplayConfig options, ImageLoadListener listener);

    void displayImage(String uri, String cacheKey, SimpleDraweeView imageView, ImageDisplayConfig options);

    void displayImage(String uri, String cacheKey, @Nullable SimpleDraweeView imageView, ImageDisplayConfig options, ImageLoadListener listener, boolean fromCache);

    boolean isInCache(String url, ImageDisplayConfig options);

    void clearMemoryCache();

    void clearAllCache();

    void clearImageTag(SimpleDraweeView imageView);

    void pause();

    void resume();

    /**
     * Holds one request's options. Most fields are final, but priority, requestLevel,
     * resizeOptions, memoryCacheEnabled and flagC are public and non-final, so a shared config can
     * be changed in place; clone gives a separate copy to change instead.
     */
    class ImageDisplayConfig implements Cloneable {
        public final Postprocessor postprocessor;
        public final ImageRequest.CacheChoice cacheChoice;
        public final ScaleType scaleTypeX;
        public final ScaleType scaleTypeO;
        public final ScaleType scaleTypeV;
        public final ScaleType scaleTypeQ;
        public final ScaleType scaleTypeR;
        /**
         * Also read back through isRoundAsCircle; the builder default is false.
         */
        public final boolean scaleFlagS;
        /**
         * The builder's default for all four is -1, and it reaches the config unchanged if no
         * radius setter is called.
         */
        public final float scaleT, scaleU, scaleV, scaleW;
        public final ImageDecodeOptions decodeOptions;
        /**
         * Builder default is Priority.HIGH; the builder has no setter for it, and the config's
         * setPriority can change it later.
         */
        public Priority priority;
        /**
         * Builder default is FULL_FETCH; setRequestLevel on the config can change it after build.
         */
        public ImageRequest.RequestLevel requestLevel;
        /**
         * fadeDuration, scaleIntG, scaleIntI, scaleIntJ and scaleIntL all default to -1 in the
         * builder. Only fadeDuration and scaleIntG have builder setters; the others are set by
         * writing the builder's public fields.
         */
        public final int fadeDuration, scaleIntG, scaleIntI;
        public final int scaleIntJ, scaleIntL,  maxWidth;
        public final int maxHeight;
        /**
         * scaleIntX, scaleFloatY and scaleIntZ are read back as border colour, border width and
         * overlay colour. The builder has no setter for them, so they stay -1 unless its public
         * fields are written.
         */
        public final int scaleIntX;
        public final float scaleFloatY;
        public final int scaleIntZ;
        /**
         * Builder default is true; setScaleFlagA and setCacheEnabled both write it, and
         * isScaleFlagA and isDiskCacheEnabled both read it.
         */
        public final boolean scaleFlagA;
        /**
         * Null unless the builder's setResizeOptions was called; the config has no setter, but the
         * field is public.
         */
        public ResizeOptions resizeOptions;
        /**
         * Null unless setRotationDegrees was called on the builder.
         */
        public final RotationOptions rotationOptions;
        /**
         * Builder default is false; setMemoryCacheEnabled on this class lets a config change it
         * after build.
         */
        public boolean memoryCacheEnabled;
        /**
         * Builder default is false and the builder has no setter for it; isFlagC and
         * isAdjustAspectRatio both read it.
         */
        public boolean flagC;

        // scaleIntM is accepted but not kept
        public ImageDisplayConfig(Postprocessor postprocessor, ImageRequest.CacheChoice cacheChoice,
                                   ResizeOptions resizeOptions, ImageDecodeOptions decodeOptions,
                                   Priority priority, ImageRequest.RequestLevel requestLevel,
                                   int fadeDuration, int scaleIntG, int maxWidth,
                                   int scaleIntI, int scaleIntJ, int maxHeight,
                                   int scaleIntL, int scaleIntM, ScaleType scaleTypeX, ScaleType scaleTypeO,
                                   ScaleType scaleTypeV, ScaleType scaleTypeQ, ScaleType scaleTypeR,
                                   boolean scaleFlagS, float scaleT, float scaleU, float scaleV, float scaleW,
                                   int scaleIntX, float scaleFloatY, int scaleIntZ, boolean scaleFlagA,
                                   RotationOptions rotationOptions, Boolean memoryCacheEnabled, boolean flagC) {
            // Arguments are assigned straight to fields without checks, so objects such as the
            // postprocessor and decode options are the caller's own references.
            this.postprocessor = postprocessor;
            this.cacheChoice = cacheChoice;
            this.decodeOptions = decodeOptions;
            this.priority = priority;
            this.resizeOptions = resizeOptions;
            this.requestLevel = requestLevel;
            this.fadeDuration = fadeDuration;
            this.scaleIntG = scaleIntG;
            this.maxWidth = maxWidth;
            this.scaleIntI = scaleIntI;
            this.scaleIntJ = scaleIntJ;
            this.maxHeight = maxHeight;
            this.scaleIntL = scaleIntL;
            this.scaleTypeX = scaleTypeX;
            this.scaleTypeO = scaleTypeO;
            this.scaleTypeV = scaleTypeV;
            this.scaleTypeQ = scaleTypeQ;
            this.scaleTypeR = scaleTypeR;
            this.scaleFlagS = scaleFlagS;
            this.scaleT = scaleT;
            this.scaleU = scaleU;
            this.scaleV = scaleV;
            this.scaleW = scaleW;
            this.scaleIntX = scaleIntX;
            this.scaleFloatY = scaleFloatY;
            this.scaleIntZ = scaleIntZ;
            this.scaleFlagA = scaleFlagA;
            // Unboxing means a null Boolean throws NullPointerException here; build passes the
            // builder's primitive boolean, which cannot be null.
            this.memoryCacheEnabled = memoryCacheEnabled;
            this.flagC = flagC;
            this.rotationOptions = rotationOptions;
        }

        /**
         * Object.clone makes a shallow copy. Primitive and enum fields are duplicated, while the
         * postprocessor, decode, resize and rotation objects stay shared with the original. The
         * exception cannot arise because the class implements Cloneable; if it did, null would be
         * returned. Callers cast the Object result.
         */
        @Override
        public Object clone() {
            ImageDisplayConfig displayConfig = null;
            try {
                displayConfig = (ImageDisplayConfig) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return displayConfig;
        }

        /**
         * The raw getters return fields exactly as stored, so any int the builder never set reads
         * as -1.
         */
        public int getMaxHeight() {
            return maxHeight;
        }

        public ImageRequest.CacheChoice getCacheChoice() {
            return cacheChoice;
        }

        public int getFadeDuration() {
            return fadeDuration;
        }

        public ScaleType getScaleTypeV() {
            return scaleTypeV;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public ImageDecodeOptions getDecodeOptions() {
            return decodeOptions;
        }

        public int getScaleIntL() {
            return scaleIntL;
        }

        public int getScaleIntG() {
            return scaleIntG;
        }

        public ScaleType getScaleTypeO() {
            return scaleTypeO;
        }

        public Postprocessor getPostprocessor() {
            return postprocessor;
        }

        public ScaleType getScaleTypeR() {
            return scaleTypeR;
        }

        public int getScaleIntJ() {
            return scaleIntJ;
        }

        public boolean isMemoryCacheEnabled() {
            return memoryCacheEnabled;
        }

        public ScaleType getScaleTypeX() {
            return scaleTypeX;
        }

        public ImageRequest.RequestLevel getRequestLevel() {
            return requestLevel;
        }

        public Priority getPriority() {
            return priority;
        }

        public ResizeOptions getResizeOptions() {
            return resizeOptions;
        }

        public ScaleType getScaleTypeQ() {
            return scaleTypeQ;
        }

        public int getScaleIntI() {
            return scaleIntI;
        }

        public int getScaleIntX() {
            return scaleIntX;
        }

        public int getScaleIntZ() {
            return scaleIntZ;
        }

        public float getScaleFloatY() {
            return scaleFloatY;
        }

        public boolean isScaleFlagA() {
            return scaleFlagA;
        }

        public boolean isFlagC() {
            return flagC;
        }

        public boolean isScaleFlagS() {
            return scaleFlagS;
        }

        public float getScaleV() {
            return scaleV;
        }

        public float getScaleW() {
            return scaleW;
        }

        public float getScaleT() {
            return scaleT;
        }

        public float getScaleU() {
            return scaleU;
        }

        /*
         * The hierarchy settings under their readable names. maxHeight and maxWidth carry the
         * background and failure images; scaleT, U, V, W the top-left, top-right, bottom-right and
         * bottom-left corner radii (Fresco's order); scaleTypeX the actual image's scale type.
         */
        public int getPlaceholderImage() {
            // Same field as getScaleIntG, so both getters report the one builder value.
            return scaleIntG;
        }

        /**
         * Same field as getScaleIntI, which the builder only gets through its public field.
         */
        public int getProgressBarImage() {
            return scaleIntI;
        }

        public int getRetryImage() {
            return scaleIntJ;
        }

        public int getOverlayImage() {
            return scaleIntL;
        }

        /**
         * Border colour shares scaleIntX with getScaleIntX.
         */
        public int getBorderColor() {
            return scaleIntX;
        }

        public int getOverlayColor() {
            return scaleIntZ;
        }

        public float getBorderWidth() {
            return scaleFloatY;
        }

        public float getTopLeftCornerRadius() {
            return scaleT;
        }

        public float getTopRightCornerRadius() {
            return scaleU;
        }

        public float getBottomRightCornerRadius() {
            return scaleV;
        }

        public float getBottomLeftCornerRadius() {
            return scaleW;
        }

        public boolean isRoundAsCircle() {
            return scaleFlagS;
        }

        /**
         * Same field as isScaleFlagA, so true for builder-made configs unless turned off.
         */
        public boolean isDiskCacheEnabled() {
            return scaleFlagA;
        }

        /**
         * False for builder-made configs unless the builder's flagC field was written directly.
         */
        public boolean isAdjustAspectRatio() {
            return flagC;
        }

        /**
         * NONE for builder-made configs unless setScaleType or setScaleTypeX was called.
         */
        public ScaleType getActualImageScaleType() {
            return scaleTypeX;
        }

        /**
         * The failure, placeholder, progress-bar and retry scale types have no builder setter and
         * default to NONE.
         */
        public ScaleType getFailureImageScaleType() {
            return scaleTypeO;
        }

        public ScaleType getPlaceholderImageScaleType() {
            return scaleTypeV;
        }

        public ScaleType getProgressBarImageScaleType() {
            return scaleTypeQ;
        }

        public ScaleType getRetryImageScaleType() {
            return scaleTypeR;
        }

        /**
         * These three setters change the config in place; clone first if the same config is used
         * by other requests.
         */
        public void setMemoryCacheEnabled(boolean memoryCacheEnabled) {
            this.memoryCacheEnabled = memoryCacheEnabled;
        }

        public void setRequestLevel(ImageRequest.RequestLevel requestLevel) {
            this.requestLevel = requestLevel;
        }

        public void setPriority(Priority priority) {
            this.priority = priority;
        }

    }

    /**
     * NONE is the builder's default for all five scale-type fields.
     */
    enum ScaleType {
        FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP, FOCUS_CROP, NONE
    }

    /**
     * The fields are public and mutable, so callers can set them directly or through the chained
     * setters. build reads whatever they hold at that moment and can be called more than once,
     * each time giving a new config.
     */
    class ImageDisplayConfigBuilder {
        public Postprocessor postprocessor;
        public ImageRequest.CacheChoice cacheChoice = ImageRequest.CacheChoice.DEFAULT;
        public ScaleType scaleTypeX = ScaleType.NONE, scaleTypeO = ScaleType.NONE,
                scaleTypeQ = ScaleType.NONE, scaleTypeR = ScaleType.NONE,  scaleTypeV = ScaleType.NONE;
        public boolean scaleFlagS = false;
        /**
         * -1 stays until a radius setter runs. setTopLeftRadius and setScaleT write the same
         * field, so the later call wins.
         */
        public float scaleT = -1, scaleU = -1, scaleV = -1, scaleW = -1;
        public ImageDecodeOptions decodeOptions = ImageDecodeOptions.defaults();
        public Priority priority = Priority.HIGH;
        public ImageRequest.RequestLevel requestLevel = ImageRequest.RequestLevel.FULL_FETCH;
        /**
         * maxHeight and maxWidth also receive the values of defaultColor and errorImage.
         */
        public int fadeDuration = -1, scaleIntG = -1, maxHeight = -1,
                maxWidth = -1, scaleIntI = -1;
        public int scaleIntJ = -1, scaleIntL = -1, scaleIntM = -1;
        public float scaleFloatY = -1;
        public ResizeOptions resizeOptions;
        public boolean scaleFlagA = true;
        public RotationOptions rotationOptions;
        public int scaleIntX = -1;
        public int scaleIntZ = -1;
        /**
         * Default is false; setApplyDefaults(true) and setMemoryCacheEnabled(true) have the same
         * effect.
         */
        public boolean memoryCacheEnabled;
        public boolean flagC;

        /**
         * These two are not passed to build; their values reach the config only through maxWidth
         * and maxHeight, written by the same call.
         */
        public int errorImage = -1, defaultColor = -1;

        /** The failure image, as setMaxWidth. */
        public ImageDisplayConfigBuilder errorImage(int resId) {
            this.errorImage = resId;
            // errorImage(7) sets both fields to 7; a later setMaxWidth(5) changes only maxWidth,
            // so the built config's failure image is 5.
            return setMaxWidth(resId);
        }

        /** The background, as setMaxHeight; a colour resource fills it with that colour. */
        public ImageDisplayConfigBuilder defaultColor(int colorRes) {
            this.defaultColor = colorRes;
            // Like errorImage: a later setMaxHeight overrides what the config receives, while
            // defaultColor keeps the older value.
            return setMaxHeight(colorRes);
        }

        public ImageDisplayConfigBuilder setRotationDegrees(int degrees) {
            // Replaces any earlier rotation; without a call, the config's rotationOptions stays
            // null.
            this.rotationOptions = RotationOptions.forceRotation(degrees);
            return this;
        }

        public ImageDisplayConfigBuilder setCacheChoice(ImageRequest.CacheChoice cacheChoice) {
            this.cacheChoice = cacheChoice;
            return this;
        }

        public ImageDisplayConfigBuilder setDecodeOptions(ImageDecodeOptions decodeOptions) {
            this.decodeOptions = decodeOptions;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleFlagA(boolean flag) {
            this.scaleFlagA = flag;
            return this;
        }

        public ImageDisplayConfigBuilder setFadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public ImageDisplayConfigBuilder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleIntG(int scaleIntG) {
            this.scaleIntG = scaleIntG;
            return this;
        }

        public ImageDisplayConfigBuilder setPostprocessor(Postprocessor postprocessor) {
            this.postprocessor = postprocessor;
            return this;
        }

        public ImageDisplayConfigBuilder setMemoryCacheEnabled(boolean memoryCacheEnabled) {
            this.memoryCacheEnabled = memoryCacheEnabled;
            return this;
        }

        /** The background image (drawable resource). */
        public ImageDisplayConfigBuilder setMaxHeight(int resId) {
            this.maxHeight = resId;
            return this;
        }

        public ImageDisplayConfigBuilder setTopLeftRadius(int radius) {
            // The int radius widens to float: setTopLeftRadius(8) followed by setScaleT(4f) leaves
            // 4.
            scaleT = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setTopRightRadius(int radius) {
            scaleU = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setBottomRightRadius(int radius) {
            scaleV = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setBottomLeftRadius(int radius) {
            scaleW = radius;
            return this;
        }

        /** Disk caching (on unless turned off). */
        public ImageDisplayConfigBuilder setCacheEnabled(boolean enabled) {
            // Writes the same field as setScaleFlagA.
            scaleFlagA = enabled;
            return this;
        }

        /**
         * The shared defaults' memory caching: ImageConfigOptions' configs built with it differ
         * from their no-cache variants only in this flag.
         */
        public ImageDisplayConfigBuilder setApplyDefaults(boolean apply) {
            return setMemoryCacheEnabled(apply);
        }

        public ImageDisplayConfigBuilder setScaleType(ScaleType scaleType) {
            // Alias of setScaleTypeX; among the five scale types, only the actual image's has a
            // builder setter.
            return setScaleTypeX(scaleType);
        }

        public ImageDisplayConfigBuilder setScaleTypeX(ScaleType scaleType) {
            scaleTypeX = scaleType;
            return this;
        }

        public ImageDisplayConfigBuilder setResizeOptions(ResizeOptions resizeOptions) {
            this.resizeOptions = resizeOptions;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleFlagS(boolean flag) {
            scaleFlagS = flag;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleV(float f) {
            scaleV = f;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleW(float f) {
            scaleW = f;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleT(float f) {
            scaleT = f;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleU(float f) {
            scaleU = f;
            return this;
        }

        public ImageDisplayConfig build() {
            // The arguments are positional and many share a type: maxWidth sits between scaleIntG
            // and scaleIntI, and maxHeight comes after scaleIntJ, exactly as the constructor lists
            // them. Swapping two ints here would still compile and silently move a value into the
            // wrong field.
            return new ImageDisplayConfig(postprocessor, cacheChoice, resizeOptions, decodeOptions,
                    priority, requestLevel, fadeDuration, scaleIntG, maxWidth, scaleIntI, scaleIntJ,
                    maxHeight, scaleIntL, scaleIntM, scaleTypeX, scaleTypeO, scaleTypeV, scaleTypeQ,
                    scaleTypeR, scaleFlagS, scaleT, scaleU, scaleV, scaleW,
                    scaleIntX, scaleFloatY, scaleIntZ, scaleFlagA,
                    rotationOptions, memoryCacheEnabled, flagC);
        }
    }

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs.
     */
    class SimpleImageLoadListener implements ImageLoadListener{

        @Override
        public void onLoadingStarted(String imageUrl, WeakReference<View> view, boolean fromCache) {

        }

        @Override
        public void onLoadingFailed(String imageUrl, WeakReference<View> view, Throwable throwable, boolean fromCache) {

        }

        @Override
        public void onLoadingComplete(String imageUrl, WeakReference<View> view, boolean fromCache) {

        }

        @Override
        public void onLoadingCancelled(String imageUrl, WeakReference<View> view) {

        }
    }

    /**
     * The view arrives as a WeakReference, so get() may return null once the view is collected;
     * cancellation carries no fromCache flag.
     */
    interface ImageLoadListener{
        void onLoadingStarted(String imageUrl, WeakReference<View> view, boolean fromCache);

        void onLoadingFailed(String imageUrl, WeakReference<View> view, Throwable throwable, boolean fromCache);

        void onLoadingComplete(String imageUrl, WeakReference<View> view, boolean fromCache);

        void onLoadingCancelled(String imageUrl, WeakReference<View> view);
    }

    /**
     * Both callbacks carry the requested URL along with the outcome.
     */
    interface BitmapLoadCheckUrlListener {

        void onLoadSuccess(Bitmap bitmap, String imageUrl);

        void onLoadFail(String message, String imageUrl);
    }

    /**
     * Declares no methods.
     */
    interface DrawableLoadListener {
    }

    /**
     * Success carries the Bitmap; failure carries only a message string.
     */
    interface BitmapLoadListener {

        void onLoadingComplete(Bitmap bitmap);

        void onLoadingFail(String message);
    }
}
