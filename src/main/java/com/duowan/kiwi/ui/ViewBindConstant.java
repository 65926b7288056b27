/*
 * Provides shared image-loading settings for list and avatar views: placeholder drawable IDs, grid
 * sizes taken from the screen, a few Fresco postprocessors and a large set of display configs
 * built once. The outer class initializes first, top to bottom: screenMetrics is read from the
 * default display, or a 720 x 1280 fallback, and the static block then derives item sizes from it
 * and from dimension resources. Processors and DisplayOptions are static nested classes, so each
 * one initializes on first use. Processors reads the outer item sizes, and DisplayOptions reads
 * Processors' instances, so touching DisplayOptions initializes all three. Every config object is
 * created once, and the same instance goes to each caller.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageConfigOptions;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * Every member is static, so the values are computed once per process and are not recomputed after
 * a rotation or a configuration change. Changing a computed field means changing its initializer,
 * not adding per-call work.
 */
public class ViewBindConstant {

    /**
     * Several of these names hold the same drawable. defaultBackgroundRes, secondaryBackgroundRes,
     * fallbackBackgroundRes, defaultBackgroundTypeRes and placeholderBackgroundRes are all
     * R.drawable.deault_background_shape. Pointing one of them at another drawable changes only
     * the configs that use that name, not the others.
     */
    public static final int defaultBackgroundRes = R.drawable.deault_background_shape;
    public static final int defaultAnchorRes = R.drawable.deafult_anchor_oval_shape;
    /**
     * Takes the value of defaultAnchorRes, so the anchor placeholder and the anchor default are
     * always the same drawable.
     */
    public static final int anchorPlaceholderRes = ViewBindConstant.defaultAnchorRes;
    public static final int actionBarLogoRes = R.drawable.action_bar_logo;
    public static final int recommendGameLabelRes = R.drawable.ic_recommend_game_label_default;
    public static final int videoTopicRes = R.drawable.ic_video_topic;
    /**
     * defaultOvalBackgroundRes, secondaryOvalBackgroundRes, ovalBackgroundRes and
     * ovalPlaceholderRes all name R.drawable.deault_background_oval_shape. Configs built from
     * different oval names therefore show the same placeholder.
     */
    public static final int defaultOvalBackgroundRes = R.drawable.deault_background_oval_shape;
    public static final int tagNormalRes = R.drawable.icon_tag_normal;
    public static final int secondaryOvalBackgroundRes = R.drawable.deault_background_oval_shape;
    public static final int secondaryBackgroundRes = R.drawable.deault_background_shape;
    public static final int roundCornerBackgroundRes = R.drawable.deafult_background_round_corner_shape;
    public static final int mobileLiveScreenLeftRoundRes = R.drawable.icon_mobile_live_screen_default_left_round;
    public static final int myMobileLiveBackgroundRes = R.drawable.background_my_mobile_live;
    public static final int recordRankEmptyRes = R.drawable.record_rank_empty;
    public static final int ovalBackgroundRes = R.drawable.deault_background_oval_shape;
    public static final int blackBackgroundRes = R.drawable.deafult_background_black_shape;
    public static final int fallbackBackgroundRes = R.drawable.deault_background_shape;
    /**
     * This alias follows fallbackBackgroundRes, which is itself the default background shape, so
     * configs using either name share that drawable.
     */
    public static final int fallbackBackgroundAliasRes = ViewBindConstant.fallbackBackgroundRes;
    public static final int imOfficialDefaultRes = R.drawable.icon_im_official_default;
    public static final int defaultBackgroundTypeRes = R.drawable.deault_background_shape;
    public static final int recPlaceholderRes = R.drawable.rec_placeholder_default;
    public static final int placeholderBackgroundRes = R.drawable.deault_background_shape;
    public static final int activeEventRes = R.drawable.icon_active_event;
    public static final int ovalPlaceholderRes = R.drawable.deault_background_oval_shape;

    /**
     * Read once, when the class initializes, and never refreshed. It must stay above the static
     * block: static initializers run in textual order, and the block reads
     * screenMetrics.widthPixels. If the block came first, that read would see null.
     */
    public static final DisplayMetrics screenMetrics = getDisplayMetrics();
    /**
     * These are pixel sizes fixed at class load. itemWidth and itemHeight size one cell of a
     * three-column grid and are the targets of Processors.scaleProcessor. itemSpace and
     * listPaddingLeftRight come straight from dimension resources. itemTotalWidth is the sum built
     * near the end of the block.
     */
    public static final int itemWidth;
    public static final int itemHeight;
    public static final int itemSpace;
    public static final int listPaddingLeftRight;
    public static final int itemTotalWidth;

    static {
        DensityUtil.dip2px(BaseApp.gContext, 4.0F);
        // Takes the screen width, subtracts 44dp converted to pixels and splits the rest into
        // three columns. Integer division drops the remainder. Example: on the 720-pixel fallback
        // width, with dip2px returning 88 for 44dp, (720 - 88) / 3 = 632 / 3 = 210.
        itemWidth = (screenMetrics.widthPixels - DensityUtil.dip2px(BaseApp.gContext, 44.0F)) / 3;
        int itemTallHeight = itemWidth * 3 / 2;
        // The height is 90/97 of the width. Multiplying before dividing keeps precision: 210 * 90
        // = 18900 and 18900 / 97 = 194, whereas 210 / 97 * 90 would give 2 * 90 = 180.
        itemHeight = itemWidth * 90 / 97;
        int shortSide = ArkValue.gShortSide;
        // getDimensionPixelOffset truncates to whole pixels, so a 7.5-pixel dimension yields 7.
        // This line calls getResources() on BaseApp.gContext directly. If the context is null, the
        // NullPointerException escapes the static initializer as ExceptionInInitializerError, and
        // every later use of the class fails with NoClassDefFoundError. The context must therefore
        // be set before anything touches this class.
        itemSpace = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_list_item_space);
        listPaddingLeftRight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_list_padding_left_right);
        BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_list_padding_mid);
        int listShortSide = ArkValue.gShortSide;
        BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp7);
        DensityUtil.dip2px(BaseApp.gContext, 24.0F);
        int quarterShortSide = ArkValue.gShortSide / 4;
        DensityUtil.dip2px(ArkValue.gContext, 20.0F);
        int sixthShortSide = ArkValue.gShortSide / 6;
        DensityUtil.dip2px(ArkValue.gContext, 15.0F);
        int halfShortSide = ArkValue.gShortSide / 2;
        DensityUtil.dip2px(ArkValue.gContext, 15.0F);
        // The remaining lookups reuse one Resources object from the same context.
        Resources resources = BaseApp.gContext.getResources();
        resources.getDimensionPixelOffset(R.dimen.contribution_item_gold_width);
        int dp18Offset = resources.getDimensionPixelOffset(R.dimen.dp18);
        int dp7Offset = resources.getDimensionPixelOffset(R.dimen.dp7);
        int userLevelMarginLeft = resources.getDimensionPixelOffset(R.dimen.user_level_margin_left);
        int userLevelIconWidth = resources.getDimensionPixelOffset(R.dimen.user_level_icon_width);
        int dp10 = DensityUtil.dip2px(BaseApp.gContext, 10.0F);
        int guardWidth = resources.getDimensionPixelOffset(R.dimen.channel_page_fans_list_guard_width);
        // Sums the widths of one row's pieces: the dp18 and dp7 dimensions, the user-level icon
        // width and its left margin, the fans-level width, the guard width, and the dip2px value
        // for 10dp, which is counted twice. Each term is truncated on its own before the addition.
        // Example: with terms resolving to 36, 20, 14, 32, 8, 60 and 48 pixels, plus the second
        // 20, the total is 36 + 20 + 14 + 32 + 8 + 60 + 48 + 20 = 238.
        itemTotalWidth = dp18Offset + dp10 + dp7Offset + userLevelIconWidth + userLevelMarginLeft
                + resources.getDimensionPixelOffset(R.dimen.channel_page_fans_list_fans_level_width)
                + guardWidth + dp10;
        resources.getDimensionPixelOffset(R.dimen.channel_page_audience_avatar_size);
        resources.getDimensionPixelOffset(R.dimen.channel_page_audience_avatar_margin_right);
        resources.getDimensionPixelOffset(R.dimen.dp360);
    }

    /**
     * Returns the default display from the WindowManager of BaseApp.gContext, or null. It returns
     * null when the context is null or the service lookup gives no WindowManager. Each failure is
     * logged and the later step is skipped rather than throwing, so callers must handle null, as
     * getDisplayMetrics does.
     */
    @Nullable
    public static Display getDefaultDisplay() {
        WindowManager windowManager = null;
        if (BaseApp.gContext != null) {
            windowManager = (WindowManager) BaseApp.gContext.getSystemService(Context.WINDOW_SERVICE);
        } else {
            KLog.error("ImageConfigConstants", "context is null");
        }
        Display display = null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        } else {
            KLog.error("ImageConfigConstants", "windowManager is null");
        }
        return display;
    }

    /**
     * Returns a new DisplayMetrics on each call, filled from the default display when one is
     * available. On the fallback path only widthPixels and heightPixels are set. Density and the
     * other fields stay as a freshly constructed instance leaves them, so code reading density
     * from this result cannot rely on it in that case.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getDefaultDisplay();
        if (display != null) {
            // getMetrics writes into the object passed in. Its size follows the display's current
            // rotation, so the widthPixels captured at class load depends on the orientation at
            // that moment.
            display.getMetrics(metrics);
        } else {
            // fall back to a 720x1280 screen when no display is available
            metrics.widthPixels = 720;
            metrics.heightPixels = 1280;
            KLog.error("ImageConfigConstants", "display is null");
        }
        return metrics;
    }

    /**
     * Holds the Fresco postprocessors used by DisplayOptions. Reading itemWidth and itemHeight
     * here initializes the outer class first if it has not been already. The two published fields
     * are single shared instances, and their fields are public and mutable. A change such as
     * scaleProcessor.targetWidth = 100 affects every config holding that instance.
     */
    public static class Processors {
        public static final Postprocessor scaleProcessor;
        public static final Postprocessor blurProcessor;

        static {
            new LiveProcessor(0.1f, 0.1f, 0.9f, 0.9f);
            // Sized to the grid cell from the outer static block. With the 210 and 194 from that
            // block's example, images through this processor come out at about 210 x 194.
            scaleProcessor = new ScaleBitmapProcessor(itemWidth, itemHeight);
            // One blur instance is shared by anchorBlurConfig, blurResizeConfig and
            // myMobileLiveBlurConfig.
            blurProcessor = new BlurPostprocessor(BaseApp.gContext);
            new CropBitmapProcessor(120);
            new GreyScalePostprocessor();
        }

        /**
         * Cuts out a rectangle whose edges are fractions of the source width and height. The
         * fractions are expected to satisfy 0 <= left < right <= 1 and 0 <= top < bottom <= 1, so
         * that the region stays inside the bitmap and is not empty.
         */
        public static class LiveProcessor extends BasePostprocessor {

            /**
             * Edge positions as fractions: left and right scale the width, and top and bottom
             * scale the height. They are public and mutable, and process reads them again on each
             * call.
             */
            public float left;
            public float top;
            public float right;
            public float bottom;

            /**
             * Stores the four fractions as given. Nothing checks their order or range before
             * process uses them.
             */
            public LiveProcessor(float left, float top, float right, float bottom){
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }


            /**
             * Returns a new bitmap reference from the factory instead of modifying the source. The
             * returned CloseableReference passes to the pipeline, which closes it when done.
             */
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // Fractions become pixels by truncating the float products, and the crop size is
                // the right or bottom edge less the left or top one. Example: (0.1, 0.1, 0.9, 0.9)
                // on a 100x100 source passes 10, 10, 80 and 80 as the four integer arguments.
                return bitmapFactory.createBitmap(sourceBitmap, (int)(left * width), (int)(top * height), (int)(right * width) - (int)(left * width), (int)(bottom * height) - (int)(top * height));
            }
        }

        /**
         * Cuts a centered square whose side is the smaller of cropSize and the shorter source
         * edge, so it never enlarges the image and stays inside the source. Example: a 300 x 200
         * source with cropSize 120 gives side 120 at x = 90, y = 40. A 100 x 80 source gives side
         * 80 at x = 10, y = 0. cropSize must be positive for the square to be non-empty.
         */
        public static class CropBitmapProcessor extends BasePostprocessor {

            /**
             * Upper bound, in pixels, on the side of the square.
             */
            public int cropSize;

            public CropBitmapProcessor(int expectSize) {
                this.cropSize = expectSize;
            }

            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                int srcWidth = sourceBitmap.getWidth();
                int srcHeight = sourceBitmap.getHeight();
                int minSize = srcWidth < srcHeight ? srcWidth : srcHeight;
                int size = minSize > cropSize ? cropSize : minSize;
                // Logs the same expressions that are passed to createBitmap below. If one of them
                // changes, change the other too, or the log will describe a different region.
                KLog.info("CropBitmapProcessor", "x=%d, y=%d, width=%d, height=%d", (srcWidth - size) / 2, (srcHeight - size) / 2, size, size);
                // Integer division rounds the offsets down, so an odd leftover leans right or
                // down. Example: with a 301-wide source and side 120, x is 181 / 2 = 90, which
                // leaves 91 pixels on the right.
                return bitmapFactory.createBitmap(sourceBitmap, (srcWidth - size) / 2, (srcHeight - size) / 2, size, size);
            }
        }

        /**
         * 图片压缩
         */
        public static class ScaleBitmapProcessor extends BasePostprocessor {

            /**
             * Output size in pixels. Width and height are scaled independently, so the source's
             * aspect ratio is not preserved. Both fields are public and mutable and are read on
             * each call.
             */
            public int targetWidth;
            public int targetHeight;

            public ScaleBitmapProcessor(int targetWidth, int targetHeight) {
                this.targetWidth = targetWidth;
                this.targetHeight = targetHeight;
            }

            /**
             * Draws the whole source through a scale matrix and returns the new bitmap. The output
             * size is the source size times the scale, so it lands on or within about a pixel of
             * the target.
             */
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                Matrix matrix = new Matrix();
                int sourceWidth = sourceBitmap.getWidth();
                int sourceHeight = sourceBitmap.getHeight();
                // The 1.0f factor forces float division. With plain ints, 210 / 424 would be 0 and
                // the image would collapse. Example: a 424 x 388 source scaled to 210 x 194 uses
                // factors of about 0.495 and exactly 0.5.
                matrix.postScale(targetWidth * 1.0f / sourceWidth, targetHeight * 1.0f / sourceHeight);
                // The final true asks for filtering while scaling, which smooths the result when
                // shrinking.
                return bitmapFactory.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
            }
        }

        /**
         * Blurs through BitmapUtils.BoxBlurFilterWithSourceBmp. This overload returns nothing, so
         * the bitmap it receives, changed in place, is the result.
         */
        public static class BlurPostprocessor extends BasePostprocessor {
            public BlurPostprocessor(Context context) {
            }

            @Override
            public void process(Bitmap bitmap) {
                BitmapUtils.BoxBlurFilterWithSourceBmp(bitmap);
            }
        }

        /**
         * Replaces each pixel's red, green and blue with one luminance value and keeps alpha. The
         * constructor is private, so only code inside ViewBindConstant can create an instance.
         */
        public static class GreyScalePostprocessor extends BasePostprocessor {
            private GreyScalePostprocessor() {
            }

            @Override
            public void process(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Holds one int per pixel. A 1000 x 1000 bitmap needs 4,000,000 bytes of temporary
                // storage for this array.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Columns are the outer loop and rows the inner one. index = j * width + i maps
                // column i, row j back into the row-major array filled with stride width, so each
                // pixel is converted exactly once whatever the loop order.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        int index = j * width + i;
                        pixels[index] = toGray(pixels[index]);
                    }
                }
                // Writes the array back with the same offset and stride. setPixels needs a mutable
                // bitmap. getPixels and setPixels both use packed ARGB ints, whatever config the
                // bitmap itself uses.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }

            /**
             * Weights the three channels by 0.2126, 0.7152 and 0.0722. The weights sum to 1, so
             * the result stays within 0 to 255 after truncation. Example: 0xFF804020 has red 128,
             * green 64 and blue 32, and 27.21 + 45.77 + 2.31 = 75.30, so gray is 75 (0x4B) and the
             * pixel becomes 0xFF4B4B4B.
             */
            public final int toGray(int color) {
                // Each channel is shifted down and then masked with 0xFF. The sign extension of >>
                // on a pixel whose alpha is 0x80 or more is cut off and does not enter the channel
                // values.
                int gray = (int) (((color >> 16) & 0xFF) * 0.2126 + ((color >> 8) & 0xFF) * 0.7152 + (color & 0xFF) * 0.0722);
                // ~0xFFFFFF is 0xFF000000, which keeps only the alpha byte. OR-ing gray at bits 16
                // and 8 fills red and green, and the leading gray | fills blue.
                return gray | (~0xFFFFFF & color | gray << 16 | gray << 8);
            }
        }
    }

    /**
     * Display configs handed out to the image loader, each built once in the static block below.
     * Many are built with the same calls yet are separate objects. rgb565Config through
     * rgb565Config4, rgb565Config5, rgb565PlainConfig and rgb565PlainConfig2, for example, set
     * only RGB_565 decoding, but a reference comparison still tells them apart.
     */
    public static class DisplayOptions {
        public static final IImageLoaderStrategy.ImageDisplayConfig defaultBackgroundConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig defaultBackgroundRgb565Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig roundCornerConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig dp200ResizeStaticConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig dp200ResizeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig dp200ResizePlainConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig smallCacheConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig smallCacheStaticConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig recommendGameLabelConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig topicConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565Config2;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565Config3;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565Config4;
        public static final IImageLoaderStrategy.ImageDisplayConfig anchorConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig anchorBlurConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig ovalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig ovalNoCacheConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundFadeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig shortLongResizeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig blurResizeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565Config5;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig1;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig3;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig4;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig5;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig6;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig7;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryBackgroundConfig8;
        public static final IImageLoaderStrategy.ImageDisplayConfig recordRankEmptyConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbSmallConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbActionConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbOvalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbTagConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbAnchorPlaceholderConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbAnchorConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig myMobileLiveBlurConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig blackBackgroundConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig resize107Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig blackBackgroundConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig secondaryOvalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig blackBackgroundFadeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig scaleCropConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565ImageConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig fallbackBackgroundConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig fallbackBackgroundConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig fallbackBackgroundArgbConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig ovalArgbConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig noTransitionConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig noAnimationConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig defaultImageOptionsConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig animatedConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig defaultImageOptionsConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig resize160Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig baseConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig paddedConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig unanimatedConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig paddedUnanimatedConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbOvalConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig centerCropConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig fallbackBackgroundAliasConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig placeholderBackgroundConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig argbOvalConfig3;
        public static final IImageLoaderStrategy.ImageDisplayConfig imOfficialConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig imageOptionsOvalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565PlainConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig resize48Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig recPlaceholderConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig activeEventConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565PlainConfig2;
        public static final IImageLoaderStrategy.ImageDisplayConfig rgb565OvalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig resize200Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig ovalPlaceholderConfig;
        /**
         * Unlike the fields around it, this one is not final. Any code can replace it after the
         * static block, and later readers get the replacement rather than the config built here.
         */
        public static IImageLoaderStrategy.ImageDisplayConfig resize755Config;
        public static final IImageLoaderStrategy.ImageDisplayConfig animatedCenterCropConfig;
        /**
         * These three are assigned in the static block before centerInsideConfig and
         * centerInsideOvalConfig read them. Java rejects a read of a blank static final by simple
         * name before its assignment, so that order cannot be swapped by mistake.
         */
        public static final ResizeOptions bigIconOptions;
        public static final ResizeOptions smallIconOptions;
        public static final ImageDecodeOptions decodeOptions;
        public static final IImageLoaderStrategy.ImageDisplayConfig centerInsideConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig centerInsideOvalConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig fitXyConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig zeroFadeConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig staticForceConfig;
        public static final IImageLoaderStrategy.ImageDisplayConfig anchorRgb565Config;

        static {
            // Sets no decode options, unlike defaultBackgroundRgb565Config below, so the loader's
            // default bitmap config applies. It is the only one of the two that calls t(1.0f).
            defaultBackgroundConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultBackgroundRes)
                    .g(defaultBackgroundRes)
                    .t(1.0f)
                    .build();
            // RGB_565 stores 2 bytes per pixel and no alpha, against 4 for ARGB_8888. A 1080 x
            // 1920 image then takes about 4.1 MB instead of 8.3 MB, and transparent areas decode
            // as opaque. The configs here that set ARGB_8888 keep transparency.
            defaultBackgroundRgb565Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultBackgroundRes)
                    .g(defaultBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            roundCornerConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(roundCornerBackgroundRes)
                    .g(roundCornerBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // getDimension returns a float pixel value, and the int cast truncates it, so 400.5
            // becomes 400. The resize hint is square whatever the image's shape. The three dp200
            // configs share decoding, resize and fade duration 300. They differ only in the
            // resource passed to g and i and in their o(...) call, which here is true, absent and
            // false.
            dp200ResizeStaticConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(ImageConfigOptions.c)
                    .i(ImageConfigOptions.c)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200), (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            dp200ResizeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(placeholderBackgroundRes)
                    .i(placeholderBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200), (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200)))
                    .setFadeDuration(300)
                    .build();
            dp200ResizePlainConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(ImageConfigOptions.c)
                    .i(ImageConfigOptions.c)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200), (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp200)))
                    .setFadeDuration(300)
                    .o(false)
                    .build();
            // smallCacheStaticConfig below is built with exactly the same calls. CacheChoice.SMALL
            // sends these images to Fresco's separate small-image disk cache, so they do not
            // compete for space with large images in the main one.
            smallCacheConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(anchorPlaceholderRes)
                    .g(anchorPlaceholderRes)
                    .o(true)
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
            smallCacheStaticConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(anchorPlaceholderRes)
                    .g(anchorPlaceholderRes)
                    .o(true)
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
            recommendGameLabelConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(recommendGameLabelRes)
                    .g(recommendGameLabelRes)
                    .build();
            topicConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(videoTopicRes)
                    .g(videoTopicRes)
                    .build();
            rgb565Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            rgb565Config2 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            rgb565Config3 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            rgb565Config4 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // anchorRgb565Config at the end of the block repeats this config without the o(true)
            // call.
            anchorConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultAnchorRes)
                    .g(defaultAnchorRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .o(true)
                    .build();
            // Reading Processors.blurProcessor here initializes Processors if nothing else has
            // yet, and that in turn builds scaleProcessor from the outer item sizes.
            anchorBlurConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultAnchorRes)
                    .g(defaultAnchorRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setFadeDuration(300)
                    .setPostprocessor(Processors.blurProcessor)
                    .build();
            ovalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultOvalBackgroundRes)
                    .g(defaultOvalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            // Built with the same calls as ovalConfig. Since secondaryOvalBackgroundRes and
            // defaultOvalBackgroundRes hold the same drawable, the values match as well, and
            // neither config makes a cache setting.
            ovalNoCacheConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(secondaryOvalBackgroundRes)
                    .g(secondaryOvalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            secondaryBackgroundFadeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(secondaryBackgroundRes)
                    .g(secondaryBackgroundRes)
                    .setFadeDuration(300)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // Uses a quarter of the screen's short and long sides as the resize hint, with integer
            // division. With gShortSide 1080 and gLongSide 1920 that is 270 x 480. The sides are
            // read once, here, so later changes to them do not reach this config.
            shortLongResizeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(myMobileLiveBackgroundRes)
                    .g(myMobileLiveBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions(ArkValue.gShortSide / 4, ArkValue.gLongSide / 4))
                    .build();
            // The same quarter-size hint plus the shared blur. When the pipeline applies the hint
            // while decoding, the blur runs over 270 x 480 pixels rather than 1080 x 1920 in the
            // example above.
            blurResizeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(myMobileLiveBackgroundRes)
                    .g(myMobileLiveBackgroundRes)
                    .setPostprocessor(Processors.blurProcessor)
                    .setFadeDuration(300)
                    .setResizeOptions(new ResizeOptions(ArkValue.gShortSide / 4, ArkValue.gLongSide / 4))
                    .build();
            rgb565Config5 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // Each call gets a fresh builder, so the eight configs are separate objects with
            // identical settings. Editing secondaryBackgroundConfigBuilder changes all eight at
            // once.
            secondaryBackgroundConfig1 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig2 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig3 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig4 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig5 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig6 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig7 = secondaryBackgroundConfigBuilder().build();
            secondaryBackgroundConfig8 = secondaryBackgroundConfigBuilder().build();
            // Only g(...) receives the resource here, without the matching i(...) call the
            // surrounding configs make. ovalPlaceholderConfig further down is the reverse case,
            // with i(...) alone.
            recordRankEmptyConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(recordRankEmptyRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            // ARGB_8888 keeps the oval shape's transparent corners, and the small-image cache
            // choice matches smallCacheConfig.
            argbSmallConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ovalBackgroundRes)
                    .g(ovalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .o(true)
                    .build();
            argbActionConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(actionBarLogoRes)
                    .g(actionBarLogoRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .o(true)
                    .build();
            argbOvalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ovalBackgroundRes)
                    .g(ovalBackgroundRes)
                    .o(true)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .build();
            argbTagConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ImageConfigOptions.c)
                    .g(ImageConfigOptions.c)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .h(true)
                    .build();
            argbAnchorPlaceholderConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(anchorPlaceholderRes)
                    .g(anchorPlaceholderRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            argbAnchorConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultAnchorRes)
                    .g(defaultAnchorRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .setFadeDuration(300)
                    .o(true)
                    .build();
            myMobileLiveBlurConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(myMobileLiveBackgroundRes)
                    .g(myMobileLiveBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setPostprocessor(Processors.blurProcessor)
                    .build();
            blackBackgroundConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(blackBackgroundRes)
                    .g(blackBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // A non-square hint from the dp107 and dp60 dimensions, each truncated to whole pixels
            // by the cast. t(1.0f) is repeated from defaultBackgroundConfig.
            resize107Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultBackgroundRes)
                    .g(defaultBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setFadeDuration(300)
                    .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp107), (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp60)))
                    .t(1.0f)
                    .build();
            blackBackgroundConfig2 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(blackBackgroundRes)
                    .g(blackBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            secondaryOvalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(secondaryOvalBackgroundRes)
                    .g(secondaryOvalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            blackBackgroundFadeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(blackBackgroundRes)
                    .g(blackBackgroundRes)
                    .setFadeDuration(300)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            // The only config here that uses scaleProcessor. It stretches the decoded image to
            // itemWidth x itemHeight whatever the source's shape.
            scaleCropConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(defaultBackgroundTypeRes)
                    .g(defaultBackgroundTypeRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setPostprocessor(Processors.scaleProcessor)
                    .build();
            rgb565ImageConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(placeholderBackgroundRes)
                    .g(placeholderBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            fallbackBackgroundConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .i(fallbackBackgroundRes)
                    .g(fallbackBackgroundRes)
                    .build();
            fallbackBackgroundConfig2 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .i(fallbackBackgroundRes)
                    .g(fallbackBackgroundRes)
                    .build();
            fallbackBackgroundArgbConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(fallbackBackgroundAliasRes)
                    .g(fallbackBackgroundAliasRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .build();
            ovalArgbConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ovalBackgroundRes)
                    .g(ovalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .o(true)
                    .build();
            // Passes false to l(...), whereas baseConfigBuilder and
            // secondaryBackgroundConfigBuilder pass true to the same call.
            noTransitionConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .l(false)
                    .build();
            // These configs start from ImageConfigOptions.createBuilder() instead of a bare
            // builder, so they inherit whatever that factory presets. Only d(...) and, for
            // resize160Config, a resize hint are added on top.
            noAnimationConfig = ImageConfigOptions.createBuilder()
                    .d(false)
                    .build();
            defaultImageOptionsConfig = ImageConfigOptions.createBuilder().build();
            animatedConfig = ImageConfigOptions.createBuilder()
                    .d(true)
                    .build();
            // Built the same way as defaultImageOptionsConfig but a separate object.
            defaultImageOptionsConfig2 = ImageConfigOptions.createBuilder().build();
            // A resize hint from the dp160 and dp88 dimensions, truncated to whole pixels.
            resize160Config = ImageConfigOptions.createBuilder()
                    .d(false)
                    .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp160), (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp88)))
                    .build();
            // baseConfigBuilder returns a new builder each time, so the calls chained onto it
            // below for the padded and unanimated variants do not reach baseConfig or one another.
            baseConfig = baseConfigBuilder().build();
            paddedConfig = baseConfigBuilder()
                    .p(16.0f)
                    .r(16.0f)
                    .s(16.0f)
                    .q(16.0f)
                    .build();
            unanimatedConfig = baseConfigBuilder()
                    .d(false)
                    .build();
            // Repeats paddedConfig's four 16.0f calls and adds d(false). Keep the two in step by
            // hand if either changes.
            paddedUnanimatedConfig = baseConfigBuilder()
                    .p(16.0f)
                    .r(16.0f)
                    .s(16.0f)
                    .q(16.0f)
                    .d(false)
                    .build();
            argbOvalConfig2 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ovalBackgroundRes)
                    .g(ovalBackgroundRes)
                    .o(true)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .build();
            // CENTER_CROP is passed to both j(...) and f(...), alongside the default background
            // shape via secondaryBackgroundRes.
            centerCropConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(secondaryBackgroundRes)
                    .j(IImageLoaderStrategy.ScaleType.CENTER_CROP)
                    .g(secondaryBackgroundRes)
                    .f(IImageLoaderStrategy.ScaleType.CENTER_CROP)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            fallbackBackgroundAliasConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(fallbackBackgroundAliasRes)
                    .g(fallbackBackgroundAliasRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            placeholderBackgroundConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(placeholderBackgroundRes)
                    .g(placeholderBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            argbOvalConfig3 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ovalBackgroundRes)
                    .g(ovalBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .o(true)
                    .build();
            // The same four calls as paddedConfig but with 12.0f and a bare builder, so without
            // baseConfigBuilder's l(true).
            imOfficialConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(imOfficialDefaultRes)
                    .g(imOfficialDefaultRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .p(12.0f)
                    .r(12.0f)
                    .s(12.0f)
                    .q(12.0f)
                    .build();
            imageOptionsOvalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(ImageConfigOptions.c)
                    .g(ImageConfigOptions.c)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .o(true)
                    .build();
            rgb565PlainConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            resize48Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(BaseApp.gContext, 48.0F), DensityUtil.dip2px(BaseApp.gContext, 48.0F)))
                    .build();
            recPlaceholderConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(recPlaceholderRes)
                    .i(recPlaceholderRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            activeEventConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(activeEventRes)
                    .i(activeEventRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            rgb565PlainConfig2 = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .build();
            rgb565OvalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .o(true)
                    .build();
            // A fixed 200 x 200 pixel hint. dp200ResizeConfig instead takes its size from a
            // dimension resource, which varies with screen density.
            resize200Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .setResizeOptions(new ResizeOptions(200, 200))
                    .build();
            ovalPlaceholderConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .i(ovalPlaceholderRes)
                    .o(true)
                    .build();
            // A fixed 755 x 436 pixel hint, the same on every screen density. The field it is
            // stored in is not final.
            resize755Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .i(ImageConfigOptions.a)
                    .g(ImageConfigOptions.a)
                    .setResizeOptions(new ResizeOptions(755, 436))
                    .l(true)
                    .build();
            animatedCenterCropConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .d(true)
                    .m(IImageLoaderStrategy.ScaleType.CENTER_CROP)
                    .build();

            // Square hints from the big_icon_size and small_icon_size dimensions, truncated to
            // whole pixels by getDimensionPixelOffset.
            bigIconOptions = new ResizeOptions(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.big_icon_size), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.big_icon_size));
            smallIconOptions = new ResizeOptions(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.small_icon_size), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.small_icon_size));
            // One RGB_565 ImageDecodeOptions instance, shared by the two center-inside configs
            // below instead of being created per config as elsewhere.
            decodeOptions = new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565));
            // Pairs the small icon hint with tagNormalRes. centerInsideOvalConfig below pairs the
            // big hint with the oval background, and both pass CENTER_INSIDE to f(...) and j(...).
            centerInsideConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(tagNormalRes)
                    .f(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                    .i(tagNormalRes)
                    .j(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                    .setDecodeOptions(decodeOptions)
                    .setResizeOptions(smallIconOptions)
                    .build();
            centerInsideOvalConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .g(defaultOvalBackgroundRes)
                    .f(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                    .i(defaultOvalBackgroundRes)
                    .j(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                    .setDecodeOptions(decodeOptions)
                    .setResizeOptions(bigIconOptions)
                    .build();
            // Starts from baseConfigBuilder, so it inherits RGB_565 decoding and l(true), and adds
            // FIT_XY with the left-rounded screen drawable.
            fitXyConfig = baseConfigBuilder()
                    .i(mobileLiveScreenLeftRoundRes)
                    .j(IImageLoaderStrategy.ScaleType.FIT_XY)
                    .g(mobileLiveScreenLeftRoundRes)
                    .f(IImageLoaderStrategy.ScaleType.FIT_XY)
                    .build();
            // Matches defaultBackgroundRgb565Config apart from a fade duration of 0, set
            // explicitly rather than left at the builder's default.
            zeroFadeConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().i(defaultBackgroundRes).g(defaultBackgroundRes).setFadeDuration(0).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();
            // setForceStaticImage(true) makes the decoder treat animated formats such as GIF as a
            // single still frame, on top of RGB_565 and fade duration 300.
            staticForceConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().i(placeholderBackgroundRes).g(placeholderBackgroundRes).setFadeDuration(300).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true))).build();
            anchorRgb565Config = new IImageLoaderStrategy.ImageDisplayConfigBuilder().i(defaultAnchorRes).g(defaultAnchorRes).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();
        }

        /**
         * Returns a fresh builder preset with RGB_565 decoding and l(true). Each call creates a
         * new builder and a new ImageDecodeOptions, so settings a caller adds never reach other
         * callers.
         */
        public static IImageLoaderStrategy.ImageDisplayConfigBuilder baseConfigBuilder() {
            return new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .l(true);
        }

        /**
         * Returns a fresh builder with the default background shape, via secondaryBackgroundRes,
         * passed to i and g, plus RGB_565 decoding and l(true). Its only callers here are the
         * eight secondaryBackgroundConfig fields.
         */
        public static IImageLoaderStrategy.ImageDisplayConfigBuilder secondaryBackgroundConfigBuilder() {
            return new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .i(secondaryBackgroundRes)
                    .g(secondaryBackgroundRes)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                    .l(true);
        }
    }
}
