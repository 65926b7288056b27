/*
 * Holds one shared image display configuration, built once when the object is first used. It sets
 * size limits, a decode option and caching for Fresco image requests, and callers reuse the built
 * result rather than configuring each request.
 */
package com.duowan.kiwi.loginui.impl

import android.graphics.Bitmap
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.request.ImageRequest

object LoginConstant {
    val OPTIONS_MOBILE_HEADER_ITEM = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
        setMaxHeight(R.drawable.deault_background_oval_shape)
        setMaxWidth(R.drawable.deault_background_oval_shape)
        // ARGB_8888 keeps an alpha channel at four bytes per pixel.
        setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().apply {
            setBitmapConfig(Bitmap.Config.ARGB_8888)
        }))
        // SMALL routes these images to Fresco's separate small-image disk cache.
        setCacheChoice(ImageRequest.CacheChoice.SMALL)
        setCacheEnabled(true)
    }.build()
}
