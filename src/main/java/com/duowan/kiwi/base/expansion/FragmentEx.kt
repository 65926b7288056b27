/*
 * Adds lazy view lookup by id to platform and AndroidX fragments; the first result, even null,
 * stays cached.
 */
package com.duowan.kiwi.base.expansion

import android.app.Fragment
import android.view.View
import androidx.annotation.IdRes

fun <T : View> Fragment.bindView(@IdRes res: Int) = lazy { view?.findViewById<T>(res) }

fun <T : View> androidx.fragment.app.Fragment.bindView(@IdRes res: Int) = lazy { view?.findViewById<T>(res) }
