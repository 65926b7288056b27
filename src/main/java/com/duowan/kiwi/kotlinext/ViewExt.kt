/*
 * View helpers: a click handler that runs the listener only when the network is available, and a
 * Boolean setter choosing VISIBLE or GONE.
 */
package com.duowan.kiwi.kotlinext

import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.biz.ui.R
import com.duowan.biz.util.ToastUtil

fun View.setOnNetAvailableClicked(listener: (v: View) -> Unit) {
    setOnClickListener {
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.b(R.string.no_network)
        } else {
            listener(this)
        }
    }
}

fun View.setVisibility(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}
