package com.guoxiaoxing.phoenix.picker.util

import android.content.Context

/**
 * Sizes of the screen that a picker or a moment's page lays out on.
 */
object ScreenUtil {

    /** 0 when there is no context to measure. */
    fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }
}
