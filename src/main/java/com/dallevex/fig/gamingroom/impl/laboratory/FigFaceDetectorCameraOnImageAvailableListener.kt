/*
 * Hands each acquired camera frame, as bytes, to the face detector with its width, height and
 * camera facing.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.media.ImageReader

private object FigFaceDetectorCameraOnImageAvailableListener : ImageReader.OnImageAvailableListener{
    override fun onImageAvailable(reader: ImageReader) {
        reader.acquireNextImage()?.also { image ->
            FigImage2ByteArray.parse(image)?.also {
                FigFaceDetectorEngine.startDetector(it, image.width, image.height, FigFaceDetectorCamera.mCameraFacing)
            }
            // Closed whether or not parsing succeeds, which frees the reader's slot for later
            // frames.
            image.close()
        }

    }

}
