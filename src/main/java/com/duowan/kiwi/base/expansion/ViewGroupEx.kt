/*
 * Lets a ViewGroup declare child views lazily, with each lookup running on first access.
 */
package com.duowan.kiwi.base.expansion

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

/**
 *
 * 功能描述：封装ViewGroup View查找
 */

fun <T: View> ViewGroup.bindView(@IdRes res: Int): Lazy<T> = lazy {
    // Searches this group and its descendants once, then the found view or null is cached.
    findViewById<T>(res)
}
