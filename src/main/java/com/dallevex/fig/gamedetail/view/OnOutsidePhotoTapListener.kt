package com.dallevex.fig.gamedetail.view

import android.widget.ImageView

/**
 * Fired for taps that land outside the photo.
 */
interface OnOutsidePhotoTapListener {
    /**
     * A callback to receive when the user taps outside the photo.
     *
     * @param imageView The ImageView the user tapped.
     */
    fun onOutsidePhotoTap(imageView: ImageView)
}
