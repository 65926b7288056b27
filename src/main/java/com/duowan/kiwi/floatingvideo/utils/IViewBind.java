/*
 * Defines shared image display settings as interface constants. Each of the two loader
 * configurations is built once, when the nested interface is first initialised, and is then reused
 * by every caller that refers to it.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.graphics.Bitmap;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.zero.util.R;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

public interface IViewBind {

    int defaultOvalBackground = R.drawable.deault_background_oval_shape;
    int defaultLoadingBackground = defaultOvalBackground;


    interface DisplayOptions {

        /**
         * Set by a single call to the factory below. Interface fields are implicitly public static
         * final, so every caller gets this same instance.
         */
        IImageLoaderStrategy.ImageDisplayConfig ovalDisplayConfig = DisplayOptions.createOvalDisplayConfig();

        /**
         * Builds a configuration that decodes to RGB_565 (two bytes per pixel and no alpha
         * channel), fades in over 300 ms and turns caching on.
         */
        static IImageLoaderStrategy.ImageDisplayConfig createOvalDisplayConfig() {
            IImageLoaderStrategy.ImageDisplayConfigBuilder b = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            b.setMaxHeight(defaultOvalBackground);
            b.setMaxWidth(defaultLoadingBackground);
            ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptions(imageDecodeOptionsBuilder);
            b.setDecodeOptions(imageDecodeOptions);
            b.setFadeDuration(300);
            b.setCacheEnabled(true);
            return b.build();
        }

        IImageLoaderStrategy.ImageDisplayConfig defaultDisplayConfig = DisplayOptions.createDefaultDisplayConfig();

        /**
         * Matches the oval configuration except for two things. It passes the plain background
         * drawable to both size setters, and it never calls setCacheEnabled, so caching keeps the
         * builder's default.
         */
        static IImageLoaderStrategy.ImageDisplayConfig createDefaultDisplayConfig() {
            IImageLoaderStrategy.ImageDisplayConfigBuilder b = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            b.setMaxHeight(R.drawable.deault_background_shape);
            b.setMaxWidth(R.drawable.deault_background_shape);
            ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptions(imageDecodeOptionsBuilder);
            b.setDecodeOptions(imageDecodeOptions);
            b.setFadeDuration(300);
            return b.build();
        }
    }

}
