/*
 * Converts camera Image frames into byte arrays or files. parse is the public entry. A YUV_420_888
 * frame is flattened by parseImage into one NV21-ordered array. A JPEG frame has its first plane's
 * bytes written to a timestamped file under SAVE_DIR through saveImage, and parse then returns
 * null. parseImage walks each plane by its row and pixel strides, so padded or interleaved plane
 * layouts come out tightly packed. parseImage2YUV420 reuses one buffer held in mYuvBytes and
 * writes a planar copy of the frame to disk.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.graphics.ImageFormat
import android.media.Image
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FigImage2ByteArray {

    private const val TAG = "FigImage2ByteArray"

    /**
     * Layout selectors for parseImage. I420 keeps the U plane and then the V plane as separate
     * blocks after Y, while NV21 interleaves V and U bytes after Y.
     */
    private const val COLOR_FormatI420 = 1
    private const val COLOR_FormatNV21 = 2
    private const val SAVE_DIR = "/sdcard/DCIM/Camera2GetPreview/"

    /**
     * Allocated on the first parseImage2YUV420 call from that image's size and reused on later
     * calls.
     */
    private var mYuvBytes: ByteArray? = null

    private fun parseImage(image: Image, colorFormat: Int): ByteArray {
        val crop = image.cropRect
        val format = image.format
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        // The output is sized from the crop and the format's bits per pixel. For YUV_420_888 that
        // is 12, so a 640x480 crop gives 460800 bytes.
        val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
        // Scratch buffer for strided row reads, sized to the Y plane's row stride.
        val rowData = ByteArray(planes.first().rowStride)

        var channelOffset = 0
        var outputStride = 1
        for (plane in planes) {
            // Each plane's index picks where it starts and how far apart its samples land. Y
            // starts at 0. For NV21, V (index 2) starts at width*height and U (index 1) one byte
            // later, both written to every second byte, which gives VUVU after Y.
            when(planes.indexOf(plane)) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                1 -> {
                    when(colorFormat) {
                        COLOR_FormatI420 -> {
                            channelOffset = width * height
                            outputStride = 1
                        }
                        COLOR_FormatNV21 -> {
                            channelOffset = width * height + 1
                            outputStride = 2
                        }
                    }
                }
                2 -> {
                    when(colorFormat) {
                        COLOR_FormatI420 -> {
                            // In I420, V follows Y and the quarter-size U block, at 1.25 times the
                            // Y size; for example, 640x480 puts V at offset 384000.
                            channelOffset = (width * height * 1.25).toInt()
                            outputStride = 1
                        }
                        COLOR_FormatNV21 -> {
                            channelOffset = width * height
                            outputStride = 2
                        }
                    }
                }
            }
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride

            // chroma planes are subsampled by 2 in both directions
            val shift = if (planes.indexOf(plane) == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            // Reading starts at the crop's top-left sample, with the crop coordinates halved for
            // the chroma planes.
            buffer.position((crop.top shr shift) * rowStride + (crop.left shr shift) * pixelStride)

            (0 until h).forEach { row ->
                val readNumber: Int
                when {
                    // When both input and output samples are packed, the row is copied straight
                    // into the output.
                    pixelStride == 1 && outputStride == 1 -> {
                        readNumber = w
                        buffer.get(data, channelOffset, w)
                        channelOffset += w
                    }
                    else -> {
                        // Only the bytes from the row's first sample through its last sample are
                        // read, leaving out trailing padding; for example, w=320 with pixelStride
                        // 2 reads 639 bytes.
                        readNumber = 1 + pixelStride * (w - 1)
                        buffer.get(rowData, 0, readNumber)
                        (0 until w).forEach { col ->
                            rowData.getOrNull(col * pixelStride)?.let { data[channelOffset] = it }
                            channelOffset += outputStride
                        }
                    }
                }

                // Skips the rest of the row to reach the next row's start. This is not done after
                // the final row, so the position never moves beyond what the last read consumed.
                if (row < h - 1)
                    buffer.position(buffer.position() + rowStride - readNumber)
            }
        }
        return data
    }

    /**
     * Returns NV21 bytes for a YUV_420_888 frame, or null if the conversion throws. A JPEG frame
     * is saved to a file named by the current time in milliseconds and returns null, as does every
     * other format.
     */
    fun parse(image: Image): ByteArray? {
        val format = image.format

        return if (format == ImageFormat.YUV_420_888) {
            try {
                parseImage(image, COLOR_FormatNV21)
            } catch (e: Exception) {
                null
            }
        } else if(format == ImageFormat.JPEG) {
            val data = image.planes.firstOrNull()?.buffer?.let {
                ByteArray(it.remaining()).apply {
                    it.get(this)
                }
            }
            if (data != null) {
                saveImage(data, "${System.currentTimeMillis()}.jpg")
            }
            null
        } else {
            null
        }
    }

    /**
     * Copies the whole Y plane, then every pixelStride-th byte of U and of V, into mYuvBytes, and
     * writes the result to a file named "yuv" in SAVE_DIR. Failures are logged, not thrown.
     */
    private fun parseImage2YUV420(image: Image) {
        if (mYuvBytes == null) {
            mYuvBytes = ByteArray(image.width * image.height * 3 / 2)
        }
        mYuvBytes?.let { byteArray ->
            try {
                val planes = image.planes
                val yBuffer = planes[0].buffer
                // yPos first marks the length of the Y plane, then advances as the write position
                // for the chroma bytes.
                var yPos = image.width * image.height
                yBuffer.get(byteArray, 0, yPos)

                var uBuffer = planes[1].buffer
                val uStride = planes[1].pixelStride
                var uPos = 0
                // Absolute gets leave the buffer position unchanged, so remaining() keeps the same
                // value throughout the loop.
                while (uPos < uBuffer.remaining()) {
                    byteArray[yPos] = uBuffer[uPos]
                    yPos++
                    uPos += uStride
                }

                var vBuffer = planes[2].buffer
                val vStride = planes[2].pixelStride
                var vPos = 0
                while (vPos < vBuffer.remaining()) {
                    byteArray[yPos] = vBuffer[vPos]
                    yPos++
                    vPos += vStride
                }
                saveImage(byteArray, "yuv")
            } catch (e: Exception) {
                FigLogManager.error(TAG, "parseImage2YUV420 error ", e)
            }
        }
    }


    /**
     * Creates SAVE_DIR if it is missing and writes data to SAVE_DIR plus suffix, replacing any
     * existing file there. I/O errors are logged, not rethrown.
     */
    private fun saveImage(data: ByteArray, suffix: String) {

        val dir = File(SAVE_DIR)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(SAVE_DIR + suffix)
        val output: FileOutputStream
        try {
            output = FileOutputStream(file)
            output.write(data)
        } catch (e: IOException) {
            FigLogManager.error(TAG, e.toString())
            return
        }
        try {
            output.close()
        } catch (e: IOException) {
           FigLogManager.error(TAG, e.toString())
        }
    }

}
