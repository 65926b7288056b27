/*
 * Feeds each available camera frame, converted to bytes, with its size and the camera facing, to
 * the face detector.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.media.ImageReader

internal object FigFaceDetectorImageListener : ImageReader.OnImageAvailableListener{
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireNextImage()
        if (image != null) {
            FigImage2ByteArray.parse(image)?.let {
                FigFaceDetectorEngine.startDetector(it, image.width, image.height, FigFaceDetectorCamera.mCameraFacing)
            }
            // Closed even when conversion yields null, returning the buffer to the reader.
            image.close()
        }
    }

}
