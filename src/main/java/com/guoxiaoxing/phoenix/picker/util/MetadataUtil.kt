/*
 * Reads the display dimensions of images and videos from file metadata, swapping width and height
 * when the media is stored rotated by a quarter turn. Images are read through EXIF tags and give
 * 0×0 on any failure. Videos are read through MediaMetadataRetriever and give null when the file
 * cannot be opened.
 */
package com.guoxiaoxing.phoenix.picker.util

import android.media.ExifInterface
import android.media.MediaMetadataRetriever

import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.DecimalUtils

object MetadataUtil {
    const val TAG = "MetadataUtil"
    /**
     * 获取图片的尺寸, 不填补宽度或者高度. 修复尺寸后不进行裁剪.
     */
    @JvmStatic
    fun getImageFixedSize(imagePath: String?): ImageFixedSize {
        try {
            // A null path throws here and is caught below, so the caller gets 0×0.
            val exif = ExifInterface(imagePath!!)
            var width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            var height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            // Example: a 4000×3000 EXIF image tagged rotate-90 is reported as 3000×4000, matching
            // how it is displayed.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                    orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                val temp = width
                width = height
                height = temp
            }
            return ImageFixedSize(width, height)
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
        // Reached only after an exception; missing tags already yield 0 through the defaults
        // above.
        return ImageFixedSize(0, 0)
    }

    @JvmStatic
    fun getVideoMetadata(filePath: String?): VideoMetadata? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
        } catch (throwable: Exception) {
            KLog.error(TAG, "$filePath is invalid file", throwable)
            // Released on this early return as well, since the release further down is not
            // reached.
            retriever.release()
            return null
        }

        // Each key is parsed with 0 passed as its default.
        var width = DecimalUtils.safelyParseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0)
        var height = DecimalUtils.safelyParseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0)
        val rotation = DecimalUtils.safelyParseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0)
        val duration = DecimalUtils.safelyParseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0)
        // Released before the swap, because every value has already been extracted.
        retriever.release()
        // Only exactly 90 or 270 swaps: a 1920×1080 video with rotation 90 becomes 1080×1920,
        // while rotation 180 stays 1920×1080.
        if (rotation == 90 || rotation == 270) {
            val temp = width
            width = height
            height = temp
        }
        KLog.debug(TAG, "getVideoMetadata->filePath:%s, width=%d, height=%d, rotation=%d, duration=%d",
                filePath, width, height, rotation, duration)
        // The constructor takes duration before rotation, the reverse of the extraction order
        // above.
        return VideoMetadata(width, height, duration, rotation)
    }
}
