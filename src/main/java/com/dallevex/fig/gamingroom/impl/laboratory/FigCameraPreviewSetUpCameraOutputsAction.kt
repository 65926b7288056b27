/*
 * Sizes the preview to mPreviewSize's aspect ratio, then sets its transform; mPreviewSize must
 * already be non-null.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

private object FigCameraPreviewSetUpCameraOutputsAction : () -> Unit{
    override fun invoke() {
        FigCameraPreview.setAspectRatio(FigCameraPreview.mPreviewSize!!)
        FigCameraPreview.configureTransform()
    }


}
