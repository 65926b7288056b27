/*
 * Holds a mutable bitrate entry: a string key, an integer value, and a level that defaults to 0.
 */
package com.dallevex.fig.gamingroom.impl.capture

/**
 * 码率key, value键值对.
 */
class FigGamingRoomBitrate(
    var key: String,
    var value: Int,
    var bitrateLevel: Int = 0
) {
    /**
     * The text shows only key and value and leaves bitrateLevel out.
     */
    override fun toString(): String {
        return "FigGamingRoomBitrate(key='$key', value=$value)"
    }
}
