package com.guoxiaoxing.phoenix.picker.util

/**
 * Stand-in for the Phoenix picker library's video metadata (the library is not served by any
 * registry): size as shown, length in milliseconds and rotation in degrees.
 */
data class VideoMetadata(val width: Int, val height: Int, val duration: Int, val rotation: Int)
