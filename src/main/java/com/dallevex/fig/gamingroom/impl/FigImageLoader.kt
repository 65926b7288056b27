/*
 * Supplies a Glide bitmap transformation that rounds each corner of an image with its own radius.
 * Glide calls transform to build the rounded bitmap from its pool. It uses the disk-cache key,
 * equals and hashCode to decide which stored results belong to the same four radii.
 */
package com.dallevex.fig.gamingroom.impl

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Image helpers for the gaming room's Glide requests.
 */
object FigImageLoader {

    /**
     * Rounds each corner with its own radius in pixels, given clockwise from the top left.
     */
    class FigRoundedCorners(
        private val topLeft: Int,
        private val topRight: Int,
        private val bottomRight: Int,
        private val bottomLeft: Int
    ) : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The radii go to TransformationUtils as floats in constructor order. outWidth and
            // outHeight are not used, so the bitmap keeps its size.
            return TransformationUtils.roundedCorners(pool, toTransform, topLeft.toFloat(), topRight.toFloat(),
                bottomRight.toFloat(), bottomLeft.toFloat())
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // All four radii are in the key, so different corner sets never share a disk-cache
            // entry; (8,8,0,0) writes "FigRoundedCorners(8,8,0,0)".
            messageDigest.update("FigRoundedCorners($topLeft,$topRight,$bottomRight,$bottomLeft)".toByteArray())
        }

        override fun equals(other: Any?): Boolean {
            return other is FigRoundedCorners && other.topLeft == topLeft && other.topRight == topRight &&
                other.bottomRight == bottomRight && other.bottomLeft == bottomLeft
        }

        override fun hashCode(): Int {
            // Radii (1,2,3,4) give ((1*31+2)*31+3)*31+4 = 31810. Equal radii always give equal
            // hashes, as equals requires.
            return ((topLeft * 31 + topRight) * 31 + bottomRight) * 31 + bottomLeft
        }
    }
}
