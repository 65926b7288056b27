/*
 * Lets an Activity declare views lazily, with each lookup running on first access.
 */
package com.duowan.kiwi.base.expansion

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 *
 * 功能描述：封装Activity绑定使用的方法
 */

fun <T : View> Activity.bindView(@IdRes res: Int): Lazy<T> = lazy {
    // Runs once on first read, so the content view must already be set by then.
    findViewById<T>(res)
}
