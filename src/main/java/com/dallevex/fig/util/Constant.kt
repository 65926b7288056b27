/*
 * Holds one shared image display configuration that decodes images as static RGB_565 bitmaps.
 */
package com.dallevex.fig.util

import android.graphics.Bitmap
import com.duowan.biz.ui.R
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

object Constant {

    /**
     * A single builder instance held by the object, so changes made through its setters are seen
     * by every user of it.
     */
    val COMMON_DISPLAY_CONFIG_BUILDER = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
        setDecodeOptions(ImageDecodeOptions(
            ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setForceStaticImage(true)
        ))
        setMaxHeight(R.drawable.deault_background_shape)
        setMaxWidth(R.drawable.deault_background_shape)
    }
}
