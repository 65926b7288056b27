/*
 * Sizes the preview to mPreviewSize's aspect ratio, then reapplies its transform; mPreviewSize
 * must be non-null before this runs.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

internal object FigCameraPreviewRunnable : Runnable{
    override fun run() {
        FigCameraPreview.setAspectRatio(FigCameraPreview.mPreviewSize!!)
        FigCameraPreview.configureTransform()
    }

}
