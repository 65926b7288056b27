/*
 * Builds a fixed set of shared image display configurations once, when the class first loads, and
 * exposes them as public constants alongside the drawable resource ids they use. createBuilder
 * supplies the common starting point: RGB_565, static-only decoding and setApplyDefaults(true).
 * Most configs start from it and then add corner radii or turn off the memory cache, while others
 * begin from a bare ImageDisplayConfigBuilder and set every option themselves. Field initializers
 * run in textual order before the static block, and corner radii are converted from dp once, using
 * BaseApp.gContext as it stands at class load.
 */
package com.duowan.biz.util.image;

import android.graphics.Bitmap;

import com.duowan.ark.app.BaseApp;
import com.duowan.zero.util.R;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.DensityUtil;

public final class ImageConfigOptions {

    /**
     * Declared first because static initializers run top to bottom, and both defaultConfig and
     * createBuilder read defaultBackgroundShape.
     */
    public static final int defaultBackgroundShape = R.drawable.deault_background_shape;
    public static final int defaultBackgroundOvalShape = R.drawable.deault_background_oval_shape;
    public static final int defaultBackgroundLogo = R.drawable.deault_background_logo;
    public static final int bgImmerseVideo = R.drawable.bg_immerse_video;
    public static final int bgTopCornerPlaceHolder = R.drawable.bg_top_corner_place_holder;

    /**
     * This is the plain result of createBuilder, built during field initialization before the
     * static block runs.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig defaultConfig = createBuilder().build();

    /**
     * Returns a fresh builder on each call, so a caller's extra settings never reach other
     * configs. RGB_565 stores two bytes per pixel instead of four for ARGB_8888, and
     * setForceStaticImage makes Fresco decode only the first frame of animated images.
     */
    public static IImageLoaderStrategy.ImageDisplayConfigBuilder createBuilder() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true)
        ));
        builder.setMaxHeight(defaultBackgroundShape);
        builder.setMaxWidth(defaultBackgroundShape);
        builder.setApplyDefaults(true);
        return builder;
    }

    public static final IImageLoaderStrategy.ImageDisplayConfig cornerConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig roundShapeConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig videoConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig marginConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig noFadeConfig;

    public static final IImageLoaderStrategy.ImageDisplayConfig ovalImageConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig placeholderConfig;
    public static final  IImageLoaderStrategy.ImageDisplayConfig decodeOnlyConfig;
    public static final  IImageLoaderStrategy.ImageDisplayConfig fitCenterConfig;
    public static final  IImageLoaderStrategy.ImageDisplayConfig fitCenterWithStaticConfig;
    public static final  IImageLoaderStrategy.ImageDisplayConfig centerInsideConfig;

    static {
        // Rounds only the two top corners by 8dp. dip2px scales by screen density, so at a density
        // of 3.0 each radius is 24 pixels. setMaxHeight replaces the value createBuilder set,
        // while the width keeps it.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBuilder();
        builder.setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8.0f));
        builder.setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8.0f));
        builder.setMaxHeight(bgTopCornerPlaceHolder);
        cornerConfig = builder.build();

        builder = createBuilder();
        // All four corners get the same 4dp radius, for example 12 pixels at density 3.0.
        builder.setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 4.0f));
        builder.setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 4.0f));
        builder.setBottomLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 4.0f));
        builder.setBottomRightRadius(DensityUtil.dip2px(BaseApp.gContext, 4.0f));
        builder.setMaxHeight(R.drawable.deault_background_round_shape);
        roundShapeConfig = builder.build();

        // Starts from a bare builder rather than createBuilder, so this config gets neither the
        // RGB_565 static decode options nor setApplyDefaults(true).
        IImageLoaderStrategy.ImageDisplayConfigBuilder builderV = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderV.setMaxHeight(bgImmerseVideo);
        builderV.setMaxWidth(bgImmerseVideo);
        videoConfig = builderV.build();

        builder = createBuilder();
        // Keeps the shared decode options but skips the memory cache, and rounds only two opposite
        // corners: top-left and bottom-right.
        builder.setMemoryCacheEnabled(false);
        builder.setBottomRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8.0f));
        builder.setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8.0f));
        marginConfig = builder.build();

        builder = createBuilder();
        // Differs from defaultConfig only in having the memory cache disabled.
        builder.setMemoryCacheEnabled(false);
        noFadeConfig = builder.build();

        // ovalImageConfig and placeholderConfig use bare builders, so each repeats the RGB_565
        // static decode options itself and sets a fade duration of 300. Here the height and width
        // take different drawable ids.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderTemp.setMaxHeight(ImageConfigOptions.defaultBackgroundOvalShape);
        builderTemp.setMaxWidth(ImageConfigOptions.defaultBackgroundLogo);
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true)
        ));
        builderTemp.setFadeDuration(300);
        // Only ovalImageConfig calls setCacheEnabled(true); placeholderConfig leaves the builder's
        // own default.
        builderTemp.setCacheEnabled(true);
        ovalImageConfig = builderTemp.build();

        builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderTemp.setMaxHeight(ImageConfigOptions.defaultBackgroundShape);
        builderTemp.setMaxWidth(ImageConfigOptions.defaultBackgroundShape);
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true)
        ));
        builderTemp.setFadeDuration(300);
        placeholderConfig = builderTemp.build();

        builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // Sets RGB_565 without setForceStaticImage, so animated images are not limited to their
        // first frame as they are in the other configs that set decode options.
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
        ));
        decodeOnlyConfig = builderTemp.build();

        builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true)
        ));

        // Passes -1 for both limits instead of a drawable id, and FIT_CENTER fits the image inside
        // the view.
        builderTemp.setMaxHeight(-1);
        builderTemp.setMaxWidth(-1);
        builderTemp.setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER);
        builderTemp.setFadeDuration(300);
        fitCenterConfig = builderTemp.build();


        // Built with the same calls, in the same order, as fitCenterConfig above.
        builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setForceStaticImage(true)
        ));

        builderTemp.setMaxHeight(-1);
        builderTemp.setMaxWidth(-1);
        builderTemp.setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER);
        builderTemp.setFadeDuration(300);
        fitCenterWithStaticConfig = builderTemp.build();


        builderTemp = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builderTemp.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setForceStaticImage(true)
        ));

        // Uses CENTER_INSIDE scaling and gives only setMaxHeight, so the width keeps the bare
        // builder's default.
        builderTemp.setScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE);
        builderTemp.setMaxHeight(ImageConfigOptions.defaultBackgroundShape);
        centerInsideConfig = builderTemp.build();
    }
}
