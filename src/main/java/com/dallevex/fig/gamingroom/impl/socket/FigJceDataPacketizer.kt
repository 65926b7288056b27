/*
 * Declares a pack entry point that takes a command and payload bytes.
 */
package com.dallevex.fig.gamingroom.impl.socket

object FigJceDataPacketizer {
    /**
     * 打包
     */
    fun pack(command: String, byteArray: ByteArray) {

    }
}
