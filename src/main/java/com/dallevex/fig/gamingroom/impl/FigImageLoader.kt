package com.dallevex.fig.gamingroom.impl

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/**
 * Image helpers for the gaming room's Glide requests.
 */
object FigImageLoader {

    /**
     * Rounds each corner with its own radius in pixels, given clockwise from the top left.
     */
    class FigRoundedCorners(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) :
        GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
}
