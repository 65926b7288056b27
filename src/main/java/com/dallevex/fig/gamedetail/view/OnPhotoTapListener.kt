package com.dallevex.fig.gamedetail.view

import android.widget.ImageView

/**
 * x and y are measured against the drawable rather than the view, so a point on the image keeps
 * its values under zoom.
 */
interface OnPhotoTapListener {
    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area of the photo that is visible, not the empty background.
     *
     * @param view The ImageView the user tapped.
     * @param x    where the user tapped from the left of the Drawable, as percentage of the
     * Drawable width.
     * @param y    where the user tapped from the top of the Drawable, as percentage of the
     * Drawable height.
     */
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
