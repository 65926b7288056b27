/*
 * Holds the encoder width, height, frame rate, H.265 flag and infinite-GOP flag, and prints all
 * five in toString.
 */
package com.dallevex.fig.gamingroom.impl.capture

class FigGamingRoomCodecParam(var width: Int, var height: Int, var fps: Int, var h265: Boolean, var infiniteGOP: Boolean) {
    override fun toString(): String {
        return "FigGamingRoomCodecParam(width=$width, height=$height, fps=$fps, h265=$h265, infiniteGOP=$infiniteGOP)"
    }

}
