package com.guoxiaoxing.phoenix.picker.util

/**
 * Stand-in for the Phoenix picker library's image size (the library is not served by any
 * registry): the size as shown, after the EXIF rotation.
 */
data class ImageFixedSize(val width: Int, val height: Int)
