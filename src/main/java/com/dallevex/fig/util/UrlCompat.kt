/*
 * Turns a possibly null path or URL into a string that can be loaded as a URL.
 */
package com.dallevex.fig.util

import java.io.File

object UrlCompat {

    /**
     * 修复url不带file://问题
     */
    @JvmStatic
    fun getFixedUrl(url : String?) = when {
        url == null -> ""
        url.startsWith(File.separator) -> "file://${url}"
        else -> url
    }
}
